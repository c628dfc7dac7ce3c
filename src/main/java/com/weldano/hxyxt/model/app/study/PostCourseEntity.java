/*
 * A course in a position's list, with id, name, image and status all kept as strings, the id
 * included, unlike the int ids used elsewhere.
 */
package com.weldano.hxyxt.model.app.study;

import java.io.Serializable;

/**
 * 岗位课程
 */
public class PostCourseEntity implements Serializable {

    private String id;
    private String name;
    private String img;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getStatus() {
        return status;
    }
}
