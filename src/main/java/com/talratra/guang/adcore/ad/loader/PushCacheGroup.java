/*
 * A bid-strategy group that only feeds the cache. It accepts loaders that support caching, stores
 * each successful loader under cacheKey, and reports itself as never ready. Its show does nothing,
 * so it never displays an ad by itself.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.utils.log.LogUtils;

public class PushCacheGroup extends BidStrategyLoader {
    public PushCacheGroup(AdGroupParams adGroupParams, PositionConfigBean positionConfigBean) {
        super(adGroupParams, positionConfigBean);
        AD_STRATIFY_TAG = new StringBuilder("Bid算法策略-广告组[")
                .append(adPositionID).append("]，策略ID[")
                .append(adGroupParams.getStgId())
                .append("],分层[").append(priorityS).append("]：").toString();
    }

    @Override
    public void addAdLoader(AdLoader adLoader) {
        // Loaders without cache support are logged and dropped, never reaching super.addAdLoader.
        if (!adLoader.isSupportCache()) {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + adLoader + " 不支持缓存");
            return;
        }
        super.addAdLoader(adLoader);
    }

    @Override
    public void notifyLoadSucceed(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "AdLoaderBStgGroupPushCache autoPutCache ", isWriteLog);
        // Without a biddingObservable the loader is only cached. With one, it is also removed and
        // reinserted at the head before the superclass is notified.
        if (biddingObservable == null) {
            autoPutCache(cacheKey, adLoader);
        } else {
            this.stackErrorTrackBuilder.append("call deleteAdLoader in AdLoaderBStgGroupPushCache.onAdLoadedCompare(); ");
            deleteAdLoader(adLoader, false);
            autoPutCache(cacheKey, adLoader);
            insertFirstAdLoader(adLoader);
        }
        super.notifyLoadSucceed(adLoader);
    }

    @Override
    public boolean checkFromShareAdPool(AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean shouldUseStrategy() {
        return true;
    }

    @Override
    public boolean isReady() {
        // Always false, so callers checking readiness never select this group for showing.
        return false;
    }

    @Override
    public void show(Activity activity, int viewId) {

    }
}
