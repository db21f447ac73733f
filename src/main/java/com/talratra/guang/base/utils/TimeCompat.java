/*
 * Keeps the difference between server time and local time, so corrected timestamps follow the
 * server clock, and compares two timestamps by calendar day.
 */
package com.talratra.guang.base.utils;

import java.util.Calendar;

/**
 * 时间校准：用服务端时间戳修正本机时间，按自然日比较
 */
public class TimeCompat {

    /**
     * 服务端时间减本机时间（毫秒），未校准时为 0
     */
    public static volatile long serverOffset = 0L;

    /**
     * A zero or negative server time is ignored and the offset stays as it was.
     */
    public static void updateCurrentTime(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            // E.g. a server time of 10000 while the local clock reads 9000 gives an offset of
            // 1000, which currentTimeMillis adds back.
            serverOffset = serverTimeMillis - System.currentTimeMillis();
        }
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + serverOffset;
    }

    /**
     * Compares calendar days in the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        // Both YEAR and DAY_OF_YEAR must match, so the same day number in different years is not
        // the same day.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
