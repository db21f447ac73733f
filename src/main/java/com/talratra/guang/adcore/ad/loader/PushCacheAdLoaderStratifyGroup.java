/*
 * Runs a waterfall tier whose loaders feed the cache pool instead of being shown. isReady always
 * returns false and show does nothing; callers use the pooled loaders instead. addAdLoader drops
 * loaders that do not support caching. Each successful load is put into the cache under cacheKey
 * before the base notifyLoadSucceed runs.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.StringAppendUtils;
import unnamed.StringBuilders;

/**
 * 每个分层的广告组，加载后自动缓存<br/>
 */
public class PushCacheAdLoaderStratifyGroup extends StratifyGroupBase {

    public PushCacheAdLoaderStratifyGroup(AdGroupParams params) {
        super(params);
        String prefix = "广告组";
        String mode;
        // The first matching worker mode picks the label. Only the high-value pool mode also
        // changes the tag prefix; no match leaves the label empty.
        if (targetWorker.isPushCacheMode()) {
            mode = "对比组纯缓存模式";
        } else if (targetWorker.isFillHighEcpmMode()) {
            mode = "对比组缓存广告比价模式";
        } else if (targetWorker.isFillVAdPosIdCacheMode()) {
            mode = "对比组共享虚拟位纯缓存加载模式";
        } else if (targetWorker.isFillHighEcpmPoolMode()) {
            mode = "对比组高价值广告池纯缓存加载模式";
            prefix = "高价值广告组";
        } else {
            mode = "";
        }
        AD_STRATIFY_TAG = StringBuilders.concat(prefix, "[").append(adPositionID).append("]，策略ID[")
                .append(params.getStgId()).append("],分层[")
                .append(priorityS).append("]，[")
                .append(mode).append("]：").toString();
    }

    @Override
    public boolean isReady() {
        // 加载缓存的广告组不需要判断isReady，外部调用的是这个组缓存到广告池的AdLoader
        return false;
    }

    @Override
    public void show(Activity activity, int waterfallAdId) {
        // 加载缓存的广告组不需要show，应该由广告池调用这个组缓存到广告池的AdLoader的show
    }

    @Override
    public void addAdLoader(AdLoader adLoader) {
        if (!adLoader.isSupportCache()) {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + adLoader + " 不支持缓存");
            return;
        } else {
            super.addAdLoader(adLoader);
        }
    }

    /**
     * 广告加载回调后，广告组将成功的AdLoader加入缓存池
     */
    @Override
    public void notifyLoadSucceed(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, StringAppendUtils.appendTwo(new StringBuilder(), AD_STRATIFY_TAG,
                "AdLoaderStratifyGroupPushCache autoPutCache "), isWriteLog);
        // Without a bidding observable the loader is only cached. With one, it is also removed and
        // reinserted at the head of the list, and all of this happens before the base class is
        // notified.
        if (biddingObservable == null) {
            // 直接入缓存
            autoPutCache(cacheKey, adLoader);
        } else {
            stackErrorTrackBuilder.append("call deleteAdLoader in AdLoaderStratifyGroupPushCache.onAdLoadedCompare(); ");
            deleteAdLoader(adLoader, false);
            autoPutCache(cacheKey, adLoader);
            insertFirstAdLoader(adLoader);
        }
        super.notifyLoadSucceed(adLoader);
    }

    /**
     * Always false, so this tier never takes loaders from the shared ad pool.
     */
    @Override
    public boolean checkFromShareAdPool(AdLoader adLoader) {
        // 直接返回false
        return false;
    }
}
