/*
 * Returns the share id from a share result; 0 when unset.
 */
package com.weldano.hxyxt.model.api;

/**
 * 分享结果
 */
public class ShareApiResponse extends ApiResponse {

    private int shareId;

    public int getShareId() {
        return shareId;
    }
}
