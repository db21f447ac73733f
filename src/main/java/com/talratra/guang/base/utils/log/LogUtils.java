/*
 * Puts every Android log call behind two checks: a global switch the SDK sets, and LogManagement's
 * per-tag filter. Each level method runs the same canPrint test, then writes under the given tag,
 * or under DEFAULT_TAG when the tag is null. Messages pass through String.valueOf, so a null
 * message prints as the text null instead of failing.
 */
package com.talratra.guang.base.utils.log;

import android.util.Log;

import com.talratra.guang.base.log.LogManagement;

/**
 * SDK日志输出
 * <p>
 * Nothing is printed until the SDK turns logging on (debug builds). A tag that contains one of the
 * values LogManagement keeps hidden is not printed either.
 */
public class LogUtils {

    public static final String DEFAULT_TAG = "ygsdk";

    /**
     * Marked volatile so a change made on one thread is seen by logging calls on other threads
     * without locking.
     */
    public static volatile boolean logEnable = false;

    public static void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public static boolean isLogEnable() {
        return logEnable;
    }

    public static boolean canPrint(String tag) {
        // The switch is checked first, so LogManagement is not consulted at all while logging is
        // off.
        return logEnable && !LogManagement.getInstance().isDisEnable(tag);
    }

    public static void logv(String tag, String msg) {
        if (canPrint(tag)) {
            Log.v(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void logd(String tag, String msg) {
        if (canPrint(tag)) {
            Log.d(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void logd(String tag, String msg, Throwable throwable) {
        if (canPrint(tag)) {
            Log.d(tagOf(tag), String.valueOf(msg), throwable);
        }
    }

    public static void logi(String tag, String msg) {
        if (canPrint(tag)) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    /**
     * writeLog is the caller's own switch (a loader group that does not write logs passes false).
     */
    public static void logi(String tag, String msg, boolean writeLog) {
        // writeLog is tested before canPrint, so passing false skips the tag filter entirely.
        if (writeLog && canPrint(tag)) {
            Log.i(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void logw(String tag, String msg) {
        if (canPrint(tag)) {
            Log.w(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void loge(String tag, String msg) {
        if (canPrint(tag)) {
            Log.e(tagOf(tag), String.valueOf(msg));
        }
    }

    public static void loge(String tag, Throwable throwable) {
        if (canPrint(tag)) {
            // The message comes from the throwable itself, and String.valueOf turns a missing
            // message into the text null.
            Log.e(tagOf(tag), String.valueOf(throwable.getMessage()), throwable);
        }
    }

    /**
     * 区域日志：以分隔线包住的一段，便于在大量日志中查找
     */
    public static void logiArea(String tag, String msg) {
        // These are three separate log calls, so each line of the frame passes the tag check on
        // its own. Other logs under the same tag can land between them.
        logi(tag, "┌────────────────────────");
        logi(tag, "│ " + msg);
        logi(tag, "└────────────────────────");
    }

    public static void logwArea(String tag, String msg) {
        logw(tag, "┌────────────────────────");
        logw(tag, "│ " + msg);
        logw(tag, "└────────────────────────");
    }

    public static String tagOf(String tag) {
        // A null tag falls back to DEFAULT_TAG, so callers may pass null. canPrint still receives
        // the original value.
        return tag == null ? DEFAULT_TAG : tag;
    }
}
