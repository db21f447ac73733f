/*
 * Lazily created singleton that forwards an event to SensorsUploader whenever the SDK has an
 * application and tracking is switched on.
 */
package com.talratra.guang.sensorsdata;

import com.talratra.guang.adcore.core.YGSdk;

import org.json.JSONObject;

import unnamed.SensorsUploader;

/**
 * 神策事件：加密后经 SensorsUploader 上传
 */
public class StatisticsDataApi {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile StatisticsDataApi instance;

    public static StatisticsDataApi getInstance() {
        if (instance == null) {
            synchronized (StatisticsDataApi.class) {
                if (instance == null) {
                    instance = new StatisticsDataApi();
                }
            }
        }
        return instance;
    }

    public void track(String eventName, JSONObject properties) {
        // Missing params allow tracking. Only params that explicitly disable inner tracking drop
        // the event.
        if (YGSdk.getApplication() == null || (YGSdk.getParams() != null && !YGSdk.getParams().isEnableInnerTrack())) {
            return;
        }
        // A null properties becomes an empty object, so the uploader always receives a JSONObject.
        SensorsUploader.getInstance().uploadEvent(eventName, properties != null ? properties : new JSONObject());
    }
}
