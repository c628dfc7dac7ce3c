package com.weldano.hxyxt.core.train;

import com.weldano.hxyxt.api.IApiCallbackListener;

/**
 * 培训接口请求方法
 */

public interface ITrainAction {
    /**
     * 获取培训班级数据
     *
     * @param searchContent
     * @param listener
     */
    void getTrainClassList(String searchContent, IApiCallbackListener listener);

    /**
     * 获取培训班级详情
     *
     * @param classId
     * @param listener
     */
    void getTrainClassDetail(int classId, IApiCallbackListener listener);

    /**
     * 获取培训班级介绍
     *
     * @param classId
     * @param listener
     */
    void getTrainClassIntro(int classId, IApiCallbackListener listener);

    /**
     * 获取身份报名信息
     *
     * @param applyId
     * @param listener
     */
    void getTrainClassEnroll(int applyId, IApiCallbackListener listener);

    /**
     * 保存扫码签到
     *
     * @param applyId
     * @param scannResult
     * @param address
     * @param longitude
     * @param latitude
     * @param listener
     */
    void saveTrainClass(int applyId, String scannResult, String address, double longitude, double latitude, IApiCallbackListener listener);

    /**
     * 班级列表
     */
    String API_TRAIN_CLASS_LIST = "interfaceapi/courseintmgt/class!getClassList.action";
    /**
     * 获取班级详情
     */
    String API_TRAIN_CLASS_DETAIL = "interfaceapi/courseintmgt/class!getClassDetailById.action";
    /**
     * 获取班级介绍
     */
    String API_TRAIN_CLASS_INTRO = "interfaceapi/courseintmgt/class!getClassIntro.action";
    /**
     * 获取身份认证信息
     */
    String API_TRAIN_CLASS_ENROLL = "interfaceapi/courseintmgt/class!enrollClass.action";
    /**
     * 保存签到
     */
    String API_TRAIN_CLASS_SIGN = "interfaceapi/courseintmgt/class!signClass.action";

}
