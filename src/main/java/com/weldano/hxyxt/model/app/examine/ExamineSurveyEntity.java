/*
 * Represents a questionnaire tied to an exam attempt, with test, questionnaire and history ids, a
 * name and a status. Unlike the other fields, actTestHistoryId and qnStatus have setters, so a
 * caller can record the attempt and change the status after the object is built.
 */
package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 调查问卷
 */
public class ExamineSurveyEntity implements Serializable {

    private int testId;
    private int qnId;
    private int actTestHistoryId;
    private String qnStatus;

    public int getTestId() {
        return testId;
    }

    public int getQnId() {
        return qnId;
    }

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }

    public void setActTestHistoryId(int actTestHistoryId) {
        this.actTestHistoryId = actTestHistoryId;
    }

    public void setQnStatus(String qnStatus) {
        this.qnStatus = qnStatus;
    }

    /** 列表行显示：问卷名称与状态（C 已参与） */
    private String qnName;

    public String getQnName() {
        return qnName;
    }

    public String getQnStatus() {
        return qnStatus;
    }
}
