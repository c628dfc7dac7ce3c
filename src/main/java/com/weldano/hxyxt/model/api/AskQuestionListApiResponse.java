/*
 * Carries the question list of the response, returned as held, so callers need their own null
 * check.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.ask.KnowQuestionEntity;

import java.util.List;

/**
 * 问题列表
 */
public class AskQuestionListApiResponse extends ApiResponse {

    private List<KnowQuestionEntity> knowQuestionList;

    public List<KnowQuestionEntity> getKnowQuestionList() {
        return knowQuestionList;
    }
}
