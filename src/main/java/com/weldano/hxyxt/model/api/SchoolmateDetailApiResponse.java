/*
 * Wraps one dynamic entity for a detail view; getDynamicEntity returns null if the field was never
 * set.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.schoolmate.SchoolmateDynamicEntity;

/**
 * 动态详情
 */
public class SchoolmateDetailApiResponse extends ApiResponse {

    private SchoolmateDynamicEntity dynamicEntity;

    public SchoolmateDynamicEntity getDynamicEntity() {
        return dynamicEntity;
    }
}
