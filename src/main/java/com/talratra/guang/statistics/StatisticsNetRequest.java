/*
 * Builds the Volley request for tracking uploads. Success and failure are wired to dispatcher
 * objects that receive this request and the header string.
 */
package com.talratra.guang.statistics;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.talratra.guang.base.net.NetRequest;
import com.talratra.guang.base.net.YGJsonObjectGzipRequest;

import org.json.JSONObject;

import unnamed.RequestErrorHandler;
import unnamed.ResponseDispatcher;

/**
 * 埋点上报请求：请求体 gzip 压缩，结果经埋点专用的分发回调
 */
public class StatisticsNetRequest extends NetRequest {

    public StatisticsNetRequest(NetRequestBuilder builder) {
        super(builder);
    }

    @Override
    public Request<?> createRequest(String hearerStr, JSONObject requestBody) {
        Request<?> request = new YGJsonObjectGzipRequest(mMethod, mRequestUrl, requestBody, hearerStr,
                new ResponseDispatcher(this, hearerStr), new RequestErrorHandler(this, hearerStr), mSuccessCode);
        // Without a policy from the builder, a request gets a 10-second timeout, one retry and a
        // multiplier of 1.0. With Volley's backoff, the retry then waits up to 20 seconds.
        request.setRetryPolicy(mDefaultRetryPolicy != null ? mDefaultRetryPolicy : new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
        return request;
    }
}
