/*
 * RecyclerView row base for one download task. setDownloadListener pairs the row with a
 * DownloadTaskListener, setDownloadInfo points the task's callbacks at that listener and draws its
 * current state, and refresh maps a DownloadInfo state to one of the abstract display methods.
 * DownloadTaskManager uses getDownloadListener and refresh when a download is started or paused.
 */
package com.weldano.hxyxt.core.download;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;

/**
 * 显示一个下载任务的列表项：setDownloadInfo 接上任务，任务的进度、暂停、完成和出错回到下面的方法
 */
public abstract class DownloadItemViewHolder extends RecyclerView.ViewHolder {

    /** 列表中的位置，由适配器填写 */
    public int position;
    private DownloadTaskListener downloadListener;

    public DownloadItemViewHolder(View itemView) {
        super(itemView);
    }

    DownloadTaskListener getDownloadListener() {
        return downloadListener;
    }

    /**
     * Call before setDownloadInfo. The listener is given this holder so its callbacks reach the
     * row; a null listener fails here.
     */
    public void setDownloadListener(DownloadTaskListener listener) {
        this.downloadListener = listener;
        listener.setHolder(this);
    }

    /**
     * 接上任务（null 为未下载）并按它当前的状态显示
     */
    public void setDownloadInfo(DownloadInfo info) {
        if (info == null) {
            return;
        }
        info.setListener(downloadListener);
        refresh(info);
    }

    void refresh(DownloadInfo info) {
        // Progress is a fraction, truncated to a whole percent; for example 0.456 becomes 45.
        int progress = (int) (info.getProgress() * 100);
        switch (info.getState()) {
            case DownloadInfo.FINISH:
                // FINISH always draws 100 before onFinish, whatever the stored fraction is.
                updateDownloadProgress(100);
                onFinish();
                break;
            case DownloadInfo.ERROR:
                onError();
                break;
            case DownloadInfo.WAITING:
            case DownloadInfo.DOWNLOADING:
                updateDownloadProgress(progress);
                break;
            // Any other state, including NONE, is shown as paused at the current progress.
            default:
                updateDownloadPaused(progress);
                break;
        }
    }

    /** 下载中，progress 为 0-100 */
    public abstract void updateDownloadProgress(int progress);

    /** 已暂停 */
    public abstract void updateDownloadPaused(int progress);

    public abstract void onError();

    public abstract void onFinish();
}
