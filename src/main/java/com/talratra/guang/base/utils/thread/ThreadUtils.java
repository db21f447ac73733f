/*
 * Moves work between threads. A Handler bound to the main looper runs tasks on the UI thread,
 * either at once or after a delay, and one single-thread executor runs background tasks one at a
 * time in the order they were submitted.
 */
package com.talratra.guang.base.utils.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程切换工具：主线程 Handler 与一个全局工作线程
 */
public class ThreadUtils {

    public static final Handler uiHandler = new Handler(Looper.getMainLooper());

    public static final ExecutorService globalWorkThread = Executors.newSingleThreadExecutor();

    /**
     * 在主线程执行；已在主线程时直接执行
     */
    public static void runInUIThread(Runnable runnable) {
        runInUIThread(runnable, true);
    }

    /**
     * @param runNowOnUiThread false 时即使已在主线程也投递到消息队列，等当前消息处理完再执行
     */
    public static void runInUIThread(Runnable runnable, boolean runNowOnUiThread) {
        // Comparing loopers tells whether the caller is already on the main thread. Only then, and
        // only when runNowOnUiThread is true, does the task run before this method returns.
        if (runNowOnUiThread && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delayMillis) {
        uiHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeFromUiThread(Runnable runnable) {
        // This removes only pending posts of this same Runnable instance. A task that is already
        // running is not stopped.
        uiHandler.removeCallbacks(runnable);
    }

    /**
     * 在全局工作线程顺序执行
     */
    public static void runInGlobalWorkThread(Runnable runnable) {
        globalWorkThread.execute(runnable);
    }
}
