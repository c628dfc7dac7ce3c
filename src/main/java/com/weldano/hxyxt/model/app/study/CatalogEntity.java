/*
 * One course catalog entry with id, name and image, Serializable and read-only through getters.
 */
package com.weldano.hxyxt.model.app.study;

import java.io.Serializable;

/**
 * 课程目录
 */
public class CatalogEntity implements Serializable {

    private int catalogId;
    private String catalogName;
    private String catalogImg;

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCatalogImg() {
        return catalogImg;
    }
}
