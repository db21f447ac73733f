/*
 * Shows toasts built on the application context and keeps at most one on screen. showSingleToast
 * cancels the previous toast, which is kept in a static field, before showing a new one, and
 * always does this work on the main thread.
 */
package com.talratra.guang.base.utils.toast;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.talratra.guang.base.utils.thread.ThreadUtils;

/**
 * SDK 内部的 Toast
 */
public class ToastUtils {

    /**
     * Within this class this field is read and written only inside the Runnable below, which
     * always runs on the main thread.
     */
    public static Toast singleToast;

    public static Toast makeText(Context context, String text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    public static void showSingleToast(Context context, String text) {
        showSingleToast(context, text, false);
    }

    /**
     * 同一时间只显示一个 Toast，新的替换旧的；可从任意线程调用
     */
    public static void showSingleToast(final Context context, final String text, final boolean longDuration) {
        if (context == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                singleToast = makeText(context, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                singleToast.show();
            }
        };
        // On the main thread the toast shows at once. From any other thread, runInUIThread posts
        // it to the main looper, so it shows later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            ThreadUtils.runInUIThread(show);
        }
    }
}
