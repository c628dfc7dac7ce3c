/*
 * Collects all the parts of a training class detail in one response: two int ids, course and
 * resource lists, one survey, an exam list and a schedule list. Each getter returns its field
 * directly, with the ints reading 0 and the objects null when unset.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.examine.ExamineDetailEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;
import com.weldano.hxyxt.model.app.study.CourseResEntity;
import com.weldano.hxyxt.model.app.train.TrainSurveyEntity;
import com.weldano.hxyxt.model.app.train.TrainingListEntity;

import java.util.List;

/**
 * 培训班详情：课程、资源、问卷、考试和日程
 */
public class TrainClassDetailApiResponse extends ApiResponse {

    private int courseId;
    private int actAttId;
    private List<CourseEntity> courseList;
    private List<CourseResEntity> resourceList;
    private TrainSurveyEntity surveyEntity;
    /**
     * Each entry is an ExamineDetailEntity, whose module id, name, date range and status describe
     * one exam.
     */
    private List<ExamineDetailEntity> testList;
    private List<TrainingListEntity> traningList;

    public int getCourseId() {
        return courseId;
    }

    public int getActAttId() {
        return actAttId;
    }

    public List<CourseEntity> getCourseList() {
        return courseList;
    }

    public List<CourseResEntity> getResourceList() {
        return resourceList;
    }

    public TrainSurveyEntity getSurveyEntity() {
        return surveyEntity;
    }

    public List<ExamineDetailEntity> getTestList() {
        return testList;
    }

    public List<TrainingListEntity> getTraningList() {
        return traningList;
    }
}
