/*
 * Carries the answer card as an ArrayList. It is the only response here with a setter, so the list
 * can be replaced after the object is built.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineQuestionResultEntity;

import java.util.ArrayList;

/**
 * 题卡：每道题的作答结果
 */
public class ExamineQuestionResultApiResponse extends ApiResponse {

    private ArrayList<ExamineQuestionResultEntity> questionResultList;

    public ArrayList<ExamineQuestionResultEntity> getQuestionResultList() {
        return questionResultList;
    }

    public void setQuestionResultList(ArrayList<ExamineQuestionResultEntity> questionResultList) {
        this.questionResultList = questionResultList;
    }
}
