/*
 * Immutable event carrying the id and name of the chosen question category, both set once at
 * construction.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 选好问题分类后发出的消息
 */
public class AskCatalogMsgEvent {

    private final int catalogId;
    private final String catalogName;

    public AskCatalogMsgEvent(int catalogId, String catalogName) {
        this.catalogId = catalogId;
        this.catalogName = catalogName;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
