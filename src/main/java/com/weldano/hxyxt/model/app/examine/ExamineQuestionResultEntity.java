/*
 * Serializable per-question result with an id and an int correctness value; questionId can be set
 * but not read back.
 */
package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;

/**
 * 题卡中一道题的作答结果
 */
public class ExamineQuestionResultEntity implements Serializable {

    private int questionId;
    private int isCorrect;

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public int getIsCorrect() {
        return isCorrect;
    }
}
