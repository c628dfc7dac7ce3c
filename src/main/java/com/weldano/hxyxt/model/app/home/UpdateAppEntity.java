/*
 * Describes an available app package by id, name, message and file path, all kept as strings and
 * exposed only through getters.
 */
package com.weldano.hxyxt.model.app.home;

import java.io.Serializable;

/**
 * 新版本安装包
 */
public class UpdateAppEntity implements Serializable {

    private String id;
    private String name;
    private String message;
    private String filepath;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    public String getFilepath() {
        return filepath;
    }
}
