/*
 * Exam record with module id, name, date range and status, plus activity id, answer time, scores
 * and an enrolled flag. Only isEnroll can change after loading, through setIsEnroll. It does not
 * implement Serializable.
 */
package com.weldano.hxyxt.model.app.examine;

/**
 * 培训班中的考试
 */
public class ExamineDetailEntity {

    private int moduleId;
    private String examActivityName;
    /**
     * Both dates are Strings, not parsed dates.
     */
    private String examStartDate;
    private String examEndDate;
    private String examStatus;

    public int getModuleId() {
        return moduleId;
    }

    public String getExamActivityName() {
        return examActivityName;
    }

    public String getExamStartDate() {
        return examStartDate;
    }

    public String getExamEndDate() {
        return examEndDate;
    }

    public String getExamStatus() {
        return examStatus;
    }

    /**
     * 考试详情页用：报名用的活动 id、答题时长（分钟）、总分、及格分、是否已报名（1 已报名）
     */
    private int examActivityId;
    /**
     * An int count of minutes, so 90 means one and a half hours.
     */
    private int answerTime;
    private int score;
    private int passingScore;
    private int isEnroll;

    public int getExamActivityId() {
        return examActivityId;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public int getScore() {
        return score;
    }

    public int getPassingScore() {
        return passingScore;
    }

    public int getIsEnroll() {
        return isEnroll;
    }

    /**
     * setIsEnroll(1) sets the enrolled value locally without another response.
     */
    public void setIsEnroll(int isEnroll) {
        this.isEnroll = isEnroll;
    }
}
