/*
 * Reads the whole body into a String on the worker thread, which also consumes and closes the
 * body.
 */
package com.weldano.hxyxt.okhttp.callback;

import okhttp3.Response;

/**
 * 以字符串返回响应内容
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body().string();
    }
}
