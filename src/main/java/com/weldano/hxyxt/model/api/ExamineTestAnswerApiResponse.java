/*
 * Carries the questions of a test or questionnaire grouped by category, along with its start
 * timestamp and a history entity. It also turns the user's answers back into the flat map sent on
 * submit.
 */
package com.weldano.hxyxt.model.api;

import android.text.TextUtils;

import com.weldano.hxyxt.model.app.examine.ExamineCategoryEntity;
import com.weldano.hxyxt.model.app.examine.ExamineQuestionEntity;
import com.weldano.hxyxt.model.app.examine.ExamineResultHistoryEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 试卷（考试或问卷）的题目，按类别分组
 */
public class ExamineTestAnswerApiResponse extends ApiResponse {

    private List<ExamineCategoryEntity> categoryList;
    private long startTimestamp;
    private ExamineResultHistoryEntity testHistoryEntity;

    public List<ExamineCategoryEntity> getCategoryList() {
        return categoryList;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public ExamineResultHistoryEntity getTestHistoryEntity() {
        return testHistoryEntity;
    }

    /**
     * 提交的答案：每道题的 id 对应用户的答案，多个答案以 "~" 相连（填空题空着的空也占位）
     */
    public Map<String, String> getSubmitParams() {
        // Builds one entry per question, keyed by the id as text, joining its answers with "~".
        // For example, question 12 with answers A and C gives "12" -> "A~C", and a fill-in whose
        // blanks are x, empty and y gives "x~~y". Null categories and null question lists are
        // skipped, and a repeated id keeps the last answer.
        Map<String, String> params = new HashMap<>();
        if (categoryList == null) return params;
        for (ExamineCategoryEntity category : categoryList) {
            if (category == null || category.getQuestionList() == null) continue;
            for (ExamineQuestionEntity question : category.getQuestionList()) {
                params.put(String.valueOf(question.getQuestionId()), TextUtils.join("~", question.getUserAnswer()));
            }
        }
        return params;
    }
}
