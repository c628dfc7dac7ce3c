package com.weldano.hxyxt.model.app.examine;

/**
 * 考试
 */
public class ExamineTestEntity {

    private int moduleId;

    public int getModuleId() {
        return moduleId;
    }
}
