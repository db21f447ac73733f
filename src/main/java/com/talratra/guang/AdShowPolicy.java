/*
 * Decides whether an ad's material may be shown again. isShowRestricted reads repeat limits from
 * the global config, and resourceId derives a key for the material. isShownBefore looks that key
 * up in the shared MaterialCallback store, and recordShown adds it. Callers check the restriction
 * first, then isShownBefore, and record the material after showing it.
 */
package com.talratra.guang;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.material.repo.db.MaterialInfo;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import unnamed.MaterialTask;

/**
 * 重复素材不展示：服务器配置了某平台某广告位类型的限制时，同一素材展示过就不再展示
 */
public class AdShowPolicy {

    /**
     * 上次清理过期素材记录的时间
     */
    public static long lastCleanTime;

    /**
     * 该平台、广告位类型（竞价或非竞价）是否受重复素材限制
     */
    public static boolean isShowRestricted(String sourceType, int positionType, boolean isBid) {
        GlobalConfigBean config = AdConfigCache.getGlobalConfigBean();
        // A missing config at any level means no limit.
        if (config == null || config.adFrequencyConfig == null || config.adFrequencyConfig.adRepeatLimits == null) {
            return false;
        }
        for (GlobalConfigBean.AdRepeatLimit limit : config.adFrequencyConfig.adRepeatLimits) {
            // Non-bid ads match on platform and position type alone, while bid ads also need
            // limitBid. Example: isBid true with limitBid false skips this limit.
            if (TextUtils.equals(limit.sourceId, sourceType)
                    && limit.adPositionTypeList != null && limit.adPositionTypeList.contains(positionType)
                    && (!isBid || limit.limitBid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 素材标识：平台请求ID，没有时为广告主信息
     */
    public static String resourceId(AdLoader loader) {
        StatisticsAdBean bean = loader.getStatisticsAdBean();
        // getStatisticsAdBean must not return null here.
        if (!TextUtils.isEmpty(bean.getPlacementRequestId())) {
            return bean.getPlacementRequestId();
        }
        if (TextUtils.isEmpty(bean.getAdTitle()) && TextUtils.isEmpty(bean.getAdAppPackageName())) {
            return null;
        }
        // Null parts become the text null. Example: title A with package and description null
        // gives A|null|null.
        return bean.getAdTitle() + "|" + bean.getAdAppPackageName() + "|" + bean.getAdDesc();
    }

    public static boolean isShownBefore(AdLoader loader) {
        String resourceId = resourceId(loader);
        // A null key counts as never shown.
        return resourceId != null && MaterialCallback.getInstance().contains(loader.getSourceName(), resourceId);
    }

    /**
     * 记录展示的素材
     */
    public static void recordShown(AdLoader loader) {
        String resourceId = resourceId(loader);
        if (resourceId == null) {
            return;
        }
        MaterialInfo info = new MaterialInfo();
        info.sourceType = loader.getSourceName();
        info.positionType = loader.getPositionType();
        info.resourceId = resourceId;
        // The record is stamped with the wall clock, while MaterialCallback ages records against
        // TimeCompat.
        info.time = System.currentTimeMillis();
        ThreadUtils.runInGlobalWorkThread(new MaterialTask(MaterialCallback.getInstance(), info, 0));
    }
}
