/*
 * On any broadcast it receives, it pauses every task in the shared DownloadTaskManager, whatever
 * the intent carries.
 */
package com.weldano.hxyxt.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldano.hxyxt.core.download.DownloadTaskManager;

/**
 * 用来暂停所有下载任务的广播接收器
 */
public class CloseBroadcastReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        //暂停下载
        DownloadTaskManager.getImpl().pauseAllTask();
    }
}
