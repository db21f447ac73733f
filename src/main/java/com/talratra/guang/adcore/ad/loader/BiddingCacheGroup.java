/*
 * Bidding group variant that never shows ads and instead feeds bidding results into the cache
 * pool, filtered by an ecpm threshold from targetWorker. The constructor builds a log tag from the
 * worker's cache mode. checkEcpmThreshold is the one gate shared by handleCompareResult,
 * addAdLoadedSuccessCount and autoPutCache, so a rejected loader is neither counted toward
 * fill_count nor cached nor reinserted.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.LogExtraLogger;
import unnamed.LogAppendUtils;

/**
 * 竟价组-竟价缓存模式
 */
public class BiddingCacheGroup extends BiddingStratifyGroup {

    public BiddingCacheGroup(AdGroupParams adGroupParams) {
        super(adGroupParams);
        // Mode checks run in this order and the first true one wins; if none holds, strMode stays
        // empty.
        String strMode = "";

        String strGroup = "广告组";
        if (targetWorker.isPushCacheMode()) {
            strMode = "竞价组纯缓存模式";
        } else if (targetWorker.isFillHighEcpmMode()) {
            strMode = "竞价组缓存广告比价模式";
        } else if (targetWorker.isFillVAdPosIdCacheMode()) {
            strMode = "竞价组共享虚拟位纯缓存加载模式";
        } else if (targetWorker.isFillHighEcpmPoolMode()) {
            strMode =  "竞价组高价值广告池纯缓存加载模式";
            strGroup =  "高价值广告组";
        }

        // The prefix reads adPositionID and priorityS, so the super constructor must already have
        // set them.
        AD_STRATIFY_TAG = strGroup + "[" + adPositionID + "]，策略ID[" +
                adGroupParams.getStgId() + "],分层[" + priorityS + "]，" +
                "[" + strMode + "]：";
    }

    /**
     * 是否为竟价模式或多层模式的广告
     */
    public final boolean isBiddingOrMultilevel(AdLoader adLoader) {
        // Only bidding or multilevel loaders face the threshold; null gives false, so the
        // overrides below fall through to the parent.
        return adLoader != null && (adLoader.isBiddingMode() || adLoader.isMultilevelMode());
    }

    /**
     * 是否符合阈值，如果满足加载条件，则这个竟价缓存广告源会被丢弃，不会进入缓存池
     * @return true：加载条件，不放缓存池
     *         false：不满足条件，可放缓存池
     */
    public final boolean checkEcpmThreshold(AdLoader adLoader) {
        double ecpm = adLoader.getEcpm();
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "竟价组广告源ecpm，" + ecpm);
        if (targetWorker.isFillHighEcpmMode()) {
            // A null lowest ecpm falls back to 0, so only loaders at or below 0 are rejected.
            double ecpmThreshold = 0L;
            if (targetWorker.getLowestEcmp() != null) {
                ecpmThreshold = targetWorker.getLowestEcmp();
            }
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "缓存竟价Ecpm阈值：" + ecpmThreshold);
            // Inclusive: with a lowest ecpm of 50, a loader at exactly 50 is rejected.
            return ecpm <= ecpmThreshold;
        } else if (targetWorker.isFillHighEcpmPoolMode()) {
            Double ecpmThreshold = targetWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "高价池Ecpm阈值：" + ecpmThreshold);
            // Strict, unlike the branch above: with a threshold of 50, a loader at 50 passes; a
            // null threshold lets every loader pass.
            return ecpmThreshold != null && ecpm < ecpmThreshold;
        }

        return false;
    }

    /**
     * 竞价组service多加了一次ecpm阈值判断的逻辑
     * @param input 需要对比的参数ecpm
     * @param comparator 来比较的参数ecpm
     */
    @Override
    public void handleCompareResult(AdLoader input, AdLoader comparator) {

        if (input != null) {
            double ecpm = input.getEcpm();
            String TAG = AD_LOG_TAG;
            LogUtils.logi(TAG, AD_STRATIFY_TAG + "回调出去前的最终处理");
            // The loader is removed from the group in both branches; only when it clears the
            // threshold is it also cached and put back at the front.
            if (checkEcpmThreshold(input)) {
                if (targetWorker.isFillHighEcpmMode()) {
                    stackErrorTrackBuilder.append("call deleteAdLoader in BiddingCacheGroup.biddingEcpmMoreThanTheCompare(); 1 ");
                    LogExtraLogger.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG,
                            "缓存竟价模式，竟价组广告源ecpm比缓存ecpm低，丢弃", TAG);
                } else if (targetWorker.isFillHighEcpmPoolMode()) {
                    stackErrorTrackBuilder.append("call deleteAdLoader in BiddingCacheGroup.biddingEcpmMoreThanTheCompare(); 2 ");
                    StringBuilder sb = new StringBuilder();
                    sb.append(AD_STRATIFY_TAG).append("高阶竟价组广告源:").append(input.positionId).append(" ecpm ").append(ecpm);
                    LogAppendUtils.appendAndLog(sb, " 比阈值Ecpm低，丢弃", TAG);
                }
                deleteAdLoader(input);//丢弃
            } else {
                stackErrorTrackBuilder.append("call deleteAdLoader in BiddingCacheGroup.biddingEcpmMoreThanTheCompare(); 3 ");
                deleteAdLoader(input);
                // autoPutCache runs the threshold check again, which passes because
                // checkEcpmThreshold just returned false.
                autoPutCache(cacheKey, input);//放cacheKey池
                insertFirstAdLoader(input);
            }
        }

    }

    /**
     * 不在此展示广告
     * @param activity  从哪个界面开始跳转
     * @param actionType 从哪里展示
     */
    @Override
    public void show(Activity activity, int actionType) {
    }

    /**
     * 是否有可用竞价成功的缓存广告
     */
    @Override
    public boolean isReady() {
        // Always false, so this group never reports a showable ad.
        return false;
    }

    /**
     * 是否符合阈值，如果满足加载条件，则不会被统计
     */
    @Override
    public void addAdLoadedSuccessCount(AdLoader adLoader) {
        LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检查fill_count计数");
        // Returning before the parent call keeps rejected loaders out of fill_count.
        if (isBiddingOrMultilevel(adLoader) && checkEcpmThreshold(adLoader)) {
            LogUtils.logw(AD_LOG_TAG, AD_STRATIFY_TAG + "竟价组广告[" + adLoader.getSceneAdId() + ", "  +
                    adLoader.getPositionId() + ", " + adLoader.getEcpm() + "]不满足阈值条件，不计入[fill_count]");
            return;
        }

        super.addAdLoadedSuccessCount(adLoader);
    }

    /**
     * 是否满足阈值，如果满足条件，则不放缓存池
     */
    @Override
    public void autoPutCache(String cacheKey, AdLoader adLoader) {
        LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检查是否放缓存池");
        // Rejected loaders stop here; every other loader goes through the parent's caching.
        if (isBiddingOrMultilevel(adLoader) && checkEcpmThreshold(adLoader)) {
            LogUtils.logw(AD_LOG_TAG, AD_STRATIFY_TAG + "竟价组广告[" + adLoader.getSceneAdId() + ", "  +
                    adLoader.getPositionId() + ", " + adLoader.getEcpm() + "]不满足阈值条件，不放缓存池");
            return;
        }

        super.autoPutCache(cacheKey, adLoader);
    }

    /**
     * 不从共享广告池获取
     */
    @Override
    public boolean checkFromShareAdPool(AdLoader adLoader) {
        return false;
    }
}
