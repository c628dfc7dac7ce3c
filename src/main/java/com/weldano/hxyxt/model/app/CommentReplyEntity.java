package com.weldano.hxyxt.model.app;

import java.io.Serializable;

/**
 * 评论的回复
 */
public class CommentReplyEntity implements Serializable {
}
