/*
 * Collects string key-value audience tags to attach to ad requests. Each setter stores the value
 * as a string, logs it, and then calls warnIfAdRequested. That method only logs a warning, and
 * only when the global config request or the high-price pool request has already gone out before
 * the tag was set. writeToJson copies the tags into a request object under customTagMap.
 */
package com.talratra.guang.adcore.core.bean;

import com.talratra.guang.adcore.ad.controller.GlobalConfigManager;
import com.talratra.guang.adcore.ad.loader.AdPreLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求时自定义人群标签
 */
public class CustomAudienceParams {

    /**
     * The map is a ConcurrentHashMap, so a null key, or a null value in the String setter, throws
     * NullPointerException; so does removeCustomParam with a null key.
     */
    public final Map<String, String> customParams = new ConcurrentHashMap<String, String>();

    public void setCustomParam(String key, String value) {
        customParams.put(key, value);
        LogUtils.logd("ygsdk_AD_LOAD", "设置自定义人群参数：" + key + " : " + value);
        warnIfAdRequested();
    }

    public void setCustomParam(String key, int value) {
        customParams.put(key, String.valueOf(value));
        LogUtils.logd("ygsdk_AD_LOAD", "设置自定义人群参数：" + key + " : " + value);
        warnIfAdRequested();
    }

    public void setCustomParam(String key, boolean value) {
        customParams.put(key, String.valueOf(value));
        LogUtils.logd("ygsdk_AD_LOAD", "设置自定义人群参数：" + key + " : " + value);
        warnIfAdRequested();
    }

    public boolean hasCustomParams() {
        return customParams.size() > 0;
    }

    public void removeCustomParam(String key) {
        customParams.remove(key);
    }

    /**
     * Returns the live map, not a copy; changes made through it skip both the logging and the
     * warning.
     */
    public Map<String, String> getCustomParams() {
        return customParams;
    }

    public void writeToJson(JSONObject object) {
        // With no tags, the customTagMap key is left out entirely; a JSONException from put is
        // swallowed.
        if (customParams.size() > 0) {
            try {
                object.put("customTagMap", new JSONObject(customParams));
            } catch (JSONException e) {
            }
        }
    }

    public final void warnIfAdRequested() {
        if (GlobalConfigManager.isConfigRequested()) {
            LogUtils.logwArea("YG_MTS", "设置自定义人群参数前，已发起过【全局接口】的请求，请注意是" +
                    "否需要【提前】设置时机，以应用人群参数到全局接口");
        }

        if (AdPreLoader.getInstance().isHighEcpmFillStarted()) {
            LogUtils.logwArea("YG_MTS", "设置自定义人群参数前，已发起过【高价池接口】的请求，请注意" +
                    "是否需要【提前】设置时机，以应用人群参数到高价池接口");
        }
    }
}
