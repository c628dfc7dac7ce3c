/*
 * Carries one integer history id from a saved questionnaire.
 */
package com.weldano.hxyxt.model.api;

/**
 * 提交问卷
 */
public class ExamineSurveySaveApiResponse extends ApiResponse {

    private int actTestHistoryId;

    public int getActTestHistoryId() {
        return actTestHistoryId;
    }
}
