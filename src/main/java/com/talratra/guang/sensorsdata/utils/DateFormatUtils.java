/*
 * Formats a millisecond timestamp as text, falling back to a millisecond-precision pattern when
 * none is given.
 */
package com.talratra.guang.sensorsdata.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 埋点时间格式
 */
public class DateFormatUtils {

    public static final String YYYY_MM_DD_HH_MM_SS_SSS = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * @param pattern 为空时使用 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String formatTime(long timeMillis, String pattern) {
        String format = pattern == null || pattern.isEmpty() ? YYYY_MM_DD_HH_MM_SS_SSS : pattern;
        // A new formatter per call keeps SimpleDateFormat, which is not thread-safe, out of shared
        // state. The device's default time zone applies.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(timeMillis));
    }
}
