/*
 * Carries a ranking list on top of the ApiResponse fields; getRankList returns null until the list
 * is populated.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.mine.RankListEntity;

import java.util.List;

/**
 * 我的积分与排名
 */
public class IntegralApiResponse extends ApiResponse {

    private List<RankListEntity> rankList;

    public List<RankListEntity> getRankList() {
        return rankList;
    }
}
