/*
 * Declares the message-list endpoint and the API version that PushApiImpl sends with it.
 */
package com.weldano.hxyxt.api.push;

import com.weldano.hxyxt.api.IApiCallbackListener;

/**
 * 我的消息接口
 */
public interface IPushApi {

    String API_VERSION = "1.0.1";//版本号

    //获取消息列表
    String API_PUSH_LIST = "interfaceapi/messageintmgt/message!getMessageList.action?";

    void getPushList(String token, IApiCallbackListener listener);
}
