package com.weldano.hxyxt.model.app.examine;

/**
 * 培训班中的考试
 */
public class ExamineDetailEntity {

    private int moduleId;
    private String examActivityName;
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
}
