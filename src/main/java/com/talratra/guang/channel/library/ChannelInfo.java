/*
 * Holds the channel code plus every other key of the channel JSON as string pairs. fromJson splits
 * one JSON object into these two parts.
 */
package com.talratra.guang.channel.library;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 打包时写入 APK 的渠道信息：渠道号 "channel"，其余键值放在 extraInfo 里。
 */
public class ChannelInfo {

    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public static ChannelInfo fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        Map<String, String> extra = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every key except channel goes into extraInfo. optString turns numbers, booleans and
            // nested objects into their string text, so {"channel":"a","inviter":7} gives extra
            // {inviter=7}.
            if (!"channel".equals(key)) {
                extra.put(key, object.optString(key));
            }
        }
        // A missing channel key gives null rather than an empty string. The extra map is wrapped
        // as unmodifiable, so readers of getExtraInfo cannot change it.
        return new ChannelInfo(object.optString("channel", null), Collections.unmodifiableMap(extra));
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
