/*
 * Immutable event carrying the search text exactly as it was passed in, with no trimming or null
 * check.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 搜索页输入了新关键字时发出的消息
 */
public class MainSearchMsgEvent {

    private final String searchContent;

    public MainSearchMsgEvent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
