/*
 * Wraps a single CourseListEntity, the same type TrainClassListApiResponse uses for each list
 * entry.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.train.CourseListEntity;

/**
 * 培训班介绍
 */
public class TrainClassIntroApiResponse extends ApiResponse {

    private CourseListEntity classEntity;

    public CourseListEntity getClassEntity() {
        return classEntity;
    }
}
