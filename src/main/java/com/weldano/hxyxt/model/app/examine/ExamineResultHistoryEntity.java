/*
 * Describes one attempt at an exam: history id, status, a submitted flag kept as an int, whether
 * answers may be shown, and the score and submit time for a list row. It is Serializable and
 * exposes getters only.
 */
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

    /** 列表行显示：本次得分与交卷时间 */
    private double finalScore;
    private String submitTime;

    public double getFinalScore() {
        return finalScore;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}
