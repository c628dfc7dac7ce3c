/*
 * Holds the share list, typed as the same dynamic entity used by the schoolmate list and detail
 * responses.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;

import java.util.List;

/**
 * 分享列表
 */
public class SchoolmateShareApiResponse extends ApiResponse {

    private List<SchoolmateDynamicEntity> shareList;

    public List<SchoolmateDynamicEntity> getShareList() {
        return shareList;
    }
}
