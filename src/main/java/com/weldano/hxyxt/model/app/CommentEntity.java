/*
 * Serializable comment with an author, text, creation date, author flag and nested replies, all
 * read-only through getters.
 */
package com.weldano.hxyxt.model.app;

import java.io.Serializable;
import java.util.List;

/**
 * 评论：评论人、内容、时间（isAuthor 为 1 时是当前用户的评论）与其下的回复
 */
public class CommentEntity implements Serializable {

    private int commentId;
    private UserEntity userEntity;
    private String content;
    private String createDate;
    /**
     * Stored as int, not boolean; 1 marks the current user's comment, and the default 0 applies
     * when unset.
     */
    private int isAuthor;
    private List<CommentReplyEntity> replyList;

    public int getCommentId() {
        return commentId;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public List<CommentReplyEntity> getReplyList() {
        return replyList;
    }
}
