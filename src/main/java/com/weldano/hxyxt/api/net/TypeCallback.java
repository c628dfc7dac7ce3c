/*
 * Turns a raw string reply into the caller's type with Gson and routes it by ApiResponse code.
 * Code 0 goes to onSuccess; -2 also goes to onSuccess after an ApiMsgEvent is posted on the
 * default EventBus; any other code goes to onFailure plus an event. Network errors and bodies that
 * are unparseable or not an ApiResponse are reported as failures with -100 events.
 */
package com.weldano.hxyxt.api.net;

import com.google.gson.Gson;
import com.weldano.hxyxt.api.IApiCallbackListener;
import com.weldano.hxyxt.model.api.ApiResponse;
import com.weldano.hxyxt.okhttp.callback.StringCallback;
import com.weldano.hxyxt.utils.eventbus.ApiMsgEvent;
import com.weldano.hxyxt.utils.log.MyLog;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 通过type传递数据类型
 */
public class TypeCallback<T> extends StringCallback {

    private Type mType;
    private IApiCallbackListener mListener = null;

    public TypeCallback(Type type, IApiCallbackListener listener) {
        mType = type;
        mListener = listener;
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        MyLog.e("Call = " + call + " Response = " + response + "    " + s);
        // Gson builds whatever Type was passed in, and T is never checked against it, so the
        // instanceof test below guards the cast.
        T t = new Gson().fromJson(s, mType);
        // A null result, as Gson returns for an empty body, or a type that is not an ApiResponse
        // becomes failure code -100 with an empty description.
        if (t == null || !(t instanceof ApiResponse)) {
            if (mListener != null) {
                mListener.onFailure(String.valueOf(-100), "");
                EventBus.getDefault().post(new ApiMsgEvent(-100, ""));
            }
            return;
        }
        ApiResponse res = (ApiResponse) t;
        if (res.getCode() == 0) {
            //数据返回
            if (mListener != null) {
                mListener.onSuccess(t);
            }
        } else if (res.getCode() == -2) {
            // For -2 the event is posted even when there is no listener, and the listener still
            // receives the full response.
            EventBus.getDefault().post(new ApiMsgEvent(-2, res.getCodeDesc()));//发起监听
            if (mListener != null) {
                mListener.onSuccess(t);
            }
        } else {
            if (mListener != null) {
                mListener.onFailure(String.valueOf(res.getCode()), res.getCodeDesc());
                EventBus.getDefault().post(new ApiMsgEvent(res.getCode(), res.getCodeDesc()));//发起监听
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        MyLog.e("Call = " + e.getClass().getName() + " Response = " + response + " Exception = " + e.getMessage());
        if (mListener != null) {
            mListener.onFailure(e.getClass().getName(), e.getMessage());
            EventBus.getDefault().post(new ApiMsgEvent(-100, ""));
        }
    }
}
