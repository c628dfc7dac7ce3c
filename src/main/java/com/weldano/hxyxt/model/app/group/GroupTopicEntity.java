/*
 * Serializable, read-only holder for one group topic. The poster is a nested UserEntity, so Java
 * serialization of a topic whose user is set also requires that class to be serializable.
 */
package com.weldano.hxyxt.model.app.group;

import com.weldano.hxyxt.model.app.UserEntity;

import java.io.Serializable;

/**
 * 小组话题：标题、内容（html）、发布人、时间与回复数
 */
public class GroupTopicEntity implements Serializable {

    private int topicId;
    private String topicTitle;
    private String topicContent;
    private UserEntity userEntity;
    private String createDate;
    private int replyCount;

    public int getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getReplyCount() {
        return replyCount;
    }
}
