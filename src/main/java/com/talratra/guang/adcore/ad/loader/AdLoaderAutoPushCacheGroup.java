/*
 * Keeps a strategy group that exists only to fill the cache. It admits only loaders that support
 * caching. Each successful load is pushed into the cache under cacheKey, and when loadedCallback
 * is set that loader also moves to the front of the group. The group never reports itself ready
 * and its show does nothing, so ads are displayed from the cache by other groups.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 描述：自动播放缓存策略组
 */
public class AdLoaderAutoPushCacheGroup extends AutoStrategyLoader {

    public AdLoaderAutoPushCacheGroup(AdGroupParams pAdLoaderParams, PositionConfigBean pAdPositionConfig) {
        super(pAdLoaderParams, pAdPositionConfig);
        AD_STRATIFY_TAG = "自动策略-广告组[" + adPositionID + "]，策略ID[" + pAdLoaderParams.getStgId() + "],分层[" + priorityS + "]：";
    }

    @Override
    public boolean checkFromShareAdPool(final AdLoader adLoader) {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean shouldUseStrategy() {
        return true;
    }

    @Override
    public void show(Activity activity, int index) {
        //not use
    }

    @Override
    public void addAdLoader(AdLoader adLoader) {
        // Loaders that cannot be cached are logged and dropped here, so every member of this group
        // supports caching.
        if (!adLoader.isSupportCache()) {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + adLoader + " 不支持缓存");
            return;
        }
        super.addAdLoader(adLoader);
    }

    @Override
    public void notifyLoadSucceed(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "AdLoaderAutoWtfGroupPushCache autoPutCache ", isWriteLog);
        // With no callback the loader is only cached in place; with one, it is removed (second
        // argument false), cached, then reinserted first.
        if (loadedCallback == null) {
            autoPutCache(cacheKey, adLoader);
        } else {
            stackErrorTrackBuilder.append("call deleteAdLoader in AdLoaderAutoWtfGroupPushCache.onAdLoadedCompare(); ");
            deleteAdLoader(adLoader, false);
            autoPutCache(cacheKey, adLoader);
            insertFirstAdLoader(adLoader);
        }
        // The parent's success handling runs in both branches, after the cache write.
        super.notifyLoadSucceed(adLoader);
    }

}
