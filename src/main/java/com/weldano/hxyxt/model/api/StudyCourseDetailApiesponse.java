/*
 * Bundles one course with its resource list and two exam entities of the same type, one for before
 * and one for after the course.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseExamEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;

import java.util.List;

/**
 * 课程详情：课程、资源、课前和课后测试
 */
public class StudyCourseDetailApiesponse extends ApiResponse {

    private CourseEntity courseEntity;
    private List<CourseResEntity> resourceList;
    /**
     * Both exam fields share CourseExamEntity, so only the field read, pre or after, tells the two
     * exams apart; either is null when unset.
     */
    private CourseExamEntity preCourseEntity;
    private CourseExamEntity afterCourseEntity;

    public CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public List<CourseResEntity> getResourceList() {
        return resourceList;
    }

    public CourseExamEntity getPreCourseEntity() {
        return preCourseEntity;
    }

    public CourseExamEntity getAfterCourseEntity() {
        return afterCourseEntity;
    }
}
