/*
 * Keeps download tasks keyed by URL in insertion order and runs them on a pool of three threads.
 * Each response body is streamed into a file in a "download" folder under the app's files
 * directory. addTask creates or reuses a DownloadInfo, sets it to WAITING and queues it; the
 * worker sets it to DOWNLOADING and copies 8 KB chunks while the state stays DOWNLOADING, then
 * ends in FINISH or ERROR. Pausing and removing only change the state, and the copy loop sees the
 * change before its next read. Each progress, finish or error event is posted through OkHttpUtils'
 * delivery with the state captured at posting time.
 */
package com.weldano.hxyxt.okhttp.server.download;

import android.net.Uri;

import com.weldano.hxyxt.okhttp.OkHttpUtils;
import com.weldano.hxyxt.okhttp.request.GetRequest;
import com.weldano.hxyxt.okhttp.server.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * 下载管理：以地址为键的任务，在后台线程下载到下载目录，进度和结果在主线程交给监听
 */
public class DownloadManager {

    /**
     * LinkedHashMap keeps first-insertion order, so getAllTask lists tasks in the order they were
     * added; every access goes through this object's monitor.
     */
    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    /**
     * At most three downloads run at once; further queued tasks stay in WAITING until a thread is
     * free.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public synchronized List<DownloadInfo> getAllTask() {
        // Returns a copy so callers can iterate while tasks are added or removed.
        return new ArrayList<>(tasks.values());
    }

    public synchronized DownloadInfo getDownloadInfo(String url) {
        return tasks.get(url);
    }

    public synchronized DownloadInfo addTask(String url, GetRequest request, DownloadListener listener) {
        DownloadInfo info = tasks.get(url);
        if (info == null) {
            info = new DownloadInfo(url);
            File dir = new File(OkHttpUtils.getContext().getFilesDir(), "download");
            dir.mkdirs();
            info.setTargetPath(new File(dir, Uri.parse(url).getLastPathSegment()).getPath());
            tasks.put(url, info);
        }
        // The request is replaced on every call, even for an existing task; a null listener keeps
        // the previous one.
        info.request = request;
        if (listener != null) {
            info.listener = listener;
        }
        // Only new, paused or failed tasks are queued; calling addTask for a running, waiting or
        // finished URL just returns its info with the new request and listener.
        if (info.getState() != DownloadInfo.DOWNLOADING && info.getState() != DownloadInfo.WAITING
                && info.getState() != DownloadInfo.FINISH) {
            info.setState(DownloadInfo.WAITING);
            final DownloadInfo task = info;
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    download(task);
                }
            });
        }
        return info;
    }

    /**
     * Only changes the state: a running download stops before its next read and leaves a partial
     * file, and a waiting one is skipped when its worker starts.
     */
    public void pauseTask(String url) {
        DownloadInfo info = getDownloadInfo(url);
        if (info != null && (info.getState() == DownloadInfo.DOWNLOADING || info.getState() == DownloadInfo.WAITING)) {
            info.setState(DownloadInfo.PAUSE);
        }
    }

    public void pauseAllTask() {
        // Iterates a snapshot, so the lock is not held while pausing each task.
        for (DownloadInfo info : getAllTask()) {
            pauseTask(info.getUrl());
        }
    }

    public void removeTask(String url, boolean deleteFile) {
        DownloadInfo info;
        synchronized (this) {
            info = tasks.remove(url);
        }
        if (info != null) {
            // Setting PAUSE also stops a running copy loop for a task that is no longer in the
            // map.
            info.setState(DownloadInfo.PAUSE);
            if (deleteFile) {
                new File(info.getTargetPath()).delete();
            }
        }
    }

    private void download(final DownloadInfo info) {
        // Skips tasks that were paused or removed while they waited in the executor queue.
        if (info.getState() != DownloadInfo.WAITING) {
            return;
        }
        info.setState(DownloadInfo.DOWNLOADING);
        // Each run starts from zero: the file is opened without append, so a resumed task
        // downloads the whole body again.
        info.setDownloadLength(0);
        try {
            Response response = info.request.getCall().execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength can be -1 when the server sends no length; on finish it is replaced by
            // the real byte count.
            info.setTotalLength(response.body().contentLength());
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(info.getTargetPath());
            try {
                byte[] buffer = new byte[8192];
                // The state is checked before each read, so a pause or removal stops the copy
                // within one 8 KB chunk.
                for (int len; info.getState() == DownloadInfo.DOWNLOADING && (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    info.setDownloadLength(info.getDownloadLength() + len);
                    // One progress event is posted for each chunk written.
                    deliver(info, null, null);
                }
            } finally {
                out.close();
                in.close();
            }
            // Only a loop that reached end of stream with the state still DOWNLOADING marks
            // FINISH; a paused task posts nothing more.
            if (info.getState() == DownloadInfo.DOWNLOADING) {
                info.setTotalLength(info.getDownloadLength());
                info.setState(DownloadInfo.FINISH);
                deliver(info, null, null);
            }
        } catch (Exception e) {
            // Any failure, including a non-2xx status turned into an IOException above, ends as
            // ERROR with the exception's message.
            info.setState(DownloadInfo.ERROR);
            deliver(info, e.getMessage(), e);
        }
    }

    private void deliver(final DownloadInfo info, final String errorMsg, final Exception e) {
        // The state is read here on the worker thread, so the event reports this moment even if
        // the state changes before the posted runnable runs.
        final int state = info.getState();
        OkHttpUtils.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the event runs, so a listener replaced by a later
                // addTask also receives events that were already pending.
                DownloadListener listener = info.getListener();
                if (listener == null) return;
                if (state == DownloadInfo.ERROR) {
                    listener.onError(info, errorMsg, e);
                } else if (state == DownloadInfo.FINISH) {
                    listener.onFinish(info);
                } else {
                    listener.onProgress(info);
                }
            }
        });
    }
}
