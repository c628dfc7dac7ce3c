/*
 * Groups a user's study summary into two nested holders plus the last studied course. IntegralInfo
 * carries three integer scores and PositionStudyProcess a finished and a total count; both are
 * Serializable, and the outer getters return them unchanged.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.study.CourseEntity;

import java.io.Serializable;

/**
 * 用户学习概况：积分、最近学习的课程、岗位学习进度
 */
public class StudyInfoResponse extends ApiResponse {

    private IntegralInfo integralInfo;
    private CourseEntity lastStudyCourse;
    private PositionStudyProcess positionStudyProcess;

    public IntegralInfo getIntegralInfo() {
        return integralInfo;
    }

    public CourseEntity getLastStudyCourse() {
        return lastStudyCourse;
    }

    public PositionStudyProcess getPositionStudyProcess() {
        return positionStudyProcess;
    }

    /** 积分和排名 */
    public static class IntegralInfo implements Serializable {
        /**
         * All three values are int, so missing values read 0 rather than null.
         */
        private int creditPoint;
        private int creditRank;
        private int studyPoint;

        public int getCreditPoint() {
            return creditPoint;
        }

        public int getCreditRank() {
            return creditRank;
        }

        public int getStudyPoint() {
            return studyPoint;
        }
    }

    /** 岗位课程完成数 / 总数 */
    public static class PositionStudyProcess implements Serializable {
        /**
         * Integer division 3 / 12 gives 0, so a percentage from these two counts needs 3 * 100 /
         * 12 = 25; totalNum reads 0 when unset.
         */
        private int finishNum;
        private int totalNum;

        public int getFinishNum() {
            return finishNum;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
