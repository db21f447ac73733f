/*
 * Reports a module's lookup outcome and duration as an sdk_module_monitor statistics event.
 */
package com.talratra.guang;

import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.statistics.StatisticsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 各模块取设备标识等耗时的监控埋点
 */
public class ModuleMonitor {

    public static void monitorUserModule(String module, String value, long cost) {
        // Without an application, no event can be sent.
        if (YGSdk.getApplication() == null) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("module_name", module);
            // Success means a non-null, non-empty value. The cost is sent as given.
            json.put("module_success", value != null && !value.isEmpty());
            json.put("module_cost", cost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsManager.getIns(YGSdk.getApplication()).doStatistics("sdk_module_monitor", json);
    }
}
