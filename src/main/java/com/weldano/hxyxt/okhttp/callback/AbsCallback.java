/*
 * BaseRequest.execute posts onSuccess and onError through the main Handler in OkHttpUtils, and
 * FileCallback posts downloadProgress the same way. onError and downloadProgress do nothing by
 * default.
 */
package com.weldano.hxyxt.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求回调：convertSuccess 在子线程把响应转成结果，其余方法在主线程调用
 */
public abstract class AbsCallback<T> {

    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
