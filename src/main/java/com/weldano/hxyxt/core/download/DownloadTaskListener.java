/*
 * Forwards a download task's progress, finish and error callbacks to the DownloadItemViewHolder
 * set through setHolder. Progress is converted to a 0-100 integer; the error message and exception
 * are not passed on.
 */
package com.weldano.hxyxt.core.download;

import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;
import com.weldano.hxyxt.okhttp.server.listener.DownloadListener;

/**
 * 把下载任务的回调交给它所在的列表项
 */
public class DownloadTaskListener extends DownloadListener {

    private DownloadItemViewHolder holder;

    /**
     * Must be set before the task reports, because every callback uses holder without a null
     * check.
     */
    void setHolder(DownloadItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo) {
        holder.updateDownloadProgress((int) (downloadInfo.getProgress() * 100));
    }

    @Override
    public void onFinish(DownloadInfo downloadInfo) {
        holder.onFinish();
    }

    @Override
    public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
        holder.onError();
    }
}
