/*
 * Describes one course resource with its module, type, content and several path and url strings,
 * plus study and entry state. Most fields are read-only, but startTimestamp, state and localPath
 * have setters, so those three can change after the object is built.
 */
package com.weldano.hxyxt.model.app.study;

import java.io.Serializable;

/**
 * 课程资源；state 和 localPath 是本机下载的状态和文件
 */
public class CourseResEntity implements Serializable {

    private int resId;
    private int moduleId;
    private String moduleName;
    private String resType;
    private String resContent;
    private String resPath;
    private String resUrl;
    private String filePath;
    private String pdfFilePath;
    private String htmlFilePath;
    private String studyStatus;
    private int allowEnter;
    /**
     * startTimestamp is a String here, unlike the long in ExamineStartTestEntity, so any time
     * arithmetic needs parsing first.
     */
    private String startTimestamp;
    /**
     * state defaults to 0 and localPath to null until their setters are called.
     */
    private int state;
    private String localPath;

    public int getResId() {
        return resId;
    }

    public int getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getResType() {
        return resType;
    }

    public String getResContent() {
        return resContent;
    }

    public String getResPath() {
        return resPath;
    }

    public String getResUrl() {
        return resUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPdfFilePath() {
        return pdfFilePath;
    }

    public String getHtmlFilePath() {
        return htmlFilePath;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public int getAllowEnter() {
        return allowEnter;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(String startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
