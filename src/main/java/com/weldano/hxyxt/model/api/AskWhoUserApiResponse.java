/*
 * Carries user relations of the same entity type that MineAttentionFragment lists, returned as
 * held.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.mine.MineRelationEntity;

import java.util.List;

/**
 * 发布问题时可指向的用户列表
 */
public class AskWhoUserApiResponse extends ApiResponse {

    private List<MineRelationEntity> relationList;

    public List<MineRelationEntity> getRelationList() {
        return relationList;
    }
}
