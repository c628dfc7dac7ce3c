/*
 * Nests the results one level down: callers read getData().getRows(), and data is null if absent.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.SearchSolrTypeListEntity;

import java.util.List;

/**
 * 按类型搜索的结果
 */
public class SearchSolrTypeListApiResponse extends ApiResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested holder, so it needs no outer instance; rows stays null when unset.
     */
    public static class DataBean {
        private List<SearchSolrTypeListEntity> rows;

        public List<SearchSolrTypeListEntity> getRows() {
            return rows;
        }
    }
}
