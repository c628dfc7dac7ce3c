/*
 * Wraps a single module name string, exposed through one getter.
 */
package com.weldano.hxyxt.model.app.train;

import java.io.Serializable;

/**
 * 培训班问卷
 */
public class TrainSurveyEntity implements Serializable {

    private String moduleName;

    public String getModuleName() {
        return moduleName;
    }
}
