/*
 * Carries the child question categories of the response, returned as held without a null check.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.ask.QuestionCatalogEntity;

import java.util.List;

/**
 * 问题类别列表
 */
public class AskCatalogApiResponse extends ApiResponse {

    private List<QuestionCatalogEntity> childCatalogList;

    public List<QuestionCatalogEntity> getChildCatalogList() {
        return childCatalogList;
    }
}
