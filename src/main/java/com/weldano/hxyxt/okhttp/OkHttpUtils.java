/*
 * Static entry point for network calls. init stores the application context, and get and post
 * create request builders. Every request and callback shares two lazily created singletons, one
 * OkHttpClient and one Handler on the main looper. init must run before a FileCallback saves a
 * file, because that reads getContext.
 */
package com.weldano.hxyxt.okhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.weldano.hxyxt.okhttp.request.GetRequest;
import com.weldano.hxyxt.okhttp.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口，建在 okhttp3 上；回调都回到主线程
 */
public class OkHttpUtils {

    private static Context context;
    private static OkHttpClient okHttpClient;
    private static Handler delivery;

    public static void init(Context appContext) {
        // Keeping the application context instead of the passed one avoids holding an Activity in
        // a static field.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * synchronized, so concurrent first calls still create one client; connect timeout is 30 s and
     * read timeout 60 s.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    public static synchronized Handler getDelivery() {
        if (delivery == null) {
            delivery = new Handler(Looper.getMainLooper());
        }
        return delivery;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
