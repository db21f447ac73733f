/*
 * Merges the product id, each flag of status and each entry of extra into one JSON object and
 * sends it as the attribution_activate_status event. A later key overwrites an earlier one with
 * the same name, so extra can replace a status flag or prd_id.
 */
package com.talratra.guang;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.sensorsdata.StatisticsDataApi;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激活时各项设备标识是否拿到的上报
 */
public class ActivateStatusReporter {

    public static void report(HashMap<String, Boolean> status, HashMap<String, Object> extra) {
        JSONObject json = new JSONObject();
        try {
            json.put("prd_id", YGSdk.getPrdid());
            for (Map.Entry<String, Boolean> entry : status.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            // Any exception, including one from a null map, stops filling the object here. The
            // event is still tracked with the keys added so far.
            e.printStackTrace();
        }
        StatisticsDataApi.getInstance().track("attribution_activate_status", json);
    }
}
