/*
 * Wraps the download manager from DownloadService behind a lazily created shared instance, so
 * callers add, pause, look up and remove tasks by URL. Each method forwards to that one manager,
 * with the URL as the task key.
 */
package com.weldano.hxyxt.api.net;

import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.okhttp.server.download.DownloadInfo;
import com.weldano.hxyxt.okhttp.server.download.DownloadManager;
import com.weldano.hxyxt.okhttp.server.download.DownloadService;
import com.weldano.hxyxt.okhttp.server.listener.DownloadListener;

import java.util.List;

public class Download {

    private static Download instance = null;

    private DownloadManager downloadManager;

    public static Download getInstance() {
        if (instance == null) {
            instance = new Download();
            // The manager is fetched only once, when the instance is first created, and every
            // later call reuses it.
            instance.downloadManager = DownloadService.getDownloadManager();
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * 获取所有下载任务
     * @return
     */
    public List<DownloadInfo> getAllTask(){
        return downloadManager.getAllTask();
    }

    /**
     * 添加下载任务
     * @param url
     * @return
     */
    public DownloadInfo addTask(String url, DownloadListener listener) {

        // The URL is both the task key and the target of the GET request that OkHttpUtils builds.
        return downloadManager.addTask(url, OkHttpUtils.get(url), listener);
    }

    /**
     * 暂停指定任务
     * @param url
     */
    public void pauseTask(String url) {
        downloadManager.pauseTask(url);
    }

    /**
     * 获取该下载数据模型
     * @param url
     * @return
     */
    public DownloadInfo getDownloadInfo(String url) {
        return downloadManager.getDownloadInfo(url);
    }

    public void removeTask(String url) {
        // The true flag is passed to the manager's removeTask together with the URL.
        downloadManager.removeTask(url, true);
    }

    /**
     * 暂停所有下载
     */
    public void pauseAllTask() {
        downloadManager.pauseAllTask();
    }
}
