/*
 * Pairs one user with the current user's attention status toward that user.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.UserEntity;

/**
 * 用户详情：用户信息与当前用户对他的关注状态（0 未关注，1 已关注，2 互相关注）
 */
public class MineDetailApiResponse extends ApiResponse {

    private UserEntity userEntity;
    /**
     * An int that defaults to 0, the not-followed value, when unset.
     */
    private int attentionStatus;

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }
}
