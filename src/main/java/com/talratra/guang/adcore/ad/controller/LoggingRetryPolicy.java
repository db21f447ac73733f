/*
 * Volley retry policy that behaves like DefaultRetryPolicy but logs the retry count each time a
 * retry is allowed.
 */
package com.talratra.guang.adcore.ad.controller;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 在数据请求失败时，重试逻辑
 */
public class LoggingRetryPolicy extends DefaultRetryPolicy {
    //(接口超时时间ms，重试次数，退避倍数)
    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // super.retry throws once retries are used up, so the log runs only for retries that will
        // happen, and the printed count already includes this one.
        super.retry(error);
        LogUtils.logd("ygsdk_NET_REQUEST", "接口开始重试，次数：" + getCurrentRetryCount());
    }
}
