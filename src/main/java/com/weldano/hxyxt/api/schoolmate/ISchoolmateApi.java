/*
 * Lists the relative endpoint paths for the schoolmate circle and the four calls that fetch from
 * them. Each path ends in ? and is appended to the base URL by HttpEngine.
 */
package com.weldano.hxyxt.api.schoolmate;

import com.weldano.hxyxt.api.IApiCallbackListener;

/**
 * 校友圈接口
 */
public interface ISchoolmateApi {

    //动态列表
    String API_SCHOOLMATE_DYNAMIC_LIST = "interfaceapi/shareintmgt/share!getDynamicList.action?";

    //动态详情
    String API_SCHOOLMATE_DYNAMIC_DETAIL = "interfaceapi/shareintmgt/share!getDynamicDetail.action?";

    //校友查看指定好友
    String API_SCHOOLMATE_SHARE = "interfaceapi/shareintmgt/share!getShareList.action?";

    //校友评论
    String API_SCHOOLMATE_COMMENT = "interfaceapi/shareintmgt/share!getSelfCommentList.action?";

    /**
     * page and rp are passed through as decimal strings alongside the token.
     */
    void getSchoolmateList(String token, int page, int rp, IApiCallbackListener listener);

    void getDynamicDetail(String token, int shareId, IApiCallbackListener listener);

    void getShareList(String token, int friendId, int page, int rp, IApiCallbackListener listener);

    void getSelfCommentList(String token, int page, int rp, IApiCallbackListener listener);

}
