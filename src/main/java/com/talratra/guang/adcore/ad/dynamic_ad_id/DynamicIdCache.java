/*
 * Process-wide holder of server-issued media ID configs, keyed by upper-case platform name.
 * getInstance loads lazily through reload on first use. reload swaps in a whole new map from
 * AdConfigCache and then sets loaded. The map field is volatile and replaced wholesale, so a
 * reader sees either the old map or the new one.
 */
package com.talratra.guang.adcore.ad.dynamic_ad_id;

import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务器下发的广告平台媒体ID（平台名大写为键），用于本地没有配置的平台
 */
public class DynamicIdCache {

    public static final DynamicIdCache INSTANCE = new DynamicIdCache();

    public volatile Map<String, AdSourceIDConfig> dynamicIdMap = new HashMap<>();
    public volatile boolean loaded;

    public static DynamicIdCache getInstance() {
        if (!INSTANCE.loaded) {
            init();
        }
        return INSTANCE;
    }

    public static void init() {
        reload();
    }

    /**
     * 全局配置更新后重新读取
     */
    public static void reload() {
        // The map is assigned before loaded is set, so a caller that sees loaded as true also sees
        // the new map.
        INSTANCE.dynamicIdMap = AdConfigCache.getAppSourceConfigJson();
        INSTANCE.loaded = true;
    }

    public Map<String, AdSourceIDConfig> getDynamicIdMap() {
        return dynamicIdMap;
    }

    public AdSourceIDConfig getDynamicIdMap(String platform) {
        // Upper-cases the key, so "abc" and "ABC" find the same entry; a null platform returns
        // null instead of failing in toUpperCase.
        return platform == null ? null : dynamicIdMap.get(platform.toUpperCase());
    }
}
