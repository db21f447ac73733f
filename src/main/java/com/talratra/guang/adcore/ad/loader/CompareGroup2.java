/*
 * A bid-strategy group that reports shouldUseStrategy as false and hands showing to
 * CompareAdLoaderStratifyGroup.showCompareGroup. Its isReady checks this group's succeeded loader,
 * swapping in a cached one and rechecking when the current one is spent. When nothing succeeded
 * here, readiness is passed down the chain to nextAdLoaderStratifyGroup.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.base.utils.log.LogUtils;

public class CompareGroup2 extends BidStrategyLoader {
    public CompareGroup2(AdGroupParams adGroupParams, PositionConfigBean positionConfigBean) {
        super(adGroupParams, positionConfigBean);
        AD_STRATIFY_TAG = new StringBuilder("Bid算法策略-广告组[")
                .append(adPositionID).append("]，策略ID[")
                .append(adGroupParams.getStgId())
                .append("],分层[").append(priorityS).append("]：").toString();
    }

    @Override
    public boolean isReady() {
        AdLoader successLoader = findSucceedLoader(true);
        if (successLoader != null) {
            // Ready if the loader is a fresh real-time one, or if a cache-sourced one is neither
            // shown nor occupied in CacheEntry.
            if ((!successLoader.isCache() && !successLoader.isVADPosIdRequest() && !successLoader.isHighEcpmPoolCache())
                    || (!successLoader.isHasTransferShow() && !CacheEntry.isInCacheEntry(successLoader))) {
                return true;
            }
            // 当前广告不可用，尝试从缓存重新获取
            AdLoader cachedLoader = autoGetCache(successLoader.isHighEcpmPoolCache());
            if (cachedLoader != null) {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cachedLoader.getPositionId(), isWriteLog);
                stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.isReady(); ");
                deleteAdLoader(successLoader);
                insertFirstAdLoader(cachedLoader);
                return isReady();
            }
            // A spent loader with no cached replacement returns false without consulting the next
            // group.
            return false;
        }
        // Only when no loader in this group succeeded is the next group in the chain asked.
        if (this.nextAdLoaderStratifyGroup != null) {
            return this.nextAdLoaderStratifyGroup.isReady();
        }
        return false;
    }

    @Override
    public boolean shouldUseStrategy() {
        return false;
    }

    @Override
    public void show(Activity activity, int viewId) {
        CompareAdLoaderStratifyGroup.showCompareGroup(this, activity, viewId);
    }
}
