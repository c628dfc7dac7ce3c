/*
 * Wraps a course list; getCourseList returns the stored list, or null if it was never set.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.study.CourseEntity;

import java.util.List;

/**
 * 课程列表
 */
public class StudyCourseListApiResponse extends ApiResponse {

    private List<CourseEntity> courseList;

    public List<CourseEntity> getCourseList() {
        return courseList;
    }
}
