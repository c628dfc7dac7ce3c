/*
 * Holds one announcement read from the detail response; the field has no setter.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.home.AnnounceEntity;

/**
 * 公告详情
 */
public class AnnounceDetailApiResponse extends ApiResponse {

    private AnnounceEntity announce;

    public AnnounceEntity getAnnounce() {
        return announce;
    }
}
