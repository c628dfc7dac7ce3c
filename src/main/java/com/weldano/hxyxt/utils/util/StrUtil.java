/*
 * String helpers: a blank check that trims whitespace, and URL encoding that never returns null.
 */
package com.weldano.hxyxt.utils.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 字符串工具
 */
public class StrUtil {

    /**
     * null、空串或只有空白时为 true
     */
    public static boolean isEmpty(String str) {
        // Trimming means "  " counts as empty, while a string with one visible character does not.
        return str == null || str.trim().length() == 0;
    }

    /**
     * URL 编码；null 得到空串，不支持的编码原样返回
     */
    public static String encode(String str, String charset) {
        if (str == null) {
            return "";
        }
        try {
            // Spaces become '+', as in form encoding, not "%20".
            return URLEncoder.encode(str, charset);
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }
}
