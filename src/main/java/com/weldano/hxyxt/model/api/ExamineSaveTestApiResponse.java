/*
 * Carries the exam result entity returned after a paper is handed in.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineResultEntity;

/**
 * 提交试卷后的考试结果
 */
public class ExamineSaveTestApiResponse extends ApiResponse {

    private ExamineResultEntity examResultEntity;

    public ExamineResultEntity getExamResultEntity() {
        return examResultEntity;
    }
}
