/*
 * Event carrying one progress value, which, unlike a final field, can still be replaced through
 * setProgress after it is created.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 考试成绩进度条的步进消息
 */
public class ExamineProgressEvent {

    private int progress;

    public ExamineProgressEvent(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
