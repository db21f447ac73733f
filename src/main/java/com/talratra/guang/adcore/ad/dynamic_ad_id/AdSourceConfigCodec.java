/*
 * Normalizes the server's ad source ID configuration into a JSON array string. An array is passed
 * through and re-serialized. An object keyed by platform becomes one array entry per key, with the
 * key copied into the entry: {"A":{"id":1}} becomes [{"id":1,"platform":"A"}].
 */
package com.talratra.guang.adcore.ad.dynamic_ad_id;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * 服务器下发的广告平台媒体ID配置转为缓存格式：AdSourceIDConfig 的 JSON 数组。
 * 下发为以平台为键的对象时，键写入各项的 platform。
 */
public class AdSourceConfigCodec {

    public static String convert(String json) {
        Object parsed = JSON.parse(json);
        if (parsed instanceof JSONArray) {
            return ((JSONArray) parsed).toJSONString();
        }
        // Any parsed value that is neither an array nor an object ends up as an empty array.
        JSONArray array = new JSONArray();
        if (parsed instanceof JSONObject) {
            JSONObject object = (JSONObject) parsed;
            for (String platform : object.keySet()) {
                JSONObject item = object.getJSONObject(platform);
                // Null entries are skipped; the platform key is written into the parsed item
                // itself before it is added.
                if (item != null) {
                    item.put("platform", platform);
                    array.add(item);
                }
            }
        }
        return array.toJSONString();
    }
}
