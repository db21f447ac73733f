/*
 * Copies every top-level key of one JSON object into another, overwriting keys that both objects
 * share.
 */
package com.talratra.guang.sensorsdata;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 埋点属性工具
 */
public class StatisticsDataAUtils {

    /**
     * 把 source 的属性合并进 dest，同名属性以 source 为准
     */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) {
        // A null on either side leaves dest untouched.
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // Nested objects and arrays are put by reference, not cloned. For example, source
                // {a:1,b:{c:2}} merged into dest {a:0} gives {a:1,b:{c:2}}.
                dest.put(key, source.get(key));
            } catch (JSONException e) {
                // a key that cannot be copied is skipped
            }
        }
    }
}
