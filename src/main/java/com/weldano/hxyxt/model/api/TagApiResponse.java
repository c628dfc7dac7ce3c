/*
 * Wraps a TagEntity list, the same element type MineAttentionApiResponse returns as its tag list.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.TagEntity;

import java.util.List;

/**
 * 标签列表
 */
public class TagApiResponse extends ApiResponse {

    private List<TagEntity> tagList;

    public List<TagEntity> getTagList() {
        return tagList;
    }
}
