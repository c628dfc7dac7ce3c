/*
 * Names a course test by module id and name, with allowEnter kept as an int; all three are read
 * through getters only.
 */
package com.weldano.hxyxt.model.app.study;

import java.io.Serializable;

/**
 * 课前、课后测试
 */
public class CourseExamEntity implements Serializable {

    private int moduleId;
    private String moduleName;
    private int allowEnter;

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getAllowEnter() {
        return allowEnter;
    }
}
