/*
 * Pairs one group topic with a list of comments, each comment carrying its own reply list.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.CommentEntity;
import com.weldano.hxyxt.model.app.group.GroupTopicEntity;

import java.util.List;

/**
 * 话题详情：话题与分页的回复
 */
public class TopicDetailApiResponse extends ApiResponse {

    private GroupTopicEntity topicEntity;
    private List<CommentEntity> commentList;

    public GroupTopicEntity getTopicEntity() {
        return topicEntity;
    }

    public List<CommentEntity> getCommentList() {
        return commentList;
    }
}
