/*
 * Holds a comparison strategy group that does not use the automatic strategy and passes showing to
 * CompareAdLoaderStratifyGroup.showCompareGroup. isReady looks for a succeeded loader in this
 * group. If that loader is cache-backed and already consumed, it is replaced with a fresh one from
 * the cache and the check repeats. Only when the group has no succeeded loader at all does
 * readiness fall through to the next group.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 描述：比较策略组
 */
public class CompareGroup extends AutoStrategyLoader {

    public CompareGroup(AdGroupParams pAdLoaderParams, PositionConfigBean pAdPositionConfig) {
        super(pAdLoaderParams, pAdPositionConfig);
        AD_STRATIFY_TAG = "自动策略-广告组[" + adPositionID + "]，策略ID[" + pAdLoaderParams.getStgId() + "],分层[" + priorityS + "]：";
    }

    @Override
    public boolean shouldUseStrategy() {
        return false;
    }

    @Override
    public void show(Activity activity, int index) {
        CompareAdLoaderStratifyGroup.showCompareGroup(this, activity, index);
    }

    @Override
    public boolean isReady() {
        AdLoader adLoader = findSucceedLoader(true);
        if (adLoader != null) {
            // A loader is treated as stale when it came from a cache, VAD request or high-eCPM
            // pool and has already been handed to a show or still sits in CacheEntry.
            if ((adLoader.isCache() || adLoader.isVADPosIdRequest() || adLoader.isHighEcpmPoolCache()) && (adLoader.isHasTransferShow() || CacheEntry.isInCacheEntry(adLoader))) {
                // The flag picks the high-eCPM pool when the stale loader came from it.
                final AdLoader cacheLoader = autoGetCache(adLoader.isHighEcpmPoolCache());
                if (cacheLoader != null) {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cacheLoader.getPositionId(), isWriteLog);
                    stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.isReady(); ");
                    deleteAdLoader(adLoader);
                    insertFirstAdLoader(cacheLoader);
                    // The recursive call rechecks with the new first loader, so a replacement that
                    // is also stale triggers another swap.
                    return isReady();
                }
                // A stale loader with no cached replacement makes this group not ready, without
                // asking the next group.
                return false;
            }
            return true;
        }
        if (nextAdLoaderStratifyGroup != null) {
            return nextAdLoaderStratifyGroup.isReady();
        }
        return false;
    }
}
