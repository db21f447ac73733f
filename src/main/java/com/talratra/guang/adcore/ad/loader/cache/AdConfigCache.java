/*
 * Keeps the ad SDK's stored and in-memory configuration behind static methods: per-position rules,
 * show-count records, the high-value pool config, all-source configs, global parameters and the
 * product-to-position mapping, mostly as Fastjson strings in named MMKV instances. Readers parse
 * on each call and, on an exception, usually report an ErrorBean through StatisticsHelp and return
 * null or a fresh object, while the synchronous writers drop any exception. Show counts are read
 * synchronously but written back by tasks handed to an executor, and the auto-strategy calls are
 * forwarded to AutoStrategyConfigStore. init must run before getGlobalAdSessionId can return a
 * session ID.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.dynamic_ad_id.AdSourceConfigCodec;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.ErrorBean;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.MultiTypeTask;
import unnamed.TaskDispatchRunnable;

/**
 * 说明：广告配置缓存
 */
public class AdConfigCache {


    /**
     * 此次启动全局sessionID
     */
    public static String globalAdSessionId;

    /**
     * 获取此次启动全局sessionID
     */
    public static String getGlobalAdSessionId() {
        // Stays null until init has run, so callers get no session ID before that.
        return globalAdSessionId;
    }

    /**
     * [会话]  初始化，只生效一次
     */
    public static void init() {
        // Only the first call that finds an empty ID generates one, so every later call keeps the
        // same session ID for the rest of the process; a non-empty value written straight to the
        // public field also prevents generation.
        if (TextUtils.isEmpty(globalAdSessionId)) {
            globalAdSessionId = StatisticsHelp.randomSessionId();
            LogUtils.logw("ygsdk_AD_LOAD", "全局Session_id，初始化成功：" + globalAdSessionId);
        } else {
            LogUtils.logw("ygsdk_AD_LOAD", "全局Session_id，只能初始化一次");
        }
    }

    // region [ 请求 ]

    /**
     * 已记录请求的广告标识集合
     */
    public static final Set<String> adRequestRecords = new HashSet<>();

    /**
     * 记录广告请求
     *
     * @param positionId 广告标识
     */
    public static void recordAdRequest(String positionId) {
        // Nothing in this class removes entries, so a recorded position stays recorded; a repeated
        // ID is absorbed by the set.
        adRequestRecords.add(positionId);
    }

    /**
     * 是否已记录过该广告标识的请求
     *
     * @param positionId 广告标识
     */
    public static boolean hasRefreshConfig(String positionId) {
        // Only checks adRequestRecords, i.e. whether recordAdRequest ran for this ID; no stored
        // config is read.
        return adRequestRecords.contains(positionId);
    }


    // endregion 请求


    // region [广告位规则]

    /**
     * 广告规则缓存Key
     */
    public static final String CACHE_KEY_AD_RULE = "cache_key_ad_rule";

    /**
     * Rules held only in memory, keyed by position ID and filled by putAdRuleOnlyMemory;
     * getAdConfigStatus falls back to this map, and nothing here writes it to MMKV.
     */
    public static final Map<String, PositionConfigBean> positionRuleMemoryCache = new HashMap<>();

    /**
     * 根据scene_ad_id获取该广告的配置
     *
     * @param productId scene_ad_id
     * @return 广告配置
     */
    public static PositionConfigBean getAdConfigStatus(String productId) {
        // 先从本地缓存中拿，没有再从内存中拿
        PositionConfigBean adRule = getAdRule(productId);
        // A rule from disk wins even when the memory map holds a different rule for the same ID,
        // because the map is consulted only after a null result.
        if (adRule != null) {
            return adRule;
        } else {
            return positionRuleMemoryCache.get(productId);
        }
    }

