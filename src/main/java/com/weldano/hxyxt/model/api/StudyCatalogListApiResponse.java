/*
 * Returns the child catalogs and the courses of one catalog as two separate lists.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.study.CatalogEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;

import java.util.List;

/**
 * 目录下的子目录和课程
 */
public class StudyCatalogListApiResponse extends ApiResponse {

    private List<CatalogEntity> catalogList;
    /**
     * Independent of catalogList; either list may be null while the other is set.
     */
    private List<CourseEntity> courseList;

    public List<CatalogEntity> getCatalogList() {
        return catalogList;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }
}
