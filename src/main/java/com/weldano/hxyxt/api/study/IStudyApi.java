package com.weldano.hxyxt.api.study;

import com.weldano.hxyxt.api.IApiCallbackListener;

/**
 * Study endpoints and course-type values. Every path is relative and ends with "?". StudyApiImpl
 * adds the version below to each request.
 */
public interface IStudyApi {
	/**
	 * Sent as the "vs" parameter on every study request, so changing it changes what all of those
	 * requests carry.
	 */
	String API_VERSION = "1.0.1";
    /**
     * Values for the courseType parameter of getCourseListForType. They are sent as written, so
     * renaming one, including the spelling "RECOMMED", changes the request.
     */
    String COURSE_TYPE_READ = "READ";
    String COURSE_TYPE_REQUIRED = "REQUIRED";
    String COURSE_TYPE_RECOMMED = "RECOMMED";
    /**
     * ALL backs both the full list and the keyword search; only searchContent tells the two apart.
     */
    String COURSE_TYPE_ALL = "ALL";
    /**
     * Unlike the course paths below, this one lies under userintmgt. It backs getPostCourseList.
     */
    String API_STUDYPOST = "interfaceapi/userintmgt/user!getPositionCourseByUserId.action?";
    String API_COURSELISTFORTYPE = "interfaceapi/courseintmgt/activity!getCourseListForType.action?";
    String API_COURSELISTFORCATALOG = "interfaceapi/courseintmgt/activity!getCourseListForCatalog.action?";
    String API_COURSEDETAILBYID = "interfaceapi/courseintmgt/activity!getCourseDetailById.action?";
    String API_SAVERESOURCEATTENDANCE= "interfaceapi/courseintmgt/activity!saveResourceAttendance.action?";
    String API_SAVESTUDYPERIOD = "interfaceapi/courseintmgt/activity!saveStudyPeriod.action?";
    /**
     * Backs getCourseListForPosition (the learning map). That request sends no projectId or
     * courseType.
     */
    String API_COURSELISTFORPOSITION = "interfaceapi/courseintmgt/activity!getMyPositionList.action?";

    /**
     * 获取岗位课程列表
     *
     * @param page
     * @param rp
     */
    void getPostCourseList(String token, int page, int rp, IApiCallbackListener listener);

    /**
     * 按类别获取课程列表
     *
     * @param projectId
     * @param courseType
     * @param searchContent
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForType(String token, int projectId, String courseType, String searchContent, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取学习地图课程列表
     *
     * @param token
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForPosition(String token, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取选学课程列表
     *
     * @param projectId
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForRead(String token, int projectId, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取必学课程列表
     *
     * @param projectId
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForRequired(String token, int projectId, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取推荐课程列表
     *
     * @param projectId
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForRecommed(String token, int projectId, int page, int rp, IApiCallbackListener listener);

    /**
     * 根据关键字获取课程列表
     *
     * @param projectId
     * @param searchContent
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForSearch(String token, int projectId, String searchContent, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取课程列表(全部课程)
     *
     * @param projectId
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForAll(String token, int projectId, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取课程列表(按目录)
     *
     * @param projectId
     * @param catalogId
     * @param page
     * @param rp
     * @param listener
     */
    void getCourseListForCatalog(String token, int projectId, int catalogId, int page, int rp, IApiCallbackListener listener);

    /**
     * 获取课程详情
     *
     * @param token
     * @param courseId
     * @param listener
     */
    void getCourseDetailById(String token, int courseId, IApiCallbackListener listener);

    /**
     * 课程结束时，与服务器进行交互更新课程状态：学习完成
     *
     * @param token
     * @param courseId
     * @param resId
     * @param moduleId
     * @param actAttId
     * @param listener
     */

    void saveResourceAttendance(String token, int courseId, int resId, int moduleId, int actAttId, IApiCallbackListener listener);

    /**
     *  结束视频 或 图片播放，与服务器进行交互
     *
     * @param token
     * @param resId
     * @param moduleId
     * @param actAttId
     * @param onlineTime
     * @param listener
     */

    void saveStudyPeriod(String token,int resId,int moduleId,int actAttId,String onlineTime,IApiCallbackListener listener);


}