    /**
     * 根据scene_ad_id从本地缓存获取该广告的配置
     *
     * @param productId scene_ad_id
     * @return 广告配置
     */
    public static PositionConfigBean getAdRule(String productId) {
        // scene_ad_id
        String key = productId;
        String cache = null;
        PositionConfigBean adRule = null;
        try {
            // A missing key returns null at once, so an absent rule is not reported as an error.
            cache = MMKVUtils.mmkvWithID("AD_CONFIG_CACHE").decodeString(key, null);
            if (cache == null) {
                return null;
            }
            adRule = JSON.parseObject(cache, PositionConfigBean.class);
        } catch (Exception e) {
            // A parse failure is reported with the key and the raw cached text, then the method
            // falls through and returns null.
            ErrorBean error = new ErrorBean();
            error.positionId = key;
            error.cacheContent = cache;
            error.description = "根据广告规则获取数据";
            StatisticsHelp.collectError(error);
        }
        if (adRule != null) {
            // Every rule returned from here is flagged as coming from the cache; rules returned
            // from positionRuleMemoryCache get no such flag in this class.
            adRule.setConfigFromCache(true);
        }
        return adRule;
    }

    /**
     * 保存单个广告规则缓存
     */
    public static void putAdRule(String key, PositionConfigBean adShowRule) {
        try {
            MMKV cacheMMKV = MMKVUtils.mmkvWithID("AD_CONFIG_CACHE");
            // Any exception from serializing or writing is dropped with no report, and the caller
            // cannot tell that the save failed.
            final String json = JSON.toJSONString(adShowRule);
            LogUtils.logd("ygsdk_AD_LOAD", "缓存广告配置：" + json);
            cacheMMKV.encode(key, json);
        } catch (Exception ignored) {
        }
    }

    /**
     * 异步保存单个广告规则缓存
     */
    public static void putAdRuleAsync(String key, PositionConfigBean adShowRule, Runnable runnable) {
        // Only queues a TaskDispatchRunnable built from the bean, the key and the runnable on the
        // global worker thread; this method stores nothing itself.
        ThreadUtils.runInGlobalWorkThread(new TaskDispatchRunnable(adShowRule, key, runnable));
    }

    /**
     * Writes only to positionRuleMemoryCache, replacing any earlier entry for the ID.
     */
    public static void putAdRuleOnlyMemory(String positionId, PositionConfigBean adShowRule) {
        positionRuleMemoryCache.put(positionId, adShowRule);
    }

    /**
     * limitStg 为空时返回缓存规则的 stgId
     */
    public static String getLastAdStgId(String key) {
        PositionConfigBean adRule = getAdRule(key);
        // A rule with a non-empty limitStg yields null, as does a missing or unparsable rule, so
        // callers cannot tell these cases apart.
        if (adRule != null && TextUtils.isEmpty(adRule.getLimitStg())) {
            return adRule.getStgId();
        }
        return null;
    }

    // endregion 广告位规则


    // region [全局的展示次数统计]

    // 代码位展示次数缓存Key
    private static final String CACHE_KEY_CACHE_KEY_AD_POSITION_CURRENT_SHOW_COUNT = "AD_POSITION_CURRENT_SHOW_COUNT";
    // 广告源展示次数缓存Key
    private static final String CACHE_KEY_CACHE_KEY_AD_SOURCES_SHOW_COUNT = "AD_SOURCES_SHOW_COUNT";
    // 广告类型展示次数缓存Key
    private static final String CACHE_KEY_CACHE_KEY_AD_TYPE_SHOW_COUNT = "AD_TYPE_SHOW_COUNT";

    /**
     * 代码位展示次数，无缓存时新建
     */
    @NonNull
    public static PositionShowCount adPositionCurrentShowCount() {
        PositionShowCount result = null;
        String cache = null;
        try {
            cache = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString(CACHE_KEY_CACHE_KEY_AD_POSITION_CURRENT_SHOW_COUNT);
            // Empty or missing text skips parsing and leaves result null, so a fresh record is
            // built below.
            if (!TextUtils.isEmpty(cache)) {
                result = JSON.parseObject(cache, PositionShowCount.class);
            }
        } catch (Exception e) {
            ErrorBean error = new ErrorBean();
            error.cacheContent = cache;
            error.description = "解析缓存代码位展示次数配置";
            StatisticsHelp.collectError(error);
        }
        // A fresh record takes the current time as createTime; a record read from the cache keeps
        // its stored createTime.
        if (result == null) {
            result = new PositionShowCount();
            result.createTime = System.currentTimeMillis();
            result.positionShowCountMap = new ConcurrentHashMap<>();
        }
        // Covers JSON that parsed but had no map field, so the returned record always has a
        // non-null positionShowCountMap.
        if (result.positionShowCountMap == null) {
            result.positionShowCountMap = new ConcurrentHashMap<>();
        }
        return result;
    }

