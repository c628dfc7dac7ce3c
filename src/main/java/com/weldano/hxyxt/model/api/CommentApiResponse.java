/*
 * Carries the new comment's id and its time, which is kept as a string.
 */
package com.weldano.hxyxt.model.api;

/**
 * 发表评论、回复的结果
 */
public class CommentApiResponse extends ApiResponse {

    private int commentId;
    private String commentTime;

    public int getCommentId() {
        return commentId;
    }

    public String getCommentTime() {
        return commentTime;
    }
}
