/*
 * Callback contract for one download task: progress updates, a finish, or an error with its
 * message and exception, one method per posted event.
 */
package com.weldano.hxyxt.okhttp.server.listener;

import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;

/**
 * 下载任务的监听，在主线程调用
 */
public abstract class DownloadListener {

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);
}
