/*
 * Singleton that posts analytics data as JSON over Volley through one shared SdkNetController:
 * user property updates, first-time user property creation, and events. Each method builds a root
 * JSON object, logs it, and sends a POST with a 15-second initial timeout and Volley's default
 * retry count and backoff multiplier. The property methods fall back to shared default listeners
 * when given null, while events use listeners that ignore the result.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.net.BaseNetController;
import com.talratra.guang.base.utils.JSONUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.convert.ConvertA;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsUploader {

    /**
     * volatile so the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    public volatile static SensorsUploader instance;

    public static SensorsUploader getInstance() {
        // The second check inside the lock stops two racing callers from each creating an
        // instance.
        if (instance == null) {
            synchronized (SensorsUploader.class) {
                if (instance == null) {
                    instance = new SensorsUploader();
                }
            }
        }
        return instance;
    }


    /**
     * Built with the singleton, so YGSdk.getApplication() is read on the first getInstance call.
     */
    public SdkNetController controller = new SdkNetController(YGSdk.getApplication());


    /**
     * 用户属性更新
     *
     * @param properties
     */
    public void uploadUserProperty(JSONObject properties,
                                   Response.Listener<JSONObject> successListener,
                                   Response.ErrorListener failListener) {
        // Null listeners are replaced, so every request has both a success and an error listener.
        if (successListener == null) {
            successListener = BehaviorSuccessListener.DEFAULT_SUCCESS;
        }
        if (failListener == null) {
            failListener = ErrorCodeListener.IGNORED_5;
        }
        // Both property methods post to this same path; only the create flag in the body tells
        // them apart.
        String hostCommerceNew =controller.getHostCommerceNew("/api/common/uploadShenceUserProperty");
        JSONObject root = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever root holds.
        try {
            root.put("params", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logd("ygsdk_INNER_SENSORS_DATA", JSONUtils.formatJson(root.toString()));

        // 15000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        controller.requestBuilder()
                .Url(hostCommerceNew)
                .Json(root)
                .retryPolicy(defaultRetryPolicy)
                .Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }


    /**
     * 设置首次用户属性
     *
     * @param properties
     * @param successListener
     * @param failListener
     */
    public void uploadUserPropertyCreate(JSONObject properties,
                                         Response.Listener<JSONObject> successListener,
                                         Response.ErrorListener failListener) {
        // Create uploads use their own default listeners, separate from plain updates.
        if (successListener == null) {
            successListener = BehaviorSuccessListener.DEFAULT_CREATE_SUCCESS;
        }
        if (failListener == null) {
            failListener = ErrorCodeListener.IGNORED_6;
        }
        String hostCommerceNew =controller.getHostCommerceNew("/api/common/uploadShenceUserProperty");
        JSONObject root = new JSONObject();
        try {
            // The body becomes {"create":true,"params":{...}}, marking this as the first-time
            // property set.
            root.put("create",true);
            root.put("params", properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LogUtils.logd("ygsdk_INNER_SENSORS_DATA", JSONUtils.formatJson(root.toString()));
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        controller.requestBuilder()
                .Url(hostCommerceNew)
                .Json(root)
                .retryPolicy(defaultRetryPolicy)
                .Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }

    /**
     * 神策事件上传
     *
     * @param properties
     */
    public void uploadEvent(String eventName, JSONObject properties) {
        BaseNetController controller = this.controller;
        // Both listeners do nothing, so the result of an event upload is dropped.
        Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        };
        Response.ErrorListener failListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
        String hostCommerceNew = controller.getHostCommerceNew("/api/common/uploadShenceData");

        JSONObject root = new JSONObject();
        // The normal body holds eventName, the encrypted properties string under body, and flag
        // true. If anything here throws, encryption included, the raw properties go under params
        // instead, and keys put before the failure stay, e.g. a failed encrypt leaves {eventName,
        // params}.
        try {
            root.put("eventName", eventName);
            root.put("body", ConvertA.encrypt(properties.toString()));
            root.put("flag",true);
        }catch (Exception e){
            e.printStackTrace();
            try {
                root.put("params", properties);
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // Logs eventName with the unencrypted properties, only when YGSdk.isDebug() is true;
        // errors building this log are ignored.
        if (YGSdk.isDebug()) {
            try {
                JSONObject tempDebug = new JSONObject();
                tempDebug.put("eventName",eventName);
                tempDebug.put("properties",properties);
                LogUtils.logd("ygsdk_INNER_SENSORS_DATA", JSONUtils.formatJson(tempDebug.toString()));
            }catch (Exception e){

            }
        }

        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The method returns nothing to its caller, and the outcome reaches only the no-op
        // listeners.
        controller.requestBuilder()
                .Url(hostCommerceNew)
                .Json(root)
                .retryPolicy(defaultRetryPolicy)
                .Success(successListener)
                .Fail(failListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
