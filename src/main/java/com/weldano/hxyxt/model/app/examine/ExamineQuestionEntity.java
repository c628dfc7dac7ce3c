/*
 * Serializable exam question with type, text, a URL, answers, options and a category title, plus
 * state the client writes: numberTest, questionCorrect and the user's answers. The user's answers
 * start as an empty list, so they can be added to before any setter is called.
 */
package com.weldano.hxyxt.model.app.examine;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 试题
 */
public class ExamineQuestionEntity implements Serializable {

    private int questionId;
    private String questionType;
    private String questionText;
    private String questionUrl;
    private String questionAnswer;
    private String trueAnswer;
    private String userAnswerText;
    /**
     * Held as an ArrayList and returned by its getter without copying.
     */
    private ArrayList<ExamineChopOptionEntity> chopOptionList;
    private String categoryTitle;
    private int numberTest;
    private boolean questionCorrect;

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public String getQuestionAnswer() {
        return questionAnswer;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public String getUserAnswerText() {
        return userAnswerText;
    }

    public ArrayList<ExamineChopOptionEntity> getChopOptionList() {
        return chopOptionList;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    /**
     * Write-only: no getter reads numberTest back.
     */
    public void setNumberTest(int numberTest) {
        this.numberTest = numberTest;
    }

    public boolean isQuestionCorrect() {
        return questionCorrect;
    }

    public void setQuestionCorrect(boolean questionCorrect) {
        this.questionCorrect = questionCorrect;
    }

    /**
     * 用户的答案：选择题为选项 id，填空题为每个空的文字
     */
    private ArrayList<Object> userAnswer = new ArrayList<>();

    /**
     * Returns the live list, so adding to it changes this question's answers directly; the Object
     * element type lets one list hold option ids or blank texts.
     */
    public ArrayList<Object> getUserAnswer() {
        return userAnswer;
    }

    /**
     * Replaces the list; passing null makes getUserAnswer return null instead of the initial empty
     * list.
     */
    public void setUserAnswer(ArrayList<Object> userAnswer) {
        this.userAnswer = userAnswer;
    }
}
