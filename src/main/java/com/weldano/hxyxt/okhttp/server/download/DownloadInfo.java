/*
 * Tracks a single download: its url, target path, byte counts, state and listener. The setters for
 * path, lengths and state are package-private, so only classes in this package can advance a task,
 * while the listener can be set from anywhere.
 */
package com.weldano.hxyxt.okhttp.server.download;

import com.weldano.hxyxt.okhttp.request.GetRequest;
import com.weldano.hxyxt.okhttp.server.listener.DownloadListener;

/**
 * 一个下载任务：地址、目标文件、进度和状态
 */
public class DownloadInfo {

    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private final String url;
    private String targetPath;
    private long totalLength;
    private long downloadLength;
    /**
     * volatile, so a state written on one thread is seen by readers on another.
     */
    private volatile int state = NONE;
    GetRequest request;
    DownloadListener listener;

    DownloadInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetPath() {
        return targetPath;
    }

    void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public long getDownloadLength() {
        return downloadLength;
    }

    void setDownloadLength(long downloadLength) {
        this.downloadLength = downloadLength;
    }

    /**
     * Returns a fraction, not a percent: 512 of 2048 bytes gives 0.25, and a total of 0 or less
     * gives 0.
     */
    public float getProgress() {
        return totalLength > 0 ? downloadLength * 1.0f / totalLength : 0;
    }

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public DownloadListener getListener() {
        return listener;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
