/*
 * Keeps one Volley request queue for all callers, created on the first call and returned on every
 * later one.
 */
package com.talratra.guang.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * SDK 共用的请求队列
 */
public class NetWorker {

    public static volatile RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            synchronized (NetWorker.class) {
                if (requestQueue == null) {
                    // Uses the application context so the long-lived queue does not hold the
                    // caller's Activity.
                    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return requestQueue;
    }
}
