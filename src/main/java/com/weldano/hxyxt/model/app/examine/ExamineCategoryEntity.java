/*
 * Serializable category title with its question list; each question also keeps its own
 * categoryTitle, which has a setter.
 */
package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;
import java.util.List;

/**
 * 试题类别及其题目
 */
public class ExamineCategoryEntity implements Serializable {

    private String categoryTitle;
    private List<ExamineQuestionEntity> questionList;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public List<ExamineQuestionEntity> getQuestionList() {
        return questionList;
    }
}
