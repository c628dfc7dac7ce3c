/*
 * Question category with an int id and a name; only the name can be changed, through
 * setCatelogName.
 */
package com.weldano.hxyxt.model.app.ask;

/**
 * 问题类别
 */
public class QuestionCatalogEntity {

    private int catelogId;
    private String catelogName;

    public int getCatelogId() {
        return catelogId;
    }

    public String getCatelogName() {
        return catelogName;
    }

    public void setCatelogName(String catelogName) {
        this.catelogName = catelogName;
    }
}
