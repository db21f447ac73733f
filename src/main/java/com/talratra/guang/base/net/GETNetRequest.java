/*
 * GET variant of AbstractNetRequest that fetches mRequestUrl as a Volley StringRequest. The string
 * reply and any error go, together with the header string, to ResponseDispatcher and
 * RequestErrorHandler. Builders come from requestBuilder with a NetWorker queue and refuse to
 * build without a URL.
 */
package com.talratra.guang.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

import unnamed.RequestErrorHandler;
import unnamed.ResponseDispatcher;

/**
 * GET请求
 */
public final class GETNetRequest extends AbstractNetRequest<GETNetRequest, String> {
    public GETNetRequest(AbstractNetRequestBuilder<GETNetRequest, String> builder) {
        super(builder);
    }

    public static AbstractNetRequestBuilder<GETNetRequest, String> requestBuilder(Context context) {
        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        AbstractNetRequestBuilder builder = new GetRequestBuilder(context, requestQueue);
        return builder;
    }

    /**
     * The body argument is not sent, and the header string only reaches the two handlers, so any
     * parameters must already be in mRequestUrl.
     */
    @Override
    public Request<?> createRequest(String hearerStr, JSONObject requestBody) {
        //设置回调
        Response.Listener<String> listener = new ResponseDispatcher(GETNetRequest.this, hearerStr);
        //设置错误处理
        Response.ErrorListener errorListener = new RequestErrorHandler(GETNetRequest.this, hearerStr);
        Request<?> request = new StringRequest(Request.Method.GET, mRequestUrl, listener, errorListener);
        return request;
    }

    public static class GetRequestBuilder extends AbstractNetRequestBuilder {
        public GetRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        @Override
        public AbstractNetRequest build() {
            // A missing URL fails fast with IllegalArgumentException instead of creating a request
            // with nothing to fetch.
            if (this.mRequestUrl== null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new GETNetRequest(this);
        }


    }

}
