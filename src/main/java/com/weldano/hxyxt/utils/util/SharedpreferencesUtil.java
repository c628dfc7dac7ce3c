/*
 * Reads and writes single values in private SharedPreferences files chosen by fileName. Each call
 * looks the file up again, and nothing is cached here.
 */
package com.weldano.hxyxt.utils.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：每个值放在名为 fileName 的文件里的 key 下
 */
public class SharedpreferencesUtil {

    private static SharedPreferences get(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * apply() returns immediately and writes to disk asynchronously, though reads in this process
     * see the new value at once.
     */
    public static void write(Context context, String fileName, String key, String value) {
        get(context, fileName).edit().putString(key, value).apply();
    }

    public static void write(Context context, String fileName, String key, boolean value) {
        get(context, fileName).edit().putBoolean(key, value).apply();
    }

    /**
     * Returns null when the key is absent, which callers such as SelectPicUtil check for.
     */
    public static String readString(Context context, String fileName, String key) {
        return get(context, fileName).getString(key, null);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean readBoolean(Context context, String fileName, String key) {
        return readBoolean(context, fileName, key, false);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return get(context, fileName).getBoolean(key, defValue);
    }

    /**
     * Also written with apply(), so removal is asynchronous on disk.
     */
    public static void remove(Context context, String fileName, String key) {
        get(context, fileName).edit().remove(key).apply();
    }
}
