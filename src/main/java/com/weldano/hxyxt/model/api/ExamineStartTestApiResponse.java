/*
 * Carries the entity describing a test that has just been started.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineStartTestEntity;

/**
 * 开始考试
 */
public class ExamineStartTestApiResponse extends ApiResponse {

    private ExamineStartTestEntity startTestEntity;

    public ExamineStartTestEntity getStartTestEntity() {
        return startTestEntity;
    }
}
