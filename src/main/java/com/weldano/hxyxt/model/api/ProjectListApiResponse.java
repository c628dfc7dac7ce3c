/*
 * Wraps the project list as a concrete ArrayList, so callers receive that type directly from
 * getProjectList.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.ProjectEntity;

import java.util.ArrayList;

/**
 * 项目列表
 */
public class ProjectListApiResponse extends ApiResponse {

    private ArrayList<ProjectEntity> projectList;

    public ArrayList<ProjectEntity> getProjectList() {
        return projectList;
    }
}
