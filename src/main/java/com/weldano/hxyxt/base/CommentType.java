/*
 * Tells the comment input which of three kinds of text it will send.
 */
package com.weldano.hxyxt.base;

/**
 * 评论输入框的类别：评论、回复评论、回复回复
 */
public enum CommentType {
    COMMENT, COMMENT_REPLY, REPLY
}