    /**
     * 异步刷新代码位展示次数记录
     */
    public static void refreshRecordAdPositionCurrentShowCount(PositionShowCount count) {
        // Only submits a MultiTypeTask wrapping the count to CommonCachedExecutors; this method
        // writes nothing itself.
        CommonCachedExecutors.runInThread(new MultiTypeTask(count));
    }

    // endregion 全局的展示次数统计


    // region [队列广告展示次数统计]

    /**
     * 广告源展示次数
     */
    public static SourcesShowCount getAdSoucresShowCount() {
        SourcesShowCount result = null;
        String cache = null;
        try {
            cache = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString(CACHE_KEY_CACHE_KEY_AD_SOURCES_SHOW_COUNT);
            // Unlike the position counts, there is no empty check here; a missing key reaches the
            // default below either through a null parse result or through the catch, which also
            // reports an error.
            result = JSON.parseObject(cache, SourcesShowCount.class);
        } catch (Exception e) {
            ErrorBean error = new ErrorBean();
            error.cacheContent = cache;
            error.description = "解析缓存广告源展示次数配置";
            StatisticsHelp.collectError(error);
        }
        if (result == null) {
            result = new SourcesShowCount();
            result.createTime = System.currentTimeMillis();
            result.sourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.sourcesShowCountMap == null) {
            result.sourcesShowCountMap = new ConcurrentHashMap<>();
        }
        return result;
    }

    /**
     * 异步刷新广告源展示次数记录
     */
    public static void refreshRecordAdSourcesShowCount(SourcesShowCount sourcesShowCount) {
        // Like the position counts, the write is left to a MultiTypeTask on CommonCachedExecutors.
        CommonCachedExecutors.runInThread(new MultiTypeTask(sourcesShowCount));
    }

