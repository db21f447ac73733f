/*
 * Decides readiness for one waterfall tier and shows an ad from it, comparing the tier's realtime
 * result against the shared cache pool. isReady looks at the first succeeded loader and swaps out
 * a cached loader that was already shown or is held by a cache entry. With no succeeded loader it
 * defers to nextAdLoaderStratifyGroup. showCompareGroup is static and takes the tier as a
 * parameter, so it works on any StratifyGroupBase. It chooses between timed-out bids, pool ads and
 * the realtime ad, then either shows the object built by toEntity, passes to the next tier, or
 * reports failure through listener.onAdShowFailed.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.base.utils.log.LogUtils;

import unnamed.AdLogHelper;
import unnamed.AdTagBuilder;
import unnamed.LogExtraLogger;
import unnamed.StringBuilderFactory;

/**
 * 每个分层的广告比对组<br/>
 */
public class CompareAdLoaderStratifyGroup extends StratifyGroupBase {

    public CompareAdLoaderStratifyGroup(AdGroupParams params) {
        super(params);
        // The tag combines position ID, strategy ID and tier priority, and prefixes every log line
        // this tier writes.
        AD_STRATIFY_TAG = AdTagBuilder.buildTag(StringBuilderFactory.newStringBuilder("广告组[").append(adPositionID)
                .append("]，策略ID[").append(params.getStgId())
                .append("],分层["), priorityS, "]：");
    }

