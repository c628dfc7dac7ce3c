/*
 * Lists one exam for a list row, with its module id, activity name and start and end dates. The
 * dates are kept as strings, and the class has getters only.
 */
package com.weldano.hxyxt.model.app.examine;

/**
 * 考试
 */
public class ExamineTestEntity {

    private int moduleId;

    public int getModuleId() {
        return moduleId;
    }

    /** 列表行显示 */
    private String examActivityName;
    private String examStartDate;
    private String examEndDate;

    public String getExamActivityName() {
        return examActivityName;
    }

    public String getExamStartDate() {
        return examStartDate;
    }

    public String getExamEndDate() {
        return examEndDate;
    }
}
