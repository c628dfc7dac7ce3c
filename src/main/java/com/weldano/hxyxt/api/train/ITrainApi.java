package com.weldano.hxyxt.api.train;

import com.weldano.hxyxt.api.IApiCallbackListener;

/**
 * Offline training-class endpoints. Unlike the study API, these requests carry no "vs" version
 * parameter.
 */
public interface ITrainApi {
    /**
     * The list request sends searchContent, page and rp.
     */
    String API_TRAIN_CLASS_LIST="interfaceapi/courseintmgt/class!getClassList.action?";
    String API_TRAIN_CLASS_INTRO="interfaceapi/courseintmgt/class!getClassIntro.action?";
    String API_TRAIN_CLASS_DETAIL="interfaceapi/courseintmgt/class!getClassDetailById.action?";
    /**
     * getTrainClassEnroll reads the sign-in information from here; the sign-in itself is posted to
     * API_TRAIN_CLASS_SIGN by saveTrainClass.
     */
    String API_TRAIN_CLASS_ENROLL="interfaceapi/courseintmgt/class!enrollClass.action?";
    String API_TRAIN_CLASS_SIGN="interfaceapi/courseintmgt/class!signClass.action?";
    /**
     * 离线课程列表
     *
     * @param page
     * @param rp
     * @param listener
     */
    void getTrainClassList(String token, String searchContent, int page, int rp, IApiCallbackListener listener);

    /**
     * 离线课程简介
     *
     * @param token
     * @param courseId
     * @param listener
     */
    void getTrainClassIntro(String token, int courseId, IApiCallbackListener listener);

    /**
     * 离线课程明细
     *
     * @param token
     * @param courseId
     * @param listener
     */
    void getTrainClassDetail(String token, int courseId, IApiCallbackListener listener);

    /**
     * 离线签到培训信息
     *
     * @param token
     * @param courseId
     * @param listener
     */
    void getTrainClassEnroll(String token, int courseId, IApiCallbackListener listener);

    /**
     * 离线签到
     *  @param token
     * @param courseId
     * @param scannResult
     * @param signAddress
     * @param signX
     * @param signY
     * @param listener
     */
    void saveTrainClass(String token, int courseId, String scannResult, String signAddress, double signX, double signY, IApiCallbackListener listener);
}
