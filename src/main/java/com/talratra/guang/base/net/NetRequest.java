/*
 * Describes one signed JSON call and sends it through a Volley queue. NetRequestBuilder collects
 * the URL, body, method, listeners, retry policy and success code, and build copies them into a
 * NetRequest. request or requestOpen then builds the signed header string and picks the array or
 * the object body. createRequest wraps both in a YGJsonObjectRequest with a retry policy and
 * logging, and the request is added to the queue. A JSONException during these steps only prints
 * its stack trace, so nothing is queued and no listener is called.
 */
package com.talratra.guang.base.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LogMessageBuilder;
import unnamed.RequestErrorHandler;
import unnamed.ResponseDispatcher;
import unnamed.StringBuilderFactory;

public class NetRequest {

    /**
     * Tag for every log line written by createRequest.
     */
    public static final String TAG = "ygsdk" + "_" + "NET_REQUEST";

    /**
     * Builder fields are copied by reference: later setter calls on the builder do not affect this
     * request, but changes to the same JSONObject or JSONArray would.
     */
    public NetRequest(NetRequestBuilder builder) {
        this.mRequestData = builder.requestData;
        this.mRequestArray = builder.requestArray;
        this.mRequestUrl = builder.requestUrl;
        this.mListener = builder.successListener;
        this.mErrorListener = builder.failListener;
        this.mContext = builder.context;
        this.mDefaultRetryPolicy = builder.retryPolicy;
        this.mRequestQueue = builder.requestQueue;
        this.mMethod = builder.method;
        this.mSuccessCode = builder.successCode;
    }

    /**
     * 需要加密的请求数据
     */
    public JSONObject mRequestData;
    /**
     * 需要加密的请求数据
     */
    public JSONArray mRequestArray;
    /**
     * 请求的Url
     */
    @NonNull
    public String mRequestUrl;
    /**
     * 请求成功的监听器
     */
    public Response.Listener<JSONObject> mListener;
    /**
     * 请求失败的监听器
     */
    public Response.ErrorListener mErrorListener;
    /**
     * 这个参数只用来获取Header所需的信息
     */
    public Context mContext;
    /**
     * 请求超时和重试策略
     */
    public DefaultRetryPolicy mDefaultRetryPolicy;
    /**
     * 请求队列
     */
    public RequestQueue mRequestQueue;
    /**
     * 请求方式
     */
    public int mMethod;
    /**
     * 成功响应码
     */
    public int mSuccessCode;

    /**
     * 封装请求头
     *
     * @param openSign 是否是开放接口
     * @return 包装成json的请求头
     */
    public String transformHearer(boolean openSign) throws JSONException {

        // The timestamp is put before signing, so it is part of the JSON passed to the signer, and
        // openSign chooses generateOpenSign over generateSign. The signature goes in afterwards,
        // then SecureVerifyAdHead receives the finished header. Each call reads the clock again,
        // so headers are not reused between calls.
        JSONObject heardJson = NetSeverUtils.getPheadJson(mContext);
        //放置签名
        heardJson.put("timestamp", System.currentTimeMillis());
        String signStr = openSign ? Convert.generateOpenSign(heardJson) : Convert.generateSign(heardJson);
        heardJson.put("signature", signStr);
        SecureVerifier.SecureVerifyAdHead(heardJson);

        return heardJson.toString();
    }

