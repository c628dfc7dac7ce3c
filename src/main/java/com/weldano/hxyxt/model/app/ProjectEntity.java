/*
 * Serializable project with an int id, an app name and an image string, read through getters only.
 */
package com.weldano.hxyxt.model.app;

import java.io.Serializable;

/**
 * 项目
 */
public class ProjectEntity implements Serializable {

    private int id;
    private String appName;
    private String img;

    public int getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getImg() {
        return img;
    }
}
