/*
 * Sends the message-list request through the shared HttpEngine and asks for a
 * PushMessageApiResponse.
 */
package com.weldano.hxyxt.api.push;

import com.google.gson.reflect.TypeToken;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.api.net.HttpEngine;
import com.weldano.hxyxt.model.api.PushMessageApiResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口类型：消息
 */
public class PushApiImpl implements IPushApi{

    private HttpEngine mHttpEngine = null;

    public PushApiImpl() {
        this.mHttpEngine = HttpEngine.getInstance();
    }

    /**
     * 获取消息列表
     * @param token     口令
     * @param listener  回调
     */
    @Override
    public void getPushList(String token, IApiCallbackListener listener) {
        Map<String, String> paramMap = new HashMap<>();
        // vs carries the interface's API_VERSION constant on every request.
        paramMap.put("vs", API_VERSION);
        paramMap.put("token", token);
        // The anonymous TypeToken subclass keeps the generic type at runtime, so TypeCallback can
        // have Gson build a PushMessageApiResponse.
        Type type = new TypeToken<PushMessageApiResponse>() {}.getType();
        mHttpEngine.postHandle(API_PUSH_LIST, paramMap, type, listener);
    }

}
