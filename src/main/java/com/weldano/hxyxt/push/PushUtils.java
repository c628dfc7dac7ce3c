/*
 * Reports whether an unread push message is recorded, reading a boolean from the "push" shared
 * preferences file under KEY_HAS_MESSAGE.
 */
package com.weldano.hxyxt.push;

import android.content.Context;

import com.weldano.hxyxt.utils.util.SharedpreferencesUtil;

/**
 * 推送工具：是否存着未读的推送消息（收到推送时记下），首页的消息红点从这里开始
 */
public class PushUtils {

    public static final String FILE_NAME = "push";
    public static final String KEY_HAS_MESSAGE = "hasMessage";

    public static boolean isHasMessage(Context context) {
        return SharedpreferencesUtil.readBoolean(context, FILE_NAME, KEY_HAS_MESSAGE);
    }
}
