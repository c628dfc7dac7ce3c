package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 一次考试记录
 */
public class ExamineResultHistoryEntity implements Serializable {

    private int actTestHistoryId;
    private String historyStatus;
    private int isSubmit;
    private boolean displayAnswer;

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public String getHistoryStatus() {
        return historyStatus;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public boolean isDisplayAnswer() {
        return displayAnswer;
    }
}
