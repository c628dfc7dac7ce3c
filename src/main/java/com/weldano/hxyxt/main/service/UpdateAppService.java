/*
 * Downloads an APK from the URL passed in the start intent and shows an ongoing notification with
 * a progress bar and a stop button. onCreate registers an inner receiver for the stop button's
 * broadcast, and onStartCommand starts the download, then posts the notification. Download
 * callbacks update the notification, compare the file's signatures with the installed app's, and
 * on a match open the package installer; every outcome ends in stopService. onDestroy cancels the
 * download and the notification, collapses the status bar and unregisters the receiver.
 */
package com.weldano.hxyxt.main.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.weldano.hxyxt.R;
import com.weldano.hxyxt.utils.log.MyLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class UpdateAppService extends Service {

    /**
     * Extra key holding the download URL, read in onStartCommand.
     */
    public static final String KEY_URL = "KEY_URL";
    /**
     * Set by downLoadFile; onDestroy calls cancel on it without a null check.
     */
    private HttpHandler mHttpHandler;
    private NotificationManager mNotificationManager;
    /**
     * Created in showButtonNotify and rebuilt by updateNotify for each progress step.
     */
    private NotificationCompat.Builder mBuilder;

    private UpdateAPPBroadcastReceiver mReceiver;
    /**
     * The same action is put on the button's broadcast intent and on the receiver's filter, so the
     * two must match for the stop button to work.
     */
    private final String ACTION_BUTTON = "com.mallestudio.gugu..notifications.intent.action.ButtonClick";
    /**
     * Extra carrying the pressed button id; the receiver falls back to 0 when it is missing.
     */
    private final String INTENT_BUTTONID_TAG = "BUTTONID";
    /**
     * 停止按钮
     */
    private final int BUTTON_STOP_ID = 0X00010001;

    public UpdateAppService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initButtonReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The download starts before the notification exists; early progress updates then fail
        // inside updateNotify and are only logged.
        downLoadFile(intent.getStringExtra(KEY_URL));
        try {
            showButtonNotify(0);
        } catch (Exception ex) {
            MyLog.d(getPackageName(), "onStartCommand()创建消息通知出错");
        }
        // The system will not recreate the service after killing it, so an interrupted download is
        // not resumed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops an unfinished transfer when the service ends, including through the stop button.
        mHttpHandler.cancel();
        mNotificationManager.cancel(BUTTON_STOP_ID);
        // Closes the notification shade so the stop button or progress view does not stay open.
        collapseStatusBar(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    private void downLoadFile(String mUpdateUrl) {
        HttpUtils mHttpUtil = new HttpUtils();
        // Both cache expiries are 0, the request pool has 15 threads, and the timeout is 8000 ms.
        mHttpUtil.configCurrentHttpCacheExpiry(0);
        mHttpUtil.configDefaultHttpCacheExpiry(0);
        mHttpUtil.configRequestThreadPoolSize(15);
        mHttpUtil.configTimeout(8 * 1000);
        // Every run writes to the same fixed file under external storage.
        final String path = Environment.getExternalStorageDirectory() + "/hxyxtapp/hxyxt.apk";
        File file = new File(path);
        // mkdirs also makes a directory at the file path itself, which the delete removes again;
        // an older APK there is deleted instead. Either way the parent folder remains and the path
        // is free.
        file.mkdirs();
        if (file.exists()) {
            file.delete();
        }
        mHttpHandler = mHttpUtil.download(mUpdateUrl, path, new RequestCallBack<File>() {
            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Percentage of bytes received, for example 512 of 2048 gives 25.
                int progress = (int) (((1.0 * current) / total) * 100);
                MyLog.d(getPackageName(), "updateAPP onLoading==" + progress);
                updateNotify(progress);
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                MyLog.d(getPackageName(), "updateAPP onSuccess");
                // Only moves the bar to 100; unlike showButtonNotify(100), it does not hide the
                // bar.
                updateNotify(100);
                // The file is opened only if its signing certificates match the installed app's;
                // otherwise it is deleted and the service stops.
                if (!hasSameSignatures(path)) {
                    MyLog.d(getPackageName(), "updateAPP signature mismatch");
                    new File(path).delete();
                    stopService();
                    return;
                }
                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Needed because the activity is started from a service rather than an activity
                // context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This MIME type routes the file to the system package installer.
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                getBaseContext().startActivity(intent);
                stopService();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                MyLog.d(getPackageName(), "updateAPP failure:" + e.getMessage() + " " + s);
                e.printStackTrace();
                // Stopping leads to onDestroy, which removes the notification.
                stopService();
            }
        });
    }

    private boolean hasSameSignatures(String apkPath) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // A missing or empty signature list on either side counts as a mismatch.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates are ignored: certificates A,B equal B,A.
            Set<Signature> archiveSet = new HashSet<>(Arrays.asList(archive.signatures));
            Set<Signature> installedSet = new HashSet<>(Arrays.asList(installed.signatures));
            return archiveSet.equals(installedSet);
        } catch (Exception e) {
            // Any lookup or parse error is treated as a mismatch.
            return false;
        }
    }

    public void showButtonNotify(int progress) {
        // A new builder replaces mBuilder, and updateNotify then rebuilds from it.
        mBuilder = new NotificationCompat.Builder(this);
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.view_notification_update);
        mRemoteViews.setImageViewResource(R.id.imageViewIcon, R.mipmap.app_logo);
        //SDK_INT 大于 9 时显示按钮，否则隐藏
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD) {
            mRemoteViews.setViewVisibility(R.id.buttonStop, View.GONE);
        } else {
            mRemoteViews.setViewVisibility(R.id.buttonStop, View.VISIBLE);
        }
        Intent mDefaultIntent = new Intent();
        PendingIntent mDefaultPendingIntent = PendingIntent.getActivity(this, 1, mDefaultIntent, 2);
        Intent buttonIntent = new Intent(ACTION_BUTTON);
        buttonIntent.putExtra(INTENT_BUTTONID_TAG, BUTTON_STOP_ID);
        // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 1 take the
        // current extras.
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(this, 1, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        mRemoteViews.setOnClickPendingIntent(R.id.buttonStop, mPendingIntent);
        mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder.setContent(mRemoteViews)
                .setContentIntent(mDefaultPendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSmallIcon(R.mipmap.app_logo);
        // At 100 or more the bar is hidden; below that it shows progress out of 100.
        if (progress >= 100) {
            mRemoteViews.setProgressBar(R.id.progressBar, 0, 0, false);
            mRemoteViews.setViewVisibility(R.id.progressBar, View.GONE);
        } else {
            mRemoteViews.setProgressBar(R.id.progressBar, 100, progress, false);
            mRemoteViews.setViewVisibility(R.id.progressBar, View.VISIBLE);
        }
        Notification notify = mBuilder.build();
        // Assigning replaces whatever flags the builder set, leaving only the ongoing flag.
        notify.flags = Notification.FLAG_ONGOING_EVENT;
        // The notification id reuses the button id, so later updates replace this notification and
        // onDestroy cancels it by the same id.
        mNotificationManager.notify(BUTTON_STOP_ID, notify);
    }

    public void updateNotify(int progress) {
        try {
            // Progress is set on the contentView that setContent attached; any error, such as
            // mBuilder not existing yet, is logged and dropped.
            Notification notification = mBuilder.build();
            notification.contentView.setProgressBar(R.id.progressBar, 100, progress, false);
            mNotificationManager.notify(BUTTON_STOP_ID, notification);
        } catch (final Exception e) {
            MyLog.d(getPackageName(), "updateNotify (failure)");
        }
    }

    public void stopService() {
        // Stopping by its own class ends this service and leads to onDestroy.
        Intent mIntent = new Intent(this, UpdateAppService.class);
        stopService(mIntent);
    }

    public void initButtonReceiver() {
        // Registered in onCreate and unregistered in onDestroy, so it lives as long as the
        // service.
        mReceiver = new UpdateAPPBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BUTTON);
        registerReceiver(mReceiver, intentFilter);
    }

    public class UpdateAPPBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_BUTTON)) {
                int buttonId = intent.getIntExtra(INTENT_BUTTONID_TAG, 0);
                switch (buttonId) {
                    case BUTTON_STOP_ID:
                        // A stop press only stops the service once a download has been started.
                        if (mHttpHandler != null) {
                            MyLog.d(getPackageName(), "updateAPP UpdateAPPBroadcastReceiver 成功");
                            stopService();
                        } else {
                            MyLog.d(getPackageName(), "updateAPP UpdateAPPBroadcastReceiver 失败");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public void collapseStatusBar( Context context) {
        try {
            // Reaches the status bar service by name and calls its collapse method through
            // reflection: collapse up to JELLY_BEAN, collapsePanels after that; any failure is
            // printed and ignored.
            Object statusBarManager = context.getSystemService("statusbar");
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getClass().getMethod("collapse");
            } else {
                collapse = statusBarManager.getClass().getMethod("collapsePanels");
            }
            collapse.invoke(statusBarManager);
        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }
}
