package com.weldano.hxyxt.core.study;

import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.core.IActionCallbackListener;

public interface IStudyAction {
    /**
     * 公共课程列表
     *
     * @param projectId
     * @param listener
     */
    void getCourseListForRead(int projectId, final IActionCallbackListener listener);

    void getCourseListForRequired(int projectId, final IActionCallbackListener listener);

    void getCourseListForRecommed(int projectId, final IActionCallbackListener listener);

    void getCourseListForCatalog(int projectId, int courseCatalog, final IActionCallbackListener listener);

    void getCourseListForSearch(int projectId, String searchContent, final IActionCallbackListener listener);

    void getCourseListForPosition(final IActionCallbackListener listener);

    /**
     * 课程包
     *
     * @param listener
     */
    void getPostCourseList(final IApiCallbackListener listener);

    /**
     * 课程详情
     *
     * @param courseId
     * @param listener
     */
    void getCourseDetailById(int courseId, final IActionCallbackListener listener);

    /**
     * 记录资源访问日志
     *
     * @param courseId
     * @param resId
     * @param moduleId
     * @param actAttId
     * @param listener
     */
    void saveResourceAttendance(int courseId, int resId, int moduleId, int actAttId, final IActionCallbackListener listener);

    /**
     * 记录学习时长
     *
     * @param resId
     * @param moduleId
     * @param actAttId
     * @param start
     * @param listener
     */
    void saveStudyPeriod(int resId, int moduleId, int actAttId, String start, final IActionCallbackListener listener);
}
