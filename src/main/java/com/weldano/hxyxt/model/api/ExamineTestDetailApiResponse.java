/*
 * Carries the detail entity of one test, returned as held with no null check.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineDetailEntity;

/**
 * 考试详情
 */
public class ExamineTestDetailApiResponse extends ApiResponse {

    private ExamineDetailEntity examDetailEntity;

    public ExamineDetailEntity getExamDetailEntity() {
        return examDetailEntity;
    }
}
