/*
 * Immutable event carrying a single int index that is fixed at construction.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 课程详情的下载消息：0 本地资源已就绪，1 课程信息有变化
 */
public class StudyInfoDownloadMsgEvent {

    private final int index;

    public StudyInfoDownloadMsgEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
