/*
 * Implements the study endpoints by turning each call's arguments into a string-keyed parameter
 * map and handing it to HttpEngine.postHandle, together with an endpoint path from IStudyApi, the
 * reflected Type of the expected response class and the caller's listener. Every method adds the
 * "vs" entry set to API_VERSION and the caller's token. The read, required, recommended, search
 * and all-course lists hold no logic of their own: they forward to getCourseListForType with a
 * fixed course-type constant, so a change to that method's parameters reaches all five. No method
 * returns a value, so the caller learns of the outcome only through what postHandle does with the
 * listener.
 */
package com.weldano.hxyxt.api.study;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.model.api.StudyCatalogListApiResponse;
import com.weldano.hxyxt.model.api.StudyCourseDetailApiesponse;
import com.weldano.hxyxt.model.api.StudyCourseListApiResponse;
import com.weldano.hxyxt.model.api.StudyPostCourseListApiResponse;
import com.weldano.hxyxt.model.api.StudyResAttendanceApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StudyApiImpl implements IStudyApi {
    /**
     * Taken from HttpEngine.getInstance() when the object is built; every request method below
     * posts through this one reference.
     */
    private HttpEngine mHttpEngine = HttpEngine.getInstance();

    public void getPostCourseList(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        // Gson's anonymous TypeToken subclass yields the Type of the response class, and that Type
        // is passed to postHandle next to the endpoint path.
        Type type = new TypeToken<StudyPostCourseListApiResponse>(){}.getType();

        mHttpEngine.postHandle(API_STUDYPOST, paramMap, type, listener);
    }

    /**
     * Shared by the five wrappers below. searchContent goes into the map unchanged, so the
     * wrappers pass "" when no search is wanted. page and rp are sent as decimal text, so page 2
     * and rp 20 become "2" and "20".
     */
    public void getCourseListForType(String token, int projectId, String courseType, String searchContent, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("projectId", String.valueOf(projectId));
        paramMap.put("courseType", courseType);
        paramMap.put("searchContent", searchContent);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        Type type = new TypeToken<StudyCourseListApiResponse>() {}.getType();

        mHttpEngine.postHandle(API_COURSELISTFORTYPE, paramMap, type, listener);
    }

    public void getCourseListForPosition(String token, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        Type type = new TypeToken<StudyCourseListApiResponse>() {}.getType();

        // Uses the same response Type as getCourseListForType but a different path,
        // API_COURSELISTFORPOSITION, and sends no projectId.
        mHttpEngine.postHandle(API_COURSELISTFORPOSITION, paramMap, type, listener);
    }

    public void getCourseListForRead(String token, int projectId, int page, int rp, IApiCallbackListener listener) {
        // Only the course type differs among the Read, Required, Recommed and All wrappers; each
        // of them sends an empty searchContent.
        getCourseListForType(token, projectId, COURSE_TYPE_READ, "", page, rp, listener);
    }

    public void getCourseListForRequired(String token, int projectId, int page, int rp, IApiCallbackListener listener) {
        getCourseListForType(token, projectId, COURSE_TYPE_REQUIRED, "", page, rp, listener);
    }

    public void getCourseListForRecommed(String token, int projectId, int page, int rp, IApiCallbackListener listener) {
        getCourseListForType(token, projectId, COURSE_TYPE_RECOMMED, "", page, rp, listener);
    }

    public void getCourseListForSearch(String token, int projectId, String searchContent, int page, int rp, IApiCallbackListener listener) {
        // Search uses the ALL type with the caller's text, so getCourseListForSearch with "" sends
        // the same parameters as getCourseListForAll.
        getCourseListForType(token, projectId, COURSE_TYPE_ALL, searchContent, page, rp, listener);
    }

    public void getCourseListForAll(String token, int projectId, int page, int rp, IApiCallbackListener listener) {
        getCourseListForType(token, projectId, COURSE_TYPE_ALL, "", page, rp, listener);
    }

    public void getCourseListForCatalog(String token, int projectId, int catalogId, int page, int rp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("projectId", String.valueOf(projectId));
        paramMap.put("catalogId", String.valueOf(catalogId));
        paramMap.put("page", String.valueOf(page));
        paramMap.put("rp", String.valueOf(rp));
        // The catalog list is read into StudyCatalogListApiResponse, not the course-list type used
        // by the type-filtered lists.
        Type type = new TypeToken<StudyCatalogListApiResponse>() {}.getType();

        mHttpEngine.postHandle(API_COURSELISTFORCATALOG, paramMap, type, listener);
    }

    public void getCourseDetailById(String token, int courseId, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("courseId", String.valueOf(courseId));
        Type type = new TypeToken<StudyCourseDetailApiesponse>() {}.getType();

        mHttpEngine.postHandle(API_COURSEDETAILBYID, paramMap, type, listener);
    }

    /**
     * Sends courseId together with resId, moduleId and actAttId, each as decimal text;
     * saveStudyPeriod sends the last three of these but not courseId.
     */
    public void saveResourceAttendance(String token, int courseId, int resId, int moduleId, int actAttId,IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("courseId", String.valueOf(courseId));
        paramMap.put("resId", String.valueOf(resId));
        paramMap.put("moduleId", String.valueOf(moduleId));
        paramMap.put("actAttId", String.valueOf(actAttId));
        Type type = new TypeToken<StudyResAttendanceApiResponse>() {}.getType();

        mHttpEngine.postHandle(API_SAVERESOURCEATTENDANCE, paramMap, type, listener);
    }

    /**
     * The interface calls the time argument onlineTime, but here it is posted under the key
     * "startTimestamp", and String.valueOf turns a null argument into the text "null".
     */
    public void saveStudyPeriod(String token, int resId, int moduleId, int actAttId, String startTimestamp, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        paramMap.put("resId", String.valueOf(resId));
        paramMap.put("moduleId", String.valueOf(moduleId));
        paramMap.put("actAttId", String.valueOf(actAttId));
        paramMap.put("startTimestamp", String.valueOf(startTimestamp));
        // Only this call reads the reply as the base ApiResponse rather than a dedicated response
        // class.
        Type type = new TypeToken<ApiResponse>() {}.getType();

        mHttpEngine.postHandle(API_SAVESTUDYPERIOD, paramMap, type, listener);
    }
}