    /**
     * 广告类型展示次数
     */
    public static TypeShowCount getAdTypeShowCount() {
        TypeShowCount result = null;
        String cache = null;
        try {
            cache = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString(CACHE_KEY_CACHE_KEY_AD_TYPE_SHOW_COUNT);
            result = JSON.parseObject(cache, TypeShowCount.class);
        } catch (Exception e) {
            ErrorBean error = new ErrorBean();
            error.cacheContent = cache;
            error.description = "解析缓存广告类型展示次数配置";
            StatisticsHelp.collectError(error);
        }
        // A new record gets all three maps, and the checks after this fill any map a stored record
        // lacks on its own; for example, a stored record with only todayTypeShowCountMap gets
        // empty exclude and total maps while keeping its counts.
        if (result == null) {
            result = new TypeShowCount();
            result.createTime = System.currentTimeMillis();
            result.typeShowCountMap = new ConcurrentHashMap<>();
            result.excludeBingomobiTypeShowCountMap = new ConcurrentHashMap<>();
            result.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.typeShowCountMap == null) {
            result.typeShowCountMap = new ConcurrentHashMap<>();
        }
        if (result.totalTypeShowCountMap == null) {
            result.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (result.excludeBingomobiTypeShowCountMap == null) {
            result.excludeBingomobiTypeShowCountMap = new ConcurrentHashMap<>();
        }

        return result;
    }

    /**
     * 异步刷新广告类型展示次数记录
     */
    public static void refreshRecordAdTypeShowCount(TypeShowCount typeShowCount) {
        // Only submits a MultiTypeTask wrapping the type counts; nothing is written here.
        CommonCachedExecutors.runInThread(new MultiTypeTask(typeShowCount));
    }

    // endregion 队列广告展示次数统计


    // region [高价值广告池配置]

    /**
     * 获取高价值广告池的配置
     */
    public static HighEcpmPositionConfigBean getFillHighEcpmPoolConfig() {
        String cache = null;
        HighEcpmPositionConfigBean result = null;
        try {
            cache = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString("CONFIG_FILL_HIGH_ECPM_POOL", null);
            result = JSON.parseObject(cache, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorBean error = new ErrorBean();
            error.cacheContent = cache;
            error.description = "解析缓存获取高价值广告池配置";
            StatisticsHelp.collectError(error);
        }
        // No default is built here: a missing config or one that fails to parse gives null, and an
        // exception is also reported.
        return result;
    }

    /**
     * 存储高价值广告池的配置
     */
    public static void putFillHighEcpmPoolConfig(HighEcpmPositionConfigBean configBean) {
        try {
            MMKV cacheMMKV = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
            String json = JSON.toJSONString(configBean);
            // Uses the same instance and key that getFillHighEcpmPoolConfig reads; any exception
            // is dropped.
            cacheMMKV.encode("CONFIG_FILL_HIGH_ECPM_POOL", json);
        } catch (Exception ignored) {
        }
    }

    /**
     * 刷新自动策略配置缓存
     */
    public static void updateFlashCache(AutoStrategyConfig.AutoStrategyConfigTables configTables) {
        // Only delegates to AutoStrategyConfigStore and touches no MMKV key of its own.
        AutoStrategyConfigStore.updateFlashCache(configTables);
    }

    // endregion 高价值广告池配置


    // region [全局配置参数]

    /**
     * 存储所有广告源配置信息
     */
    public static void setAppSourceConfigJson(String json) {
        // Empty input is ignored, so the stored source configs are not overwritten by it; the JSON
        // is passed through AdSourceConfigCodec.convert before storing, and getAppSourceConfigJson
        // parses the stored text as an array of AdSourceIDConfig.
        if (!TextUtils.isEmpty(json)) {
            try {
                MMKV cacheMMKV = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
                cacheMMKV.encode("CONFIG_GLOBAL_CONFIG_APP_SOURCE_CONFIG", AdSourceConfigCodec.convert(json));
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * 获取所有广告源配置信息
     */
    public static Map<String, AdSourceIDConfig> getAppSourceConfigJson() {
        // Returns an empty map, never null, when nothing is stored or parsing fails, and such
        // failures are not reported.
        HashMap<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            List<AdSourceIDConfig> temps = JSON.parseArray(MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString("CONFIG_GLOBAL_CONFIG_APP_SOURCE_CONFIG"), AdSourceIDConfig.class);
            if (temps != null) {
                for (AdSourceIDConfig item : temps) {
                    String platform = item.platform;
                    if (platform != null) {
                        // Keys are upper-cased platform names, so lookups must upper-case too;
                        // items without a platform are dropped, and for items "abc" then "ABC"
                        // only the second survives under "ABC".
                        result.put(platform.toUpperCase(), item);
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 存储全局参数
     */
    public static void putGlobalConfigBean(GlobalConfigBean globalConfigBean) {
        // A null bean or one with no configs is skipped, so the stored parameters and save time
        // are kept as they were.
        if (globalConfigBean != null && globalConfigBean.configs != null && !globalConfigBean.configs.isEmpty()) {
            try {
                MMKV cacheMMKV = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
                cacheMMKV.encode("CONFIG_GLOBAL_CONFIG_NEW", JSON.toJSONString(globalConfigBean));
                // Save time in epoch milliseconds, read back by getGlobalConfigBeanCacheTime.
                cacheMMKV.encode("CONFIG_GLOBAL_CONFIG_NEW_LAST_TIME", System.currentTimeMillis());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 获取全局参数
     */
    public static GlobalConfigBean getGlobalConfigBean() {
        String result = null;
        GlobalConfigBean temp = null;
        try {
            MMKV cacheMMKV = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
            result = cacheMMKV.decodeString("CONFIG_GLOBAL_CONFIG_NEW", null);
            // On an exception the text is reported and null is returned; getGlobalConfigBeanInner
            // reads the same key but only logs.
            temp = JSON.parseObject(result, GlobalConfigBean.class);
        } catch (Exception e) {
            ErrorBean error = new ErrorBean();
            error.cacheContent = result;
            error.description = "获取全局参数";
            StatisticsHelp.collectError(error);
        }
        return temp;
    }

    /**
     * 获取全局参数更新时间
     */
    @SuppressWarnings("unused")
    public static long getGlobalConfigBeanCacheTime() {
        MMKV cacheMMKV = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
        // MMKV's decodeLong gives 0 for a missing key, so 0 means no save time has been stored.
        return cacheMMKV.decodeLong("CONFIG_GLOBAL_CONFIG_NEW_LAST_TIME");
    }

    /**
     * 获取全局参数，解析失败时只打印日志
     */
    public static GlobalConfigBean getGlobalConfigBeanInner() {
        GlobalConfigBean temp = null;
        try {
            temp = JSON.parseObject(MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG").decodeString("CONFIG_GLOBAL_CONFIG_NEW", null), GlobalConfigBean.class);
        } catch (Exception e) {
            // The stack trace and message are printed only when logging is enabled, and nothing
            // goes to StatisticsHelp.
            if (LogUtils.isLogEnable()) {
                e.printStackTrace();
                LogUtils.logw("ygsdk_AD_LOAD", "解析全局配置异常：" + e.getMessage());
            }
        }
        return temp;
    }

    /**
     * 存储产品位-物理位映射关系
     */
    public static void putPositionListConfig(Map<String, String> config) {
        try {
            // The MMKV instance ID and the key are the same string, and getPositionListConfig
            // reads the same pair.
            MMKV cacheMMKV = MMKVUtils.mmkvWithID("AD_PRODUCT_ID_TO_SCENE_AD_IDS_KEY");
            cacheMMKV.encode("AD_PRODUCT_ID_TO_SCENE_AD_IDS_KEY", JSON.toJSONString(config));
        } catch (Exception ignored) {
        }
    }


    /**
     * Returns the stored mapping, or null when parsing fails; a failure is reported with the raw
     * text.
     */
    public static Map<String, String> getPositionListConfig() {
        String cache = null;
        Map<String, String> result = null;
        try {
            cache = MMKVUtils.mmkvWithID("AD_PRODUCT_ID_TO_SCENE_AD_IDS_KEY").decodeString("AD_PRODUCT_ID_TO_SCENE_AD_IDS_KEY", null);
            // The anonymous TypeReference keeps the generic String-to-String types for Fastjson,
            // so the result is a typed HashMap.
            result = JSON.parseObject(cache, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            ErrorBean error = new ErrorBean();
            error.cacheContent = cache;
            error.description = "缓存产品位-物理位映射关系";
            StatisticsHelp.collectError(error);
        }
        return result;
    }

    /**
     * 获取自动策略配置
     */
    public static AutoStrategyConfig getAutoStrategyConfigBean() {
        // This and the next three auto-strategy methods only forward to AutoStrategyConfigStore.
        return AutoStrategyConfigStore.getConfig();
    }

    /**
     * 是否存有自动策略配置
     */
    public static boolean hasAutoStrategyConfigBean() {
        return AutoStrategyConfigStore.hasConfig();
    }


    /**
     * 存储自动策略配置
     */
    public static void putAutoStrategyConfigBean(AutoStrategyConfig autoStrategyConfig) {
        AutoStrategyConfigStore.putConfig(autoStrategyConfig);
    }

    /**
     * 更新自动策略配置条目
     */
    public static void updateAutoStrategyConfigItem(AutoStrategyConfig.AutoStrategyConfigTables autoStrategyConfig) {
        AutoStrategyConfigStore.updateConfigItem(autoStrategyConfig);
    }

    // endregion 全局配置参数


    // region [数据类定义]

    public static class PositionShowCount {
        // 创建时间
        @JSONField(name = "creationTime")
        public long createTime;
        // 统计数据
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCountMap;
    }

    /**
     * The JSONField names are the keys stored in MMKV, so renaming a Java field keeps old records
     * readable, while changing a name attribute makes the old map unreadable; the reader then
     * swaps in an empty map and the counts are lost.
     */
    public static class SourcesShowCount {
        // 创建时间
        @JSONField(name = "creationTime")
        public long createTime;
        // 统计数据
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourcesShowCountMap;
    }

    /**
     * Keys here are Integer ad types, unlike the String keys of the position and source counts,
     * and getAdTypeShowCount fills each of the three maps on its own.
     */
    public static class TypeShowCount {
        // 创建时间
        @JSONField(name = "creationTime")
        public long createTime;
        // 统计数据
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> typeShowCountMap;

        // 统计数据(排除Bingomobi)
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> excludeBingomobiTypeShowCountMap;
        // 累计曝光数据
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    // endregion 数据类定义
}
