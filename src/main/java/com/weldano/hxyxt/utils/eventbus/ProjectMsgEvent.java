/*
 * Immutable event carrying the id of the newly chosen project.
 */
package com.weldano.hxyxt.utils.eventbus;

/**
 * 切换了项目后发出的消息
 */
public class ProjectMsgEvent {

    private final int projectId;

    public ProjectMsgEvent(int projectId) {
        this.projectId = projectId;
    }

    public int getProjectId() {
        return projectId;
    }
}
