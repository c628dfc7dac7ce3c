/*
 * Lazily creates one DownloadManager on first call and returns that same instance to every caller;
 * synchronized so concurrent first calls create only one.
 */
package com.weldano.hxyxt.okhttp.server.download;

/**
 * 持有进程里唯一的下载管理器
 */
public class DownloadService {

    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
        return downloadManager;
    }
}
