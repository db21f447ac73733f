/*
 * Counts usable cache entries and gathers cached loaders whose ad platform is flagged as risky.
 * The two atomic flags are process-wide guards that callers can test-and-set so one abnormal check
 * or one cache-notice query runs at a time. collectLoaders writes into a map that the caller
 * supplies, so it can be called once per pool to build one combined result.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 缓存池的统计与异常检查
 */
public class AdCacheManager {

    /**
     * 异常检查进行中
     */
    public static final AtomicBoolean abnormalChecking = new AtomicBoolean(false);
    /**
     * 缓存提醒的查询进行中
     */
    public static final AtomicBoolean cacheFlag = new AtomicBoolean(false);
    public static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * 高价池中某类型的可用缓存个数
     */
    public int getCacheCount(String key, boolean highEcpmPool) {
        // The flag chooses the pool: true counts the high-eCPM pool and false counts the normal
        // pool. Either way the count leaves out expired, shown and notified entries.
        return (highEcpmPool ? AdCacheFactory.getHighEcpmPool() : AdCacheFactory.getNormalPool()).getCount(key);
    }

    /**
     * 收集平台有风险的缓存加载器，以广告位为键（同一广告位保留一个）
     */
    public static void collectLoaders(List<AdLoader> poolLoaders, ArrayMap<String, AbnormalParamResp.AbnormalParam> riskPlatforms,
                                      ArrayMap<String, AdLoader> result, String poolName) {
        // A null list adds nothing; result keeps whatever earlier calls put in it.
        if (poolLoaders == null) {
            return;
        }
        for (AdLoader loader : poolLoaders) {
            // A loader with no source, or no source type, is never collected.
            String platform = loader.getSource() != null ? loader.getSource().getSourceType() : null;
            // The platform is lower-cased with the default locale before lookup, so riskPlatforms
            // keys must be lower-case to match. The containsKey check on result keeps the first
            // loader seen per sceneAdId, so across several calls the pool passed first wins.
            if (platform != null && riskPlatforms.containsKey(platform.toLowerCase(Locale.getDefault()))
                    && !result.containsKey(loader.getSceneAdId())) {
                LogUtils.logi("ygsdk_AD_LOAD", "异常检测：" + poolName + "广告[物理位" + loader.getSceneAdId() + "代码位" + loader.getPositionId() + "]平台有风险");
                result.put(loader.getSceneAdId(), loader);
            }
        }
    }
}
