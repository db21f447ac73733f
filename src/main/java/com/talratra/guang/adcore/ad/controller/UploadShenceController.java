/*
 * Lazily created singleton that forwards analytics uploads to a ShenceUploadRequester and reports
 * the activity-channel upload on the default EventBus as UploadShenceEvent codes 1, 2 and 3.
 */
package com.talratra.guang.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.core.event.UploadShenceEvent;
import com.talratra.guang.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadShenceController {
    public static final String TAG = "UploadShenceController";
    public ShenceUploadRequester controller;
    public static volatile UploadShenceController instance;

    public UploadShenceController(Context context) {
        context.getApplicationContext();
        controller = new ShenceUploadRequester(context);
    }

    /**
     * Double-checked locking on the volatile instance; the context is used only by the call that
     * creates the instance, and later calls ignore it.
     */
    public static UploadShenceController getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadShenceController.class) {
                if (instance == null) {
                    instance = new UploadShenceController(context);
                }

            }
        }

        return instance;
    }

    public void uploadEvent(String eventName, JSONObject param) {
        controller.uploadEvent(eventName, param);
    }

    /**
     * Posts code 1 before sending, 2 on response and 3 on error. If the put throws JSONException,
     * code 1 has already been posted and neither 2 nor 3 follows; the error is only logged.
     */
    public void uploadActivityChannel(String channel) {
        EventBus.getDefault().post(new UploadShenceEvent(1));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_channel", channel);
            controller.postActivityChannel(jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    EventBus.getDefault().post(new UploadShenceEvent(2));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    EventBus.getDefault().post(new UploadShenceEvent(3));
                }
            });
        } catch (JSONException e) {
            LogUtils.loge("UploadShenceController", e);
            e.printStackTrace();
        }

    }
}
