/*
 * Carries the list of tests from the response, returned as held.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineTestEntity;

import java.util.List;

/**
 * 考试（模拟考试）列表
 */
public class ExamineTestListApiResponse extends ApiResponse {

    private List<ExamineTestEntity> testList;

    public List<ExamineTestEntity> getTestList() {
        return testList;
    }
}
