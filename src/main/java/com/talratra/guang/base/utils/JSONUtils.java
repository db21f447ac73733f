/*
 * Pretty-prints JSON text for logs, leaving anything that does not parse untouched.
 */
package com.talratra.guang.base.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志用的 JSON 格式化
 */
public class JSONUtils {

    /**
     * 缩进 2 格；不是 JSON 时原样返回
     */
    public static String formatJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            String trimmed = json.trim();
            // A leading bracket after trimming picks an array; anything else is tried as an
            // object, so a bare number fails and is returned as given.
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
            return new JSONObject(trimmed).toString(2);
        } catch (JSONException e) {
            return json;
        }
    }
}
