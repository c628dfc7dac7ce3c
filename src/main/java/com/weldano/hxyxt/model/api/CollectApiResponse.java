/*
 * Carries the integer collection id returned by the server.
 */
package com.weldano.hxyxt.model.api;

/**
 * 收藏结果
 */
public class CollectApiResponse extends ApiResponse {

    private int collectId;

    public int getCollectId() {
        return collectId;
    }
}
