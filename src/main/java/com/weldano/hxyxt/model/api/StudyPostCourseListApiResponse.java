/*
 * Returns a position id string alongside that position's course list.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.study.PostCourseEntity;

import java.util.List;

/**
 * 岗位课程列表
 */
public class StudyPostCourseListApiResponse extends ApiResponse {

    /**
     * Held as a String, whereas shareId and zanId in other responses are int.
     */
    private String posid;
    private List<PostCourseEntity> courselist;

    public String getPosid() {
        return posid;
    }

    public List<PostCourseEntity> getCourselist() {
        return courselist;
    }
}
