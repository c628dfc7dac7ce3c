/*
 * Holds one course's detail: descriptive fields, permission flags, counters, study status, an
 * attached note and the resources that may be downloaded. Descriptive fields and the comment and
 * view counters are read-only. The share, collect and zan fields, the note and the download list
 * have setters, so those can change in place while the rest stays as received.
 */
package com.weldano.hxyxt.model.app.study;

import com.weldano.hxyxt.model.app.mine.MineNoteEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程
 */
public class CourseEntity implements Serializable {

    private int courseId;
    private String courseName;
    private String courseDesc;
    private String courseImg;
    private String creator;
    private String modifiedDate;
    private int actAttId;
    /**
     * allowDownload, isAllowLearn, isDelete and isPublic are ints rather than booleans, so a check
     * has to compare against a value instead of reading a flag.
     */
    private int allowDownload;
    private int isAllowLearn;
    private int isDelete;
    private int isPublic;
    private int alreadyShare;
    private int shareId;
    private int collectId;
    private int zanId;
    private int zanTotal;
    private int commentTotal;
    private int viewTotal;
    /**
     * starNum is a float, so a rating such as 4.5 keeps its half point.
     */
    private float starNum;
    private String studyStatus;
    /**
     * noteEntity nests a MineNoteEntity and downloadResList holds CourseResEntity items; both
     * classes are Serializable, so serializing a course carries them along, provided the List
     * implementation in use is serializable as well.
     */
    private MineNoteEntity noteEntity;
    private List<CourseResEntity> downloadResList;

    public int getCourseId() {
        return courseId;
    }

    /**
     * courseId has a setter, so a caller can create a course that holds only an id.
     */
    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    public String getCreator() {
        return creator;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getActAttId() {
        return actAttId;
    }

    public int getAllowDownload() {
        return allowDownload;
    }

    public int getIsAllowLearn() {
        return isAllowLearn;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getIsPublic() {
        return isPublic;
    }

    public int getAlreadyShare() {
        return alreadyShare;
    }

    public void setAlreadyShare(int alreadyShare) {
        this.alreadyShare = alreadyShare;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }

    public int getCollectId() {
        return collectId;
    }

    public void setCollectId(int collectId) {
        this.collectId = collectId;
    }

    public int getZanId() {
        return zanId;
    }

    public void setZanId(int zanId) {
        this.zanId = zanId;
    }

    public int getZanTotal() {
        return zanTotal;
    }

    public void setZanTotal(int zanTotal) {
        this.zanTotal = zanTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getViewTotal() {
        return viewTotal;
    }

    public float getStarNum() {
        return starNum;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public MineNoteEntity getNoteEntity() {
        return noteEntity;
    }

    public void setNoteEntity(MineNoteEntity noteEntity) {
        this.noteEntity = noteEntity;
    }

    public List<CourseResEntity> getDownloadResList() {
        return downloadResList;
    }

    public void setDownloadResList(List<CourseResEntity> downloadResList) {
        this.downloadResList = downloadResList;
    }
}
