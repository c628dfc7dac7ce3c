/*
 * Carries the latest exam result together with the list of earlier attempts. Each is read through
 * its own getter, without null checks.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineResultEntity;
import com.weldano.hxyxt.model.app.examine.ExamineResultHistoryEntity;

import java.util.List;

/**
 * 考试结果与历次考试记录
 */
public class ExamineTestHistoryApiResponse extends ApiResponse {

    private ExamineResultEntity examResultEntity;
    private List<ExamineResultHistoryEntity> historyList;

    public ExamineResultEntity getExamResultEntity() {
        return examResultEntity;
    }

    public List<ExamineResultHistoryEntity> getHistoryList() {
        return historyList;
    }
}
