/*
 * Thin recorder that forwards each event to the StatisticsManager singleton. It uses its own
 * context only if that singleton does not exist yet.
 */
package com.talratra.guang.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * 广告曝光、点击等事件的记录：交给 StatisticsManager 上报
 */
public class StatisticsRecorder {

    public final Context context;

    public StatisticsRecorder(Context context) {
        this.context = context;
    }

    public void record(String eventName, JSONObject properties) {
        StatisticsManager.getIns(context).doStatistics(eventName, properties);
    }
}
