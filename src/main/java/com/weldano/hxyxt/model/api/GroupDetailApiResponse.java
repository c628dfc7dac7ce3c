/*
 * Carries a group's announcement text and its topic list, both returned as held with no null
 * check.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.group.GroupTopicEntity;

import java.util.List;

/**
 * 小组公告与话题列表
 */
public class GroupDetailApiResponse extends ApiResponse {

    private String announceContent;
    private List<GroupTopicEntity> topicList;

    public String getAnnounceContent() {
        return announceContent;
    }

    public List<GroupTopicEntity> getTopicList() {
        return topicList;
    }
}
