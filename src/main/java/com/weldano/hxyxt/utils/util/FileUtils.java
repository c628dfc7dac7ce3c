/*
 * Small file helpers: resolve a path to an existing regular file or null, take the last segment of
 * a path or url, and delete quietly.
 */
package com.weldano.hxyxt.utils.util;

import android.content.Context;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 路径指向已有文件时返回它，否则 null
     */
    public static File getFileExists(String path) {
        if (StrUtil.isEmpty(path)) {
            return null;
        }
        File file = new File(path);
        // A directory or a missing path yields null.
        return file.isFile() ? file : null;
    }

    /**
     * 地址或路径最后一段（去掉 ? 之后的参数）
     */
    public static String getFileName(String url) {
        // If there is no '/' then lastIndexOf gives -1 and the whole string is used; for example,
        // "a/b/c.mp4?x=1" gives "c.mp4".
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        return query < 0 ? name : name.substring(0, query);
    }

    public static void delFile(String path, Context context) {
        delFile(getFileExists(path), context);
    }

    public static void delFile(File file, Context context) {
        if (file != null) {
            // The boolean result of delete is ignored, so a failed delete goes unreported.
            file.delete();
        }
    }
}
