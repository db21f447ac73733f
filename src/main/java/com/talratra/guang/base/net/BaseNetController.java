/*
 * Base for controllers that call one backend service: subclasses name the service through
 * getFunName, and every URL helper joins a host, that name and an API name through NetSeverUtils.
 * The constructor keeps the application context and a request queue from NetWorker. get and post
 * hand this controller to RequestUtil, and requestBuilder returns a NetRequest builder preset with
 * the queue. destroy cancels the queued requests and drops the queue and context; after it,
 * requestBuilder hands out a builder with a null context and a null queue.
 */
package com.talratra.guang.base.net;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;

import org.json.JSONObject;

/**
 * 网络请求管理
 *
 */
public abstract class BaseNetController {

    public abstract String getFunName();

    public String getHost() {
        return NetSeverUtils.getBaseHost();
    }

    public static final int RETRY_ONE_TIME = 1;
    public static final int NO_RETRY = 0;
    public static final int DEFAULT_AD_TIMEOUT = 5000;
    public RequestQueue mRequestQueue;
    public Context mContext;

    public BaseNetController(Context context) {
        // Keeping the application context avoids holding a shorter-lived one; a null context
        // throws here.
        this.mContext = context.getApplicationContext();
        mRequestQueue = NetWorker.getRequestQueue(mContext);
    }

    public void destroy() {
        if (mRequestQueue != null) {
            // AcceptAllFilter matches every request, so all requests in this queue are cancelled,
            // not just the ones this controller added.
            mRequestQueue.cancelAll(new AcceptAllFilter());
            mRequestQueue = null;
        }
        this.mContext = null;
    }

    public <T extends BaseModel> void get(Object requestTag, String urlPath, Class<T> modelClass , @Nullable Consumer<JSONObject> requestBodyConsumer, @NonNull Consumer<Optional<T>> notify) {
        RequestUtil.request(this, requestTag, Request.Method.GET, urlPath, modelClass, requestBodyConsumer, notify);
    }

    public <T extends BaseModel> void post(Object requestTag, String urlPath, Class<T> modelClass , @Nullable Consumer<JSONObject> requestBodyConsumer, @NonNull Consumer<Optional<T>> notify) {
        RequestUtil.request(this, requestTag, Request.Method.POST, urlPath, modelClass, requestBodyConsumer, notify);
    }

    /**
     * 请求构建器
     */
    public NetRequest.NetRequestBuilder requestBuilder() {
        NetRequest.NetRequestBuilder builder = new NetRequest.NetRequestBuilder(mContext);
        builder.requestQueue = mRequestQueue;
        return builder;
    }

    /**
     * 日志tag名称
     *
     * @return 日志标签
     */
    public String getTag() {
        return this.getClass().getSimpleName();
    }

    /**
     * 获取网络请求的Url
     *
     * @param apiName 接口名
     */
    public String getUrl(String apiName) {
        // Uses the subclass's getFunName as the service part and getHost as the host.
        return getUrl(getFunName(), apiName);
    }

    /**
     * 获取网络请求完整Url
     *
     * @param funName 服务名
     * @param apiName 接口名
     */
    public String getUrl(String funName, String apiName) {
        return NetSeverUtils.getUrl(getHost(), funName, apiName);
    }

    /**
     * These three variants differ only in the host taken from NetSeverUtils; the service part is
     * still getFunName.
     */
    public String getHostXmsensors(String apiName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostXmsensors(), getFunName(), apiName);
    }

    public String getHostCommerceNew(String apiName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(), getFunName(), apiName);
    }


    /**
     * 获取新的接口地址
     */
    public String getNewUrl(String apiName) {
        return NetSeverUtils.getUrl(NetSeverUtils.getHost2(), getFunName(), apiName);
    }
}
