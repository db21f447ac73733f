/*
 * Delivers request outcomes to an ICommonRequestListener. It hands ThreadUtils.runInUIThread a
 * Runnable that calls onFail with the tip or onSuccess with the data. A null listener means no
 * Runnable is created.
 */
package com.talratra.guang.base.net;

import com.talratra.guang.base.utils.thread.ThreadUtils;

/**
 * 请求通知
 *
 */
public class NetRequestNotify {

    /**
     * 失败通知
     */
    public static void error(final ICommonRequestListener listener, final String errTip) {
        if (listener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onFail(errTip);
                }
            });
        }
    }

    /**
     * 成功通知
     */
    public static <T> void success(final ICommonRequestListener<T> listener, final T data) {
        if (listener != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(data);
                }
            });
        }
    }
}
