/*
 * Static wrapper over android.util.Log that writes nothing unless init(true) has been called.
 * showLog starts false, so every call before init is dropped. Each message goes through
 * String.valueOf, so a null message prints as "null". The one-argument forms use the fixed "hxyxt"
 * tag, and a(...) is the only method that logs at ASSERT priority.
 */
package com.weldano.hxyxt.utils.log;

import android.util.Log;

/**
 * 日志工具，init(false) 关闭全部日志
 */
public class MyLog {

    private static final String TAG = "hxyxt";
    private static boolean showLog;

    public static void init(boolean isShowLog) {
        showLog = isShowLog;
    }

    public static boolean isShowLog() {
        return showLog;
    }

    public static void e(Object msg) {
        e(TAG, msg);
    }

    public static void e(String tag, Object msg) {
        if (showLog) Log.e(tag, String.valueOf(msg));
    }

    public static void d(Object msg) {
        d(TAG, msg);
    }

    public static void d(String tag, Object msg) {
        if (showLog) Log.d(tag, String.valueOf(msg));
    }

    public static void i(Object msg) {
        i(TAG, msg);
    }

    public static void i(String tag, Object msg) {
        if (showLog) Log.i(tag, String.valueOf(msg));
    }

    public static void a(Object msg) {
        if (showLog) Log.println(Log.ASSERT, TAG, String.valueOf(msg));
    }
}
