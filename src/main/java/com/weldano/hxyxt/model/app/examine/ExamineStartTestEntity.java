/*
 * Carries what is needed to start an exam attempt: activity, module, attachment and history ids, a
 * start timestamp and an answer time. It is Serializable and read-only through its getters.
 */
package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 开始考试的信息
 */
public class ExamineStartTestEntity implements Serializable {

    private int examActivityId;
    private int moduleId;
    private int actTestAttId;
    private int actTestHistoryId;
    /**
     * startTimestamp is a long while answerTime is an int, and no unit for either is set in this
     * class.
     */
    private long startTimestamp;
    private int answerTime;

    public int getExamActivityId() {
        return examActivityId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getActTestAttId() {
        return actTestAttId;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public int getAnswerTime() {
        return answerTime;
    }
}
