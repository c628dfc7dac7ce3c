/*
 * Holds the announcement list from the response; the getter returns it as held, with no null
 * check.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.home.AnnounceEntity;

import java.util.List;

/**
 * 公告列表
 */
public class AnnounceListApiResponse extends ApiResponse {

    private List<AnnounceEntity> announceList;

    public List<AnnounceEntity> getAnnounceList() {
        return announceList;
    }
}
