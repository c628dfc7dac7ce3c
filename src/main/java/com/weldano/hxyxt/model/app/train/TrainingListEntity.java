/*
 * One session in a training schedule: id, topic, start and end times, place and teacher as
 * strings, and alreadySign as an int. It is Serializable and read-only through getters.
 */
package com.weldano.hxyxt.model.app.train;

import java.io.Serializable;

/**
 * 培训日程
 */
public class TrainingListEntity implements Serializable {

    private int traningId;
    private String traningTopic;
    private String traningStartTime;
    private String traningEndTime;
    private String traningPlace;
    private String teacher;
    private int alreadySign;

    public int getTraningId() {
        return traningId;
    }

    public String getTraningTopic() {
        return traningTopic;
    }

    public String getTraningStartTime() {
        return traningStartTime;
    }

    public String getTraningEndTime() {
        return traningEndTime;
    }

    public String getTraningPlace() {
        return traningPlace;
    }

    public String getTeacher() {
        return teacher;
    }

    public int getAlreadySign() {
        return alreadySign;
    }
}