    /**
     * 封装请求包
     */
    public JSONObject transformJson() {
        JSONObject requestBody = null;
        // The array is used only when it is non-null and non-empty; otherwise the object is used,
        // and build makes that object non-null. Example: an empty array plus data {"a":1} sends
        // the object.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            requestBody = NetSeverUtils.getParamJsonArray(mRequestArray);
        } else {
            requestBody = NetSeverUtils.getParamJsonObject(mRequestData);
        }
        return requestBody;
    }

    /**
     * The dispatcher and the error handler both receive this request and the header string; the
     * success code goes to YGJsonObjectRequest along with the method, URL, body and header.
     */
    public Request<?> createRequest(String hearerStr, JSONObject requestBody) {
        //设置回调
        Response.Listener<JSONObject> listener = new ResponseDispatcher(NetRequest.this, hearerStr);
        //设置错误处理
        Response.ErrorListener errorListener = new RequestErrorHandler(NetRequest.this, hearerStr);
        Request<?> request;
        request = new YGJsonObjectRequest(mMethod, mRequestUrl, requestBody, hearerStr, listener, errorListener, mSuccessCode);
        DefaultRetryPolicy retryPolicy = mDefaultRetryPolicy;
        // When the builder gave no policy, the default is a 10000 ms timeout, one retry and
        // multiplier 1.0. Volley grows the timeout by its own size on retry, so the waits are 10 s
        // and then 20 s.
        if (retryPolicy == null) {
            //重试最大次数
            retryPolicy = new DefaultRetryPolicy(10 * 1000, 1, 1.0f);
        }
        request.setRetryPolicy(retryPolicy);

        LogUtils.logv(TAG, "============================");
        LogUtils.logv(TAG, "发起请求");
        // 先输出Method行，再以RequestUrl开始下一行
        LogUtils.logv(TAG, LogMessageBuilder.appendAndLog(new StringBuilder().append("Method:"), mMethod, TAG, "RequestUrl:")
                .append(mRequestUrl).toString());
        // The label depends only on mRequestArray being non-null, so an empty array logs as
        // RequestArray:[] even though the object body was sent.
        LogUtils.logv(TAG, StringBuilderFactory.newStringBuilder(mRequestArray != null ? "RequestArray:" : "RequestData:")
                .append(mRequestArray != null ? mRequestArray.toString() : mRequestData != null ? mRequestData.toString() : "")

                .toString());
        LogUtils.logv(TAG, "hearerStr:" + hearerStr);
        LogUtils.logv(TAG, "============================");

        return request;
    }

    /**
     * Uses ordinary signing. The header, body and request are built in that order, and only a
     * fully built request is added to the queue.
     */
    public final void request() {
        try {
            String hearerStr = transformHearer(false);
            JSONObject requestBody = transformJson();

            Request<?> request = createRequest(hearerStr, requestBody);

            //发起请求
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Start open api request
     */
    public final void requestOpen() {
        try {
            String hearerStr = transformHearer(true);
            JSONObject requestBody = transformJson();

            Request<?> request = createRequest(hearerStr, requestBody);

            //发起请求
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static entry point for callers without a controller: the builder gets its queue from
     * NetWorker for this context.
     */
    public static NetRequestBuilder requestBuilder(Context context) {
        RequestQueue requestQueue = NetWorker.getRequestQueue(context);
        NetRequestBuilder builder = new NetRequestBuilder(context);
        builder.requestQueue = requestQueue;

        return builder;
    }


    /**
     * Defaults are POST and success code 0. Every setter stores one field and returns this, so
     * calls chain in any order before build.
     */
    public static class NetRequestBuilder {

        public JSONObject requestData;
        public JSONArray requestArray;
        public String requestUrl;
        public Context context;
        public Response.Listener<JSONObject> successListener;
        public Response.ErrorListener failListener;
        public DefaultRetryPolicy retryPolicy;
        public RequestQueue requestQueue;
        public int method = Request.Method.POST;
        public int successCode = 0;


        /**
         * 获取网络请求失败的监听器参数，BaseBean类型时请使用
         *
         * @param listener 网络请求失败参数的监听器
         */
        public NetRequestBuilder Fail(Response.ErrorListener listener) {
            failListener = listener;
            return this;
        }

        /**
         * 设置参数
         *
         * @param json 参数json
         */
        public NetRequestBuilder Json(JSONObject json) {
            requestData = json;
            return this;
        }

        public NetRequestBuilder JsonArray(JSONArray json) {
            requestArray = json;
            return this;
        }

        /**
         * 请求方式
         */
        public NetRequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        /**
         * 参数返回的code码，默认为:0
         *
         * @param code 成功码
         */
        public NetRequestBuilder SuccessCode(int code) {
            this.successCode = code;
            return this;
        }

        /**
         * 请求的url
         *
         * @param url 请求url
         */
        public NetRequestBuilder Url(String url) {
            requestUrl = url;
            return this;
        }

        /**
         * 创造Builder
         *
         * @param context 创建builder所依附的context
         */
        public NetRequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * 获取网络请求成功的监听器参数,返回data的Json格式为JSONObject
         *
         * @param listener 网络请求成功参数的监听器
         */
        public NetRequestBuilder Success(Response.Listener<JSONObject> listener) {
            successListener = listener;
            return this;
        }

        /**
         * 创建请求
         *
         * @return 返回请求
         */
        public NetRequest build() {
            // An absent body becomes an empty JSONObject, so transformJson and the logging have an
            // object to use. Only a null URL is rejected; the listeners, queue and retry policy
            // may stay null.
            if (requestData == null) {
                requestData = new JSONObject();
            }

            if (this.requestUrl == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new NetRequest(this);
        }

        /**
         * 设置请求重试以及超时的策略
         *
         * @param retryPolicy 请求策略
         */
        public NetRequestBuilder retryPolicy(DefaultRetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

    }

}
