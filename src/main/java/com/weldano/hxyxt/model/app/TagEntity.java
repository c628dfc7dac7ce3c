/*
 * Serializable tag whose id and name are set through the only constructor and never changed
 * afterwards.
 */
package com.weldano.hxyxt.model.app;

import java.io.Serializable;

/**
 * 标签
 */
public class TagEntity implements Serializable {

    private int tagId;
    private String tagName;

    /**
     * The only constructor takes both values, so there is no no-arg constructor.
     */
    public TagEntity(int tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }
}