    @Override
    public boolean isReady(){

        // When this tier has no succeeded loader, readiness is decided entirely by the next tier
        // in the chain.
        AdLoader loader = findSucceedLoader(true);
        if (loader != null) {
            // 缓存的广告必须判断是否已展示过或已被缓存占用
            if((loader.isCache() || loader.isVADPosIdRequest() || loader.isHighEcpmPoolCache()) &&
                    (loader.isHasTransferShow() || CacheEntry.isInCacheEntry(loader))){
                // 重新从缓存获取
                AdLoader recacheAdLoader = autoGetCache(loader.isHighEcpmPoolCache());
                // The stale loader is removed and the replacement put at the head, then isReady
                // runs again so the replacement passes the same shown and cache-entry check; the
                // recursion stops when autoGetCache returns null or a loader that passes.
                if (recacheAdLoader != null) {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，"
                            + recacheAdLoader.getPositionId(), isWriteLog);
                    stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.isReady(); ");
                    deleteAdLoader(loader);
                    insertFirstAdLoader(recacheAdLoader);
                    return isReady();
                } else {
                    // This branch returns false without consulting nextAdLoaderStratifyGroup.
                    return false;
                }
            }

            return true;
        } else if (nextAdLoaderStratifyGroup != null) {
            return nextAdLoaderStratifyGroup.isReady();
        }
        return false;
    }

    @Override
    public void show(Activity activity, int waterfallAdId) {
        showCompareGroup(this, activity, waterfallAdId);
    }

    /**
     * 展示比价分层广告
     *
     * @param stratifyGroup 当前分层
     */
    public static void showCompareGroup(StratifyGroupBase stratifyGroup, Activity activity, int waterfallAdId) {
        LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "调用show");
        // 查询已完成厂商（展示前有效性验证）
        AdLoader existLoader = stratifyGroup.getSucceedLoader(true);

        // 选择最优的超时bid广告
        AdLoader bestTimeOutBidAdLoader = null;
        // Picks the best timed-out bid by highest eCPM, then higher priorityS, then higher
        // weightL; a full tie keeps the earlier entry. For example, A(ecpm 10, p 1, w 5) loses to
        // B(10, 2, 1), and B loses to C(10, 2, 3).
        for (AdLoader adLoader : stratifyGroup.timeoutList) {
            if (bestTimeOutBidAdLoader == null) {
                bestTimeOutBidAdLoader = adLoader;
            } else {
                if (bestTimeOutBidAdLoader.getEcpm() == adLoader.getEcpm()) {
                    if (bestTimeOutBidAdLoader.getPriorityS() == adLoader.getPriorityS()) {
                        if (bestTimeOutBidAdLoader.getWeightL() < adLoader.getWeightL()) {
                            bestTimeOutBidAdLoader = adLoader;
                        }
                    } else if (bestTimeOutBidAdLoader.getPriorityS() < adLoader.getPriorityS()) {
                        bestTimeOutBidAdLoader = adLoader;
                    }
                } else if (bestTimeOutBidAdLoader.getEcpm() < adLoader.getEcpm()) {
                    bestTimeOutBidAdLoader = adLoader;
                }
            }
        }
        // The refresh runs whenever timed-out loaders exist, whether or not the best one is used
        // later.
        if (stratifyGroup.timeoutList.size() > 0) {
            stratifyGroup.getTargetWorker().refreshCacheToAdCachePool(stratifyGroup.cacheKey);
        }

        // 若无实时请求缓存的广告，从广告缓存池获取缓存
        if (existLoader == null) {
            // Only the first pool result is used. Taking it marks the tier as loaded and puts that
            // loader at the head of the list, so later lookups on this tier find it.
            AdLoader[] cacheAdLoaders = AdCacheSelector.selectCacheLoaders(stratifyGroup.adPositionID, stratifyGroup.targetWorker,
                    null, true, false);
            if (cacheAdLoaders.length > 0) {
                existLoader = cacheAdLoaders[0];
            }

            if (existLoader != null) {
                stratifyGroup.loadSucceed = true;
                stratifyGroup.insertFirstAdLoader(existLoader);
            } else {
                AdLogHelper.appendAndLog(new StringBuilder(), stratifyGroup.AD_STRATIFY_TAG, "缓存池无可用广告",
                        stratifyGroup.AD_LOG_TAG);
            }
        }

        if (existLoader != null) {
            // The loader is attached to this tier before showing, so the show flow it starts
            // refers back to this group.
            existLoader.setParentAdLoaderStratifyGroup(stratifyGroup);
            LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "加载成功，调用AdLoader.show");
            // 检测对象是否已展示过或命中缓存
            boolean hasTransferShow = existLoader.isHasTransferShow();
            boolean isLoadByCache = CacheEntry.isInCacheEntry(existLoader);
            // 未展示过且未命中缓存时，按展示策略检查是否重复展示
            if (!hasTransferShow && !isLoadByCache
                    && AdShowPolicy.isShowRestricted(
                    existLoader.getSource().getSourceType(), existLoader.getPositionType(),
                    existLoader.getPriorityS() == 0)) {
                // This check runs only for a loader not yet shown and not in a cache entry, and
                // only when AdShowPolicy restricts its source and position type (the last argument
                // says whether priorityS is 0). A repeat found here is treated exactly like an
                // already-shown ad.
                if (stratifyGroup.checkAdShowRepeat(existLoader)) {
                    hasTransferShow = true;
                }
            }
            // An unusable loader is replaced by the best timed-out bid if there is one, otherwise
            // by autoGetCache. When autoGetCache returns the same instance it means nothing
            // cached, so it counts as no replacement.
            if (hasTransferShow || isLoadByCache) {
                ErrorInfo errorInfo = stratifyGroup.generateErrorInfo(existLoader, hasTransferShow, isLoadByCache);
                LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + errorInfo.getMessage() + "，" + existLoader.getPositionId());
                if (bestTimeOutBidAdLoader != null) {
                    stratifyGroup.timeoutList.remove(bestTimeOutBidAdLoader);
                    LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG
                            + "从超时列表获取Bidding广告成功，" + bestTimeOutBidAdLoader.getPositionId(), stratifyGroup.isWriteLog);
                } else {
                    stratifyGroup.deleteAdLoader(existLoader);
                    AdLoader existCache = stratifyGroup.autoGetCache(existLoader.isHighEcpmPoolCache(), true);
                    // 若autoGetCache返回原实例则代表缓存中不存在缓存
                    existCache = existCache == existLoader ? null : existCache;
                    if (existCache != null) {
                        LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG
                                + "重新从缓存获取成功，" + existCache.getPositionId(), stratifyGroup.isWriteLog);
                    }
                    bestTimeOutBidAdLoader = existCache;
                }
                // A replacement goes to the head and the tier's show runs again. For this class
                // that re-enters showCompareGroup with the replacement as the succeeded loader.
                if (bestTimeOutBidAdLoader != null) {
                    LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG
                            + "重新从缓存获取成功，" + bestTimeOutBidAdLoader.getPositionId());
                    stratifyGroup.stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.show(); 1 ");
                    stratifyGroup.deleteAdLoader(existLoader, false);
                    stratifyGroup.insertFirstAdLoader(bestTimeOutBidAdLoader);
                    stratifyGroup.show(activity, waterfallAdId);
                } else {
                    LogUtils.logi(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "获取不到缓存的AdLoader返回展示失败");
                    // The failure statistic uses the error code and message joined by a hyphen,
                    // taken from the same ErrorInfo that goes to the listener.
                    String code = errorInfo.getCode() + "-" + errorInfo.getMessage();
                    existLoader.showFailStatMaybeMultiple(stratifyGroup.getTargetWorker(), code);
                    if (stratifyGroup.listener != null) {
                        stratifyGroup.listener.onAdShowFailed(errorInfo);
                    }
                }
                return;
            }

            // 检测缓存池是否有更高价值的广告
            LogUtils.logd(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "展示本次实时请求的广告，" +
                    "尝试从缓存池拿更高ecpm的广告 " + existLoader.getPositionId());
            AdLoader cachedLoader;

            // The impression-limit flag is passed to both pool queries, so the pool search
            // accounts for whether existLoader has a limit configured.
            boolean hasImpLimit = ImpressionLimiter.hasLimitConfig(existLoader);
            // With the flag off, only one higher-eCPM pool ad is sought and there is no bidding
            // feedback. With it on, the top two are fetched and the winner is reported through
            // BiddingFeedbackControl.
            if (!stratifyGroup.isAllBidAdPutCacheEnable) {
                cachedLoader = stratifyGroup.getHigherEcpmAdInCachePool(existLoader, hasImpLimit);
                if (cachedLoader != null) {
                    // 放弃当前请求的广告，去展示缓存池的广告，并保存当前请求的广告
                    stratifyGroup.stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.show(); 2 ");
                    stratifyGroup.deleteAdLoader(existLoader);
                    stratifyGroup.insertFirstAdLoader(cachedLoader);
                    // A realtime loader displaced by a pool ad is not discarded: it is put into
                    // the cache under cacheKey and the pool is refreshed. A loader that already
                    // came from cache is not put back.
                    if (!existLoader.isCache()) {
                        stratifyGroup.autoPutCache(stratifyGroup.cacheKey, existLoader);
                        stratifyGroup.getTargetWorker().refreshCacheToAdCachePool(stratifyGroup.cacheKey);
                    }
                    LogUtils.logd(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "检测到缓存池的广告，" +
                            "ecpm: " + cachedLoader.getEcpm() + " 比当前广告ecpm: " + existLoader.getEcpm() + " 高，" +
                            "优先展示缓存的广告");
                } else {
                    // 如果命中展示限制频控的广告，返回展示失败
                    if (ImpressionLimiter.isLimited(existLoader)) {
                        // Limited and no better pool ad: the show fails with -500. A realtime
                        // loader is moved into the cache, while a cache-sourced one has its
                        // reference count lowered, and loadSucceed is reset so the tier no longer
                        // counts as loaded.
                        LogUtils.logw(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG +
                                "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败");
                        StatisticsHelp.adShowDurationLimit(existLoader.getStatisticsAdBean(), 1);
                        if (!existLoader.isCache()) {
                            stratifyGroup.stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.show(); 3 ");
                            stratifyGroup.deleteAdLoader(existLoader);
                            stratifyGroup.autoPutCache(stratifyGroup.cacheKey, existLoader);
                            stratifyGroup.getTargetWorker().refreshCacheToAdCachePool(stratifyGroup.cacheKey);
                        } else {
                            LogUtils.logd(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG +
                                    "修正引用计数，减一");
                            existLoader.decrementRefCount();
                        }
                        stratifyGroup.loadSucceed = false;
                        if (stratifyGroup.listener != null) { // 回调showFailed
                            stratifyGroup.listener.onAdShowFailed(new ErrorInfo(-500, "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败"));
                        }
                        return;
                    }

                    // 继续展示本次实时请求的广告，缓存池没有更高价值的广告
                    cachedLoader = existLoader;
                    // Here cachedLoader equals existLoader, so the final bid-limit check and the
                    // display below apply to the realtime ad.
                    LogExtraLogger.appendAndLog(new StringBuilder(), stratifyGroup.AD_STRATIFY_TAG,
                            "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告", stratifyGroup.AD_LOG_TAG);
                }
            } else {
                // 支持所有Bid入缓存池，取缓存池ecpm排名前二的广告
                AdLoader[] cachedLoaders = stratifyGroup.getTopTwoEcpmAdInCachePool(existLoader, hasImpLimit);
                // Index 0 is the pool ad to show instead and index 1 the runner-up. Either may be
                // null; the runner-up is passed on to the win feedback as is.
                cachedLoader = cachedLoaders[0];
                AdLoader secondaryLoader = cachedLoaders[1];

                if (cachedLoader != null) {
                    // 放弃当前请求的广告，去展示缓存的广告
                    if (existLoader.isCache()) {
                        // In this path a cache-sourced loader that is being abandoned has its
                        // reference count lowered before it is removed.
                        existLoader.decrementRefCount();
                    }
                    stratifyGroup.stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.show(); 4 ");
                    stratifyGroup.deleteAdLoader(existLoader);
                    stratifyGroup.insertFirstAdLoader(cachedLoader);
                    if (!existLoader.isCache()) {
                        stratifyGroup.autoPutCache(stratifyGroup.cacheKey, existLoader);
                        stratifyGroup.getTargetWorker().refreshCacheToAdCachePool(stratifyGroup.cacheKey);
                    }
                    // A limited realtime loader is still recorded in the duration-limit statistic
                    // even though a pool ad replaces it.
                    if (ImpressionLimiter.isLimited(existLoader)) {
                        StatisticsHelp.adShowDurationLimit(existLoader.getStatisticsAdBean(), 1);
                    }
                    LogUtils.logd(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG + "检测到缓存池的广告，" +
                            "ecpm: " + cachedLoader.getEcpm() + " 比当前广告ecpm: " + existLoader.getEcpm() + " 高，" +
                            "优先展示缓存的广告");
                } else {
                    // 如果命中展示限制频控的广告，返回展示失败
                    if (ImpressionLimiter.isLimited(existLoader)) {
                        LogUtils.logw(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG +
                                "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败");
                        StatisticsHelp.adShowDurationLimit(existLoader.getStatisticsAdBean(), 1);
                        if (!existLoader.isCache()) {
                            stratifyGroup.stackErrorTrackBuilder.append("call deleteAdLoader in CompareGroup.show(); 5 ");
                            stratifyGroup.deleteAdLoader(existLoader);
                            stratifyGroup.autoPutCache(stratifyGroup.cacheKey, existLoader);
                            stratifyGroup.getTargetWorker().refreshCacheToAdCachePool(stratifyGroup.cacheKey);
                        } else {
                            LogUtils.logd(stratifyGroup.AD_LOG_TAG, stratifyGroup.AD_STRATIFY_TAG +
                                    "修正引用计数，减一");
                            existLoader.decrementRefCount();
                        }
                        stratifyGroup.loadSucceed = false;
                        if (stratifyGroup.listener != null) { // 回调showFailed
                            stratifyGroup.listener.onAdShowFailed(new ErrorInfo(-500, "实时请求，触发展示限制行为，又没找到可用的缓存，回调为失败"));
                        }
                        return;
                    }

                    // 继续展示本次实时请求的广告，缓存池没有更高价值的广告
                    cachedLoader = existLoader;
                    LogExtraLogger.appendAndLog(new StringBuilder(), stratifyGroup.AD_STRATIFY_TAG,
                            "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告", stratifyGroup.AD_LOG_TAG);
                }

                // 胜利者回传
                if (stratifyGroup.getTargetWorker() != null
                        && !stratifyGroup.getTargetWorker().isBidEcpmLimit(null, cachedLoader)) {
                    // The feedback gets the winner (possibly existLoader itself), the realtime
                    // loader and the runner-up. It is sent only when a worker exists and the
                    // winner is not bid-eCPM limited.
                    BiddingFeedbackControl.winBackControl(cachedLoader, existLoader, secondaryLoader);
                }
            }
            // Both paths meet here. With no worker, or a bid-eCPM-limited winner, nothing is shown
            // and callbackWhenBidEcpmLimit handles the outcome.
            if (stratifyGroup.getTargetWorker() == null
                    || stratifyGroup.getTargetWorker().isBidEcpmLimit(null, cachedLoader)) {
                stratifyGroup.callbackWhenBidEcpmLimit(cachedLoader);
                return;
            }
            // 复制一次要展示的广告
            AdLoader copiedAdLoader = cachedLoader.toEntity(stratifyGroup.context,
                    stratifyGroup.getTargetWorker(), stratifyGroup.params, stratifyGroup.sessionId, stratifyGroup.listener);
            copiedAdLoader.setParentAdLoaderStratifyGroup(stratifyGroup);
            copiedAdLoader.show(activity, waterfallAdId);
        } else if (stratifyGroup.nextAdLoaderStratifyGroup != null) {
            AdLogHelper.appendAndLog(new StringBuilder(), stratifyGroup.AD_STRATIFY_TAG,
                    "加载失败，调用下一个AdLoaderStratifyGroup.show", stratifyGroup.AD_LOG_TAG);
            stratifyGroup.nextAdLoaderStratifyGroup.show(activity, waterfallAdId);
        } else {
            AdLogHelper.appendAndLog(new StringBuilder(), stratifyGroup.AD_STRATIFY_TAG,
                    "加载失败，回调", stratifyGroup.AD_LOG_TAG);
            stratifyGroup.loadSucceed = false;
            int code;
            String message;
            // On the last tier, hasUploadUnit for this session selects code 509 (no fill);
            // otherwise code 500 (source load timeout) is reported.
            if (stratifyGroup.getTargetWorker().hasUploadUnit(stratifyGroup.sessionId)) {
                // 没有广告填充
                code = 509;
                message = "没有广告填充";
            } else {
                code = 500;
                message = "广告源加载超时";
            }

            if (stratifyGroup.listener != null) {
                // 回调showFailed
                stratifyGroup.listener.onAdShowFailed(new ErrorInfo(code, message));
            }
        }
    }
}
