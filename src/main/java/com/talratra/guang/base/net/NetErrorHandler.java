/*
 * Turns a failed request's exception into a short toast and reports whether it was a Volley error.
 * The message comes from the exception type, or else the caller's tip, or else a generic network
 * string. The toast is shown directly on the main thread and is posted to it from any other
 * thread.
 */
package com.talratra.guang.base.net;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.base.utils.toast.ToastUtils;

/**
 * 网络错误处理
 *
 */
public class NetErrorHandler {

    /**
     * 处理网络错误
     */
    public static boolean handleNetError(Context context, Exception error) {
        return handleNetError(context, error, null);
    }

    /**
     * 处理网络错误
     */
    public static boolean handleNetError(Context context, Exception error, String tipMsg) {

        // With no context nothing can be shown, so the method returns false before any toast.
        if (context == null) {
            // Context为空直接返回
            return false;
        }


        String errTip = tipMsg;
        boolean result = false;
        // YGServerError is tested first so that its own message wins over the generic server text;
        // every other Volley error gets a string resource and tipMsg is dropped. For example, a
        // TimeoutError shows the timeout text and returns true, while an IOException with tipMsg
        // "x" shows "x" and returns false.
        if (error != null && error instanceof VolleyError) {
            result = true;
            if (error instanceof YGServerError) {
                errTip = error.getMessage();
            } else if (error instanceof TimeoutError) {
                errTip = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            } else if (error instanceof ServerError) {
                errTip = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            } else if (error instanceof ParseError) {
                errTip = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            } else if (error instanceof NetworkError) {
                errTip = context.getString(R.string.yg_sdk_net_work_error);
            } else if (error instanceof AuthFailureError) {
                errTip = context.getString(R.string.yg_sdk_net_work_error);
            } else {
                errTip = context.getString(R.string.yg_sdk_net_work_error);
            }
        }
        // A blank tip, including a null or empty server message, falls back to the generic network
        // string.
        if (errTip == null || TextUtils.isEmpty(errTip.trim())) {
            errTip = context.getString(R.string.yg_sdk_net_work_error);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            //如果是主线程
            ToastUtils.makeText(context, errTip, Toast.LENGTH_SHORT).show();
        } else {
            //如果不是主线程
            String fErrTip = errTip;
            // errTip is reassigned above, so the Runnable captures the effectively final copy
            // fErrTip.
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastUtils.makeText(context, fErrTip, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return result;
    }

    public static boolean handleNetError(Context context, Object errorObj) {
        // Any non-Exception object, and null, becomes a null error: the generic message is shown
        // and false is returned.
        return handleNetError(context, (errorObj != null && errorObj instanceof Exception ? (Exception) errorObj : null));
    }
}
