/*
 * Combines an attention status, a list of user relations and a tag list in one response; each
 * getter returns its field directly.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.TagEntity;
import com.weldano.hxyxt.model.app.mine.MineRelationEntity;

import java.util.List;

/**
 * 关注、发现、点赞用户列表，以及关注状态；发现的科室（getFindDepartList）为 tagList
 */
public class MineAttentionApiResponse extends ApiResponse {

    /**
     * A primitive int, so it reads 0 when the response never sets it, while the two lists read
     * null.
     */
    private int attentionStatus;
    private List<MineRelationEntity> relationList;
    private List<TagEntity> tagList;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public List<MineRelationEntity> getRelationList() {
        return relationList;
    }

    public List<TagEntity> getTagList() {
        return tagList;
    }
}
