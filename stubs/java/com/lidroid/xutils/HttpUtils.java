/*
 * Runs each download on a worker pool and reports back through the main thread's handler.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for xUtils' HttpUtils, which no registry serves: only the members
 * main/service/UpdateAppService calls. download fetches the address with okhttp3 into the target
 * file on a worker thread and hands progress, the file or the failure to the callback on the main
 * thread. There is no response cache here, so the cache expiry settings keep nothing.
 */
public class HttpUtils {

    private int timeout = 15 * 1000;
    private int threadPoolSize = 3;
    private static ExecutorService executor;

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        return this;
    }

    /**
     * The pool is static and built once, at the first download, so a size set after that is
     * ignored; xUtils resizes its shared pool instead.
     */
    public HttpUtils configRequestThreadPoolSize(int size) {
        threadPoolSize = size;
        return this;
    }

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpHandler<File> download(String url, final String target, final RequestCallBack<File> callBack) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        final Call call = client.newCall(new Request.Builder().url(url).build());
        final Handler main = new Handler(Looper.getMainLooper());
        synchronized (HttpUtils.class) {
            if (executor == null) {
                executor = Executors.newFixedThreadPool(threadPoolSize);
            }
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(target);
                try (Response response = call.execute()) {
                    if (!response.isSuccessful()) {
                        throw new HttpException(response.code() + " " + response.message());
                    }
                    final long total = response.body().contentLength();
                    long current = 0;
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            current += n;
                            final long loaded = current;
                            // Posted for every chunk read, with none of the rate limit that
                            // xUtils' callback has.
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(total, loaded, false);
                                }
                            });
                        }
                    }
                    final ResponseInfo<File> info = new ResponseInfo<>(file);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(info);
                        }
                    });
                } catch (final Exception e) {
                    // A cancelled download ends with no callback here, where xUtils calls
                    // onCancelled.
                    if (call.isCanceled()) return;
                    final HttpException error = e instanceof HttpException ? (HttpException) e : new HttpException(e.getMessage());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(error, error.getMessage());
                        }
                    });
                }
            }
        });
        return new HttpHandler<>(call);
    }
}
