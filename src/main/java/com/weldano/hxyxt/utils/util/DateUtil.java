/*
 * Formats dates with patterns in the default locale. The string overloads parse with the server
 * pattern, or with a given source pattern, and reformat. Null input becomes "" and unparseable
 * text is returned unchanged.
 */
package com.weldano.hxyxt.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    /** 服务器给出的日期格式 */
    private static final String FORMAT_SERVER = "yyyy-MM-dd HH:mm:ss";

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /**
     * 把服务器格式的日期串改成 format；解析不了时原样返回
     */
    public static String getStringByFormat(String dateStr, String format) {
        return getStringByFormat(dateStr, FORMAT_SERVER, format);
    }

    /**
     * 按 fromFormat 解析日期串，再按 format 输出；解析不了时原样返回
     */
    public static String getStringByFormat(String dateStr, String fromFormat, String format) {
        if (dateStr == null) {
            return "";
        }
        try {
            // A new SimpleDateFormat is built on each call, so no formatter is shared between
            // threads; parse(String) ignores trailing text after a valid date.
            return getStringByFormat(new SimpleDateFormat(fromFormat, Locale.getDefault()).parse(dateStr), format);
        } catch (ParseException e) {
            return dateStr;
        }
    }
}
