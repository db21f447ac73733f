/*
 * Forwards analytics events and user properties to the SensorsUploader singleton. Only the
 * property upload reports back through Volley listeners.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

import unnamed.SensorsUploader;

/**
 * 神策数据上报：事件与用户属性（活动渠道）经公共服务上报
 */
public class ShenceUploadRequester {

    public final Context context;

    public ShenceUploadRequester(Context context) {
        // Keeps the application context instead of the one passed in, so an Activity is not
        // retained. context must be non-null.
        this.context = context.getApplicationContext();
    }

    public void uploadEvent(String eventName, JSONObject properties) {
        SensorsUploader.getInstance().uploadEvent(eventName, properties);
    }

    /**
     * 活动渠道作为用户属性上报
     */
    public void postActivityChannel(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        SensorsUploader.getInstance().uploadUserProperty(properties, listener, errorListener);
    }
}
