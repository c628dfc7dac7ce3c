/*
 * Carries everything the home screen reads in one response: posters, announcements, two course
 * lists (newCourseList and hostCourseList) and the user entity. Each getter returns its field as
 * held, with no null check or copy.
 */
package com.weldano.hxyxt.model.api;

import com.weldano.hxyxt.model.app.UserEntity;
import com.weldano.hxyxt.model.app.home.AnnounceEntity;
import com.weldano.hxyxt.model.app.home.PosterEntity;
import com.weldano.hxyxt.model.app.study.CourseEntity;

import java.util.List;

/**
 * 首页：海报、公告、最新和最热课程、用户
 */
public class HomeApiResponse extends ApiResponse {

    private List<PosterEntity> posterList;
    private List<AnnounceEntity> announceList;
    private List<CourseEntity> newCourseList;
    private List<CourseEntity> hostCourseList;
    private UserEntity userEntity;

    public List<PosterEntity> getPosterList() {
        return posterList;
    }

    public List<AnnounceEntity> getAnnounceList() {
        return announceList;
    }

    public List<CourseEntity> getNewCourseList() {
        return newCourseList;
    }

    public List<CourseEntity> getHostCourseList() {
        return hostCourseList;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }
}
