/*
 * Holds one process-wide instance, created lazily with double-checked locking on the volatile
 * field. Its map ties each session ID to the StatisticsAdBean saved for it; saveAdShowRecord
 * stores or replaces an entry and getStatisticsAdBean looks it up.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;

/**
 * 说明：单例缓存，用于记录此次启动的广告展示记录
 */
public class AdShowedCache {
    /**
     * Volatile so the double-checked read in getInstance never sees a partly built instance.
     */
    public static volatile AdShowedCache instance;

    /**
     * 每个sessionID对应的广告统计数据
     * [sessionID, StatisticsAdBean]
     */
    public LinkedTreeMap<String, StatisticsAdBean> showedRecords = new LinkedTreeMap<>();

    public static AdShowedCache getInstance() {
        if (instance == null) {
            synchronized (AdShowedCache.class) {
                if (instance == null) {
                    instance = new AdShowedCache();
                }
            }
        }
        return instance;
    }

    /**
     * 根据SessionId 获取缓存的广告统计数据
     */
    public StatisticsAdBean getStatisticsAdBean(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        // Returns null for an unknown ID as well as for an empty one.
        return showedRecords.get(sessionId);
    }

    /**
     * 缓存广告展示的统计数据
     */
    public void saveAdShowRecord(String sessionId, StatisticsAdBean statisticsAdsBean) {
        // Saving under an existing session ID replaces the earlier bean, and an empty ID is not
        // rejected here, although getStatisticsAdBean returns null for empty IDs without looking.
        showedRecords.put(sessionId, statisticsAdsBean);
    }
}
