/*
 * init resolves an "encrypt" folder under the app's internal files directory and creates it if
 * absent; encryptDir stays null until init runs.
 */
package com.weldano.hxyxt.utils.util;

import android.content.Context;

import java.io.File;

/**
 * 文件加密：init 定下加密文件所在的目录
 */
public class FileEncryptUtil {

    private static File encryptDir;

    public static void init(Context context) {
        encryptDir = new File(context.getFilesDir(), "encrypt");
        encryptDir.mkdirs();
    }
}
