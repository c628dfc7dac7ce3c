/*
 * Keeps one shared timestamp for debouncing clicks and reads the app's version name, returning an
 * empty string when the package lookup fails.
 */
package com.weldano.hxyxt.utils.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息与点击防抖
 */
public class AppUtil {

    private static long lastClickTime;

    /**
     * 距上次点击不到 1 秒时为 true
     */
    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Every call updates lastClickTime, including fast ones, so taps 0.6 s apart keep
        // returning true indefinitely; the first call always compares against 0 and returns false.
        boolean fast = time - lastClickTime < 1000;
        lastClickTime = time;
        return fast;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
