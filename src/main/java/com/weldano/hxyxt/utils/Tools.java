/*
 * Date helpers that compare two epoch-millisecond times by local calendar day, plus a
 * null-or-empty string check.
 */
package com.weldano.hxyxt.utils;

import java.util.TimeZone;

public class Tools {
    public static boolean isSameDay(long time1, long time2) {
        TimeZone timeZone=TimeZone.getDefault();
        long minus = time1 - time2;
        // Times a full day or more apart are never the same day, so only closer pairs need the day
        // arithmetic.
        if (minus < 86400000 && minus > -86400000) { //相差大约1天的毫秒数
            return millis2Days(time1, timeZone) == millis2Days(time2, timeZone);
        }

        return false;
    }

    private static long millis2Days(long millis, TimeZone timeZone) {
        // Adds the default zone's offset before dividing, so day numbers change at local midnight
        // rather than UTC midnight.
        return (millis + timeZone.getOffset(millis)) / 86400000;
    }

    public static boolean isNotEmpty(String str){
        return str!=null&&!"".equals(str);
    }

}
