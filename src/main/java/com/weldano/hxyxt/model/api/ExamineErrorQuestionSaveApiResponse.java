/*
 * Carries the answer result as a string rather than a boolean, together with the question id.
 */
package com.weldano.hxyxt.model.api;

/**
 * 错题作答结果："true" 或 "false"
 */
public class ExamineErrorQuestionSaveApiResponse extends ApiResponse {

    private String result;
    private int questionId;

    public String getResult() {
        return result;
    }

    public int getQuestionId() {
        return questionId;
    }
}
