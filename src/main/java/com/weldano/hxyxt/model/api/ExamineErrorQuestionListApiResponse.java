/*
 * Carries wrong questions grouped by category, using the same category type as the test-answer
 * response.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineCategoryEntity;

import java.util.List;

/**
 * 错题列表，按试题类别分组
 */
public class ExamineErrorQuestionListApiResponse extends ApiResponse {

    private List<ExamineCategoryEntity> categoryList;

    public List<ExamineCategoryEntity> getCategoryList() {
        return categoryList;
    }
}
