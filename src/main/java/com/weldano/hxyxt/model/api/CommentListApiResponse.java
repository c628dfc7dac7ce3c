/*
 * Carries a list of comment entities, returned as held with no null check.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.CommentEntity;

import java.util.List;

/**
 * 评论列表
 */
public class CommentListApiResponse extends ApiResponse {

    private List<CommentEntity> commentList;

    public List<CommentEntity> getCommentList() {
        return commentList;
    }
}
