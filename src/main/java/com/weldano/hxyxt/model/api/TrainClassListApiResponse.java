/*
 * Wraps a list of CourseListEntity; each entry has the same type as the intro response's
 * classEntity.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.train.CourseListEntity;

import java.util.List;

/**
 * 培训班列表
 */
public class TrainClassListApiResponse extends ApiResponse {

    private List<CourseListEntity> classList;

    public List<CourseListEntity> getClassList() {
        return classList;
    }
}
