/*
 * Shared request builder: subclasses turn url, tag and params into an okhttp Request, getCall
 * wraps it in a Call on the shared client, and execute enqueues it. On the worker thread, a
 * non-2xx response or a conversion failure leads to onError and a converted value leads to
 * onSuccess. Both are posted to the main Handler.
 */
package com.weldano.hxyxt.okhttp.request;

import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.okhttp.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求的公共部分：地址、标签、表单参数，以及把结果交回主线程的执行
 */
public abstract class BaseRequest<R extends BaseRequest> {

    protected final String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    protected BaseRequest(String url) {
        this.url = url;
    }

    /**
     * Returning this cast to R lets chained calls keep the subclass type, e.g.
     * post(url).tag(t).addFileParams(key, files).
     */
    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        // A null map is ignored, and a repeated key replaces the earlier value.
        if (params != null) {
            this.params.putAll(params);
        }
        return (R) this;
    }

    public String getUrl() {
        return url;
    }

    protected abstract Request generateRequest();

    public Call getCall() {
        return OkHttpUtils.getOkHttpClient().newCall(generateRequest());
    }

    public <T> void execute(final AbsCallback<T> callback) {
        getCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures pass a null response to onError.
                sendError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    // Codes outside 200-299 become an IOException such as "HTTP 404", so they take
                    // the same onError path as conversion failures, with the response attached.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T t = callback.convertSuccess(response);
                    OkHttpUtils.getDelivery().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(t, call, response);
                        }
                    });
                } catch (Exception e) {
                    sendError(callback, call, response, e);
                }
            }
        });
    }

    private static <T> void sendError(final AbsCallback<T> callback, final Call call, final Response response, final Exception e) {
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
            }
        });
    }
}
