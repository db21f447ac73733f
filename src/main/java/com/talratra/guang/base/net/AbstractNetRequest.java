/*
 * Turns the settings a builder gathered into a queued Volley request. A concrete builder fills the
 * fields through chained calls and build(), and the constructor copies them once. request() then
 * builds the signed header string and the JSON body. It passes both to the subclass's
 * createRequest and adds the result to the queue. The self type R lets build() return the concrete
 * request class.
 */
package com.talratra.guang.base.net;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求基类：R 为请求自身的类型，T 为成功回调拿到的数据类型。
 * 子类只需实现 createRequest，头部的签名与请求体的包装在这里完成。
 */
public abstract class AbstractNetRequest<R extends AbstractNetRequest<R, T>, T> {

    /**
     * Used as the body only when mRequestArray is null or empty; a null value here becomes an
     * empty object.
     */
    public JSONObject mRequestData;
    /**
     * Takes priority over mRequestData when it has at least one element.
     */
    public JSONArray mRequestArray;
    public String mRequestUrl;
    public Response.Listener<T> mListener;
    public Response.ErrorListener mErrorListener;
    public Context mContext;
    /**
     * Null when the builder's retryPolicy was never set.
     */
    public DefaultRetryPolicy mDefaultRetryPolicy;
    public RequestQueue mRequestQueue;
    public int mMethod;
    /**
     * Defaults to 0 in the builder; this class only stores it.
     */
    public int mSuccessCode;
    /**
     * 响应体是否需要解密，默认需要
     */
    public boolean needDecryptResponse;

    /**
     * Copies every builder field once, so assigning builder fields later does not change a request
     * that is already built.
     */
    public AbstractNetRequest(AbstractNetRequestBuilder<R, T> builder) {
        this.mRequestData = builder.mRequestData;
        this.mRequestArray = builder.mRequestArray;
        this.mRequestUrl = builder.mRequestUrl;
        this.mListener = builder.mSuccessListener;
        this.mErrorListener = builder.mFailListener;
        this.mContext = builder.mContext;
        this.mDefaultRetryPolicy = builder.mRetryPolicy;
        this.mRequestQueue = builder.mRequestQueue;
        this.mMethod = builder.mMethod;
        this.mSuccessCode = builder.mSuccessCode;
        this.needDecryptResponse = builder.mNeedDecryptResponse;
    }

    /**
     * Receives the header as a JSON string and the body as a JSONObject. It must return a request
     * that can be added to mRequestQueue.
     */
    public abstract Request<?> createRequest(String hearerStr, JSONObject requestBody);

    /**
     * 请求头：公共参数加时间戳，签名后再做安全校验的处理
     */
    public String transformHearer() throws JSONException {
        JSONObject heardJson = NetSeverUtils.getPheadJson(mContext);
        // The timestamp is added before signing. Fields put after generateSign were not in the
        // object it saw.
        heardJson.put("timestamp", System.currentTimeMillis());
        heardJson.put("signature", com.talratra.guang.convert.Convert.generateSign(heardJson));
        // Runs on the header after signing, so it sees the signature field too.
        SecureVerifier.SecureVerifyAdHead(heardJson);
        return heardJson.toString();
    }

    public JSONObject transformJson() {
        // For example, an array [a, b] is sent as {"data":[a,b]}. An empty array falls back to
        // mRequestData, and a null mRequestData sends {}.
        if (mRequestArray != null && mRequestArray.length() > 0) {
            return NetSeverUtils.getParamJsonArray(mRequestArray);
        }
        return NetSeverUtils.getParamJsonObject(mRequestData);
    }

    /**
     * JSONException 只打印，请求不会发出
     */
    public final void request() {
        try {
            // Header and body are rebuilt on each call, so a second request() gets a new timestamp
            // and signature.
            Request<?> request = createRequest(transformHearer(), transformJson());
            mRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract static class AbstractNetRequestBuilder<R extends AbstractNetRequest<R, T>, T> {

        public JSONObject mRequestData;
        public JSONArray mRequestArray;
        public String mRequestUrl;
        public Context mContext;
        public Response.Listener<T> mSuccessListener;
        public Response.ErrorListener mFailListener;
        public DefaultRetryPolicy mRetryPolicy;
        public RequestQueue mRequestQueue;
        /**
         * POST unless Method() is called.
         */
        public int mMethod = Request.Method.POST;
        public int mSuccessCode = 0;
        /**
         * True unless NeedDecryptResponse(false) is called.
         */
        public boolean mNeedDecryptResponse = true;

        public AbstractNetRequestBuilder(Context context, RequestQueue requestQueue) {
            this.mContext = context;
            this.mRequestQueue = requestQueue;
        }

        /**
         * The setters return the base builder type. build() still yields R, but setters declared
         * only in a subclass builder must come before these in a chain.
         */
        public AbstractNetRequestBuilder<R, T> Url(String url) {
            mRequestUrl = url;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Json(JSONObject json) {
            mRequestData = json;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> JsonArray(JSONArray json) {
            mRequestArray = json;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Success(Response.Listener<T> listener) {
            mSuccessListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Fail(Response.ErrorListener listener) {
            mFailListener = listener;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> Method(int method) {
            mMethod = method;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> SuccessCode(int code) {
            mSuccessCode = code;
            return this;
        }

        public AbstractNetRequestBuilder<R, T> NeedDecryptResponse(boolean need) {
            mNeedDecryptResponse = need;
            return this;
        }

        /**
         * null 时使用各请求自己的默认策略
         */
        public AbstractNetRequestBuilder<R, T> retryPolicy(DefaultRetryPolicy retryPolicy) {
            mRetryPolicy = retryPolicy;
            return this;
        }

        public abstract R build();
    }
}
