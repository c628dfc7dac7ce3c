/*
 * Carries the questionnaire list under the field name questionNaireList, returned as held.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineSurveyEntity;

import java.util.List;

/**
 * 调查问卷列表
 */
public class ExamineSurveyListApiResponse extends ApiResponse {

    private List<ExamineSurveyEntity> questionNaireList;

    public List<ExamineSurveyEntity> getQuestionNaireList() {
        return questionNaireList;
    }
}
