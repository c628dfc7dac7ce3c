/*
 * Holds one training class for list display: course id, name, description, image, start and end
 * dates, and an enroll status string. It is Serializable and exposes getters only.
 */
package com.weldano.hxyxt.model.app.train;

import java.io.Serializable;

/**
 * 培训班
 */
public class CourseListEntity implements Serializable {

    private int courseId;
    private String courseName;
    private String courseDesc;
    private String courseImg;
    /**
     * Dates are plain strings, so sorting or comparing them needs parsing first.
     */
    private String startDate;
    private String endDate;
    private String enrollStatus;

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseDesc() {
        return courseDesc;
    }

    public String getCourseImg() {
        return courseImg;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }
}
