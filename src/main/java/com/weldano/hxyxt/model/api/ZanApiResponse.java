/*
 * Returns the id of the like; 0 when the field is unset.
 */
package com.weldano.hxyxt.model.api;

/**
 * 点赞结果
 */
public class ZanApiResponse extends ApiResponse {

    private int zanId;

    public int getZanId() {
        return zanId;
    }
}
