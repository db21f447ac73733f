/*
 * Serves ads from a cache instead of requesting them, either in pure cache mode or in shared
 * virtual-position mode. A group is built around one cached loader by addCacheAdLoader. load posts
 * a CacheStratifyTask to the UI thread, and child callbacks reach dispatchLoadResult, which
 * records loadSucceed and posts another task. isReady, getSucceedLoader and show all consult
 * loadSucceed and the firstAdLoader chain. When the current ad can no longer be shown, they swap
 * in a replacement through autoGetCache, deleteAdLoader and insertFirstAdLoader. show may instead
 * prefer a higher-ecpm ad from the cache pool, putting the displaced real-time ad back into the
 * pool before showing the chosen one as an entity.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.AdShowPolicy;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import unnamed.AdLogHelper;
import unnamed.CacheStratifyTask;

/**
 * 从缓存获取广告的分层组（纯缓存加载模式或共享虚拟位加载模式）。
 */
public class CacheStratifyGroup extends AbstractAdLoaderStratifyGroup {

    public CacheStratifyGroup(AdGroupParams params) {
        super(params);
        // The mode label depends on targetWorker.isVAdPosIdRequestMode(), so the same class logs
        // as either shared virtual-position or pure cache mode.
        final String gcmTag = targetWorker.isVAdPosIdRequestMode() ? "[共享虚拟位加载模式]" : "[纯缓存加载模式]";
        // The resulting prefix has the shape "广告组[pos]，策略ID[stg],分层[prio]，[mode]：" and starts
        // every log line this group writes.
        AD_STRATIFY_TAG = new StringBuilder()
                .append("广告组[" + adPositionID + "]，策略ID[" + params.getStgId() + "]")
                .append(",分层[" + priorityS + "]，" + gcmTag + "：")
                .toString();
    }

    /**
     * 构建只包含一个缓存广告的分层组。
     */
    public static CacheStratifyGroup addCacheAdLoader(AdGroupParams p, AdLoader onlyCache) {
        CacheStratifyGroup group = new CacheStratifyGroup(p);
        // The single cached loader is both head and tail of the chain, so the group holds exactly
        // one loader.
        group.firstAdLoader = onlyCache;
        group.lastAdLoader = onlyCache;
        // A loader with no parent, or whose parent is not a CacheStratifyGroup, is detached and
        // re-parented to the new group. A loader already owned by another CacheStratifyGroup keeps
        // that parent even though this group now points at it.
        if (onlyCache.getParentAdLoaderStratifyGroup() == null ||
                !(onlyCache.getParentAdLoaderStratifyGroup() instanceof CacheStratifyGroup)) {
            group.stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.addCacheAdLoader(); ");
            group.deleteAdLoader(onlyCache);
            // The ends are set again after deleteAdLoader, which operates on this group's chain,
            // so the single loader remains both first and last.
            group.firstAdLoader = onlyCache;
            group.lastAdLoader = onlyCache;
            onlyCache.setParentAdLoaderStratifyGroup(group);
        }
        return group;
    }

    public final void dispatchLoadResult(AdLoader loadCallbackLoader) {
        // An empty chain is ignored: loadSucceed is not changed and no task is posted.
        if (adLoadersIsEmpty()) {
            return;
        }
        // 以回调的子加载器的结果作为组的加载结果
        if (loadCallbackLoader.loadSucceed) {
            loadSucceed = true;
            // The succeeding loader is looked up only to build the log text; if it is null, the
            // text stays empty.
            AdLoader succeedLoader = getSucceedLoader();
            String log = "";
            if (succeedLoader != null) {
                log = new StringBuilder().append("广告[").append(succeedLoader.getSceneAdId())
                        .append(", ").append(succeedLoader.getPositionId())
                        .append(", ").append(succeedLoader.getEcpmByProperty())
                        .append("]").toString();
            }
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + loadCallbackLoader.getIndex() + "]，" + loadCallbackLoader.getPositionId() + " 回调加载成功，id是： " + loadCallbackLoader.getPositionId(), isWriteLog);
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "回调有填充, " + log, isWriteLog);
            // Task code 0 is posted on success and 1 on failure; both run on the UI thread after
            // loadSucceed has been updated.
            ThreadUtils.runInUIThread(new CacheStratifyTask(this, 0));
        } else {
            loadSucceed = false;
            ThreadUtils.runInUIThread(new CacheStratifyTask(this, 1));
        }
    }

    @Override
    public AdLoader getSucceedLoader(boolean updateTask) {
        // Without a successful load this always returns null, whatever updateTask is.
        if (loadSucceed) {
            AdLoader succeedLoader = this.firstAdLoader;
            if (succeedLoader != null) {
                // When the chain is non-empty, the head loader decides which loader counts as
                // succeeded.
                return succeedLoader.getSucceedLoader();
            }
            if (!updateTask) {
                return null;
            }
            // When the chain is empty and updateTask is true, a cached loader is fetched, placed
            // at the head, and the lookup is repeated against the new head.
            final AdLoader cacheLoader = autoGetCache(false);
            if (cacheLoader != null) {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cacheLoader.getPositionId(), isWriteLog);
                insertFirstAdLoader(cacheLoader);
                return getSucceedLoader();
            }
        }
        return null;
    }

    /**
     * 返回外部是否可以调用{@link CacheStratifyGroup#show(Activity, int)}方法。
     * 除了加载状态外，此方法还会取决于{@link #getSucceedLoader()}是否为空。
     *
     * @return true 可以调用 show 方法
     */
    @Override
    public boolean isReady() {
        final AdLoader existsLoader = getSucceedLoader();
        if (existsLoader != null) {
            // Because && binds tighter than ||, the ad is ready if it is a plain real-time ad, or
            // if it has not yet been shown with a conversion and is not listed in CacheEntry.
            // Example: a cache ad not yet shown and not listed passes through the second clause.
            if (!existsLoader.isCache() && !existsLoader.isVADPosIdRequest() && !existsLoader.isHighEcpmPoolCache()
                    || !existsLoader.isHasTransferShow() && !CacheEntry.isInCacheEntry(existsLoader)) {
                return true;
            }
            // 当前广告不能再展示，尝试从缓存重新获取广告替换
            final AdLoader cacheLoader = autoGetCache(existsLoader.isHighEcpmPoolCache());
            if (cacheLoader != null) {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cacheLoader.getPositionId(), isWriteLog);
                stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.isReady(); ");
                deleteAdLoader(existsLoader);
                insertFirstAdLoader(cacheLoader);
                // The replacement is checked again by recursion, which stops once autoGetCache
                // yields null.
                return isReady();
            }
        }
        return false;
    }

    @Override
    public void load() {
        // With no loaders nothing is posted, so no load callback follows.
        if (adLoadersIsEmpty()) {
            return;
        }
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "从缓存获取成功，" + firstAdLoader.getPositionId());
        // Task code 2 is posted with a false second argument, unlike the dispatch tasks.
        ThreadUtils.runInUIThread(new CacheStratifyTask(this, 2), false);
    }

    @Override
    public void onAdFailed(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 加载失败", isWriteLog);
        // Failures and successes both funnel into dispatchLoadResult, which sets the group result
        // from this child's result.
        dispatchLoadResult(adLoader);
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        // A null child is dropped before logging, so no result is dispatched for it.
        if (adLoader == null) {
            return;
        }
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 加载成功", isWriteLog);
        dispatchLoadResult(adLoader);
    }

    @Override
    public void show(Activity activity, int viewContainerKey) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "调用show", isWriteLog);
        if (loadSucceed) {
            AdLoader succeedLoader = getSucceedLoader();
            if (succeedLoader == null) {
                // In virtual-position mode a missing loader goes straight to the listener as 506
                // (still loading). Otherwise onAdShowFailed reports 509 (no fill).
                if (getTargetWorker() != null && getTargetWorker().isVAdPosIdRequestMode() && listener != null) {
                    listener.onAdShowFailed(new ErrorInfo(506, "该虚拟位广告正在加载中"));
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "加载失败，回调", isWriteLog);
                onAdShowFailed(new ErrorInfo(509, "没有广告填充"));
                return;
            }
            // The loader is re-parented so its later callbacks reach this group.
            succeedLoader.setParentAdLoaderStratifyGroup(this);
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "加载成功，调用AdLoader.show", isWriteLog);

            // 是否有转化事件
            boolean isTransferShow = succeedLoader.isHasTransferShow();
            boolean isBlack = CacheEntry.isInCacheEntry(succeedLoader);
            // Even an ad without a conversion show is treated as already shown when AdShowPolicy
            // restricts its source and position type and checkAdShowRepeat flags it. The last
            // argument is true only for priority level 0.
            if (!isTransferShow && !isBlack && AdShowPolicy.isShowRestricted(
                    succeedLoader.getSource().getSourceType(),
                    succeedLoader.getPositionType(),
                    succeedLoader.getPriorityS() == 0
            ) && checkAdShowRepeat(succeedLoader)) {
                isTransferShow = true;
            }
            if (isTransferShow || isBlack) {
                // 当前广告不能再展示，从缓存池取其它广告替换
                ErrorInfo errorInfo = generateErrorInfo(succeedLoader, isTransferShow, isBlack);
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + errorInfo.getMessage() + "，" + succeedLoader.getPositionId(), isWriteLog);
                // The exhausted ad is removed before asking the cache, so it is not offered back
                // as its own replacement.
                deleteAdLoader(succeedLoader);
                AdLoader cacheLoader = autoGetCache(succeedLoader.isHighEcpmPoolCache(), true);
                // If the cache still returns the same loader, that result is treated as no
                // replacement.
                if (cacheLoader == succeedLoader) {
                    cacheLoader = null;
                }
                if (cacheLoader != null) {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cacheLoader.getPositionId(), isWriteLog);
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show(); 1 ");
                    deleteAdLoader(succeedLoader, false);
                    insertFirstAdLoader(cacheLoader);
                    // The replacement goes through show again, repeating every check; the
                    // recursion ends when the cache has nothing left.
                    show(activity, viewContainerKey);
                } else {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "获取不到缓存的AdLoader返回展示失败", isWriteLog);
                    // 获取不到缓存广告，以原广告回调展示失败
                    String errorInfoMsg = errorInfo.getCode() + "-" + errorInfo.getMessage();
                    succeedLoader.showFailStatMaybeMultiple(getTargetWorker(), errorInfoMsg);
                    onAdShowFailed(errorInfo);
                }
                return;
            }
            AdLoader targetLoader;
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "展示本次[纯缓存]的广告，尝试从缓存池拿更高ecpm的广告 " + succeedLoader.getPositionId());
            // Whether the ad has an impression-limit configuration shapes which pool ads are
            // acceptable in both branches below.
            boolean hasImpressionLimitConfig = ImpressionLimiter.hasLimitConfig(succeedLoader);
            if (isAllBidAdPutCacheEnable) {
                // Index 0 is the pool ad to show instead, if any. Index 1 is passed to
                // winBackControl along with the target and the current ad.
                AdLoader[] topTwo = getTopTwoEcpmAdInCachePool(succeedLoader, hasImpressionLimitConfig);
                targetLoader = topTwo[0];
                AdLoader minLoader = topTwo[1];
                if (targetLoader != null) {
                    // A cache-sourced ad that is being replaced gives back its reference count.
                    if (succeedLoader.isCache()) {
                        // 来自缓存池的广告被替换，引用计数减一
                        succeedLoader.decrementRefCount();
                    }
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show(); 3 ");
                    deleteAdLoader(succeedLoader);
                    insertFirstAdLoader(targetLoader);
                    // A replaced real-time ad is not discarded: it goes into the cache pool under
                    // cacheKey, and the pool is refreshed.
                    if (!succeedLoader.isCache()) {
                        // 非缓存的广告放入缓存池
                        autoPutCache(cacheKey, succeedLoader);
                        getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                    }
                    // Replacing an impression-limited ad still counts one limit event.
                    if (ImpressionLimiter.isLimited(succeedLoader)) {
                        // 展示限制的广告，统计次数
                        StatisticsHelp.adShowDurationLimit(succeedLoader.getStatisticsAdBean(), 1);
                    }
                    LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检测到缓存池的广告，ecpm: " + targetLoader.getEcpm() + " 比当前广告ecpm: " + succeedLoader.getEcpm() + " 高，优先展示缓存的广告");
                } else {
                    // A limited ad with no pool alternative fails the show. loadSucceed is
                    // cleared, so later show calls take the "加载失败" branch.
                    if (ImpressionLimiter.isLimited(succeedLoader)) {
                        LogUtils.logw(AD_LOG_TAG, AD_STRATIFY_TAG + "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 ");
                        if (succeedLoader.isCache()) {
                            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "修正引用计数，减一");
                            succeedLoader.decrementRefCount();
                        }
                        StatisticsHelp.adShowDurationLimit(succeedLoader.getStatisticsAdBean(), 1);
                        loadSucceed = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500, "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 "));
                        }
                        return;
                    }
                    AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告", AD_LOG_TAG);
                    targetLoader = succeedLoader;
                }
                // Win-back feedback runs only when the worker does not apply the bid-ecpm limit to
                // the chosen ad; minLoader may be null.
                if (this.targetWorker != null && !this.targetWorker.isBidEcpmLimit(null, targetLoader)) {
                    BiddingFeedbackControl.winBackControl(targetLoader, succeedLoader, minLoader);
                }
            } else {
                // Without the all-bid cache option only one higher-ecpm candidate is sought, and
                // no win-back feedback is sent.
                targetLoader = getHigherEcpmAdInCachePool(succeedLoader, hasImpressionLimitConfig);
                if (targetLoader != null) {
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show(); 2 ");
                    deleteAdLoader(succeedLoader);
                    insertFirstAdLoader(targetLoader);
                    if (!succeedLoader.isCache()) {
                        // 非缓存的广告放入缓存池
                        autoPutCache(cacheKey, succeedLoader);
                        getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                    }
                    LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检测到缓存池的广告，ecpm: " + targetLoader.getEcpm() + " 比当前广告ecpm: " + succeedLoader.getEcpm() + " 高，优先展示缓存的广告");
                } else {
                    // Same limit handling as the other branch: the reference count is corrected,
                    // the limit is counted, loadSucceed is cleared and the listener is told of the
                    // failure.
                    if (ImpressionLimiter.isLimited(succeedLoader)) {
                        LogUtils.logw(AD_LOG_TAG, AD_STRATIFY_TAG + "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 ");
                        if (succeedLoader.isCache()) {
                            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "修正引用计数，减一");
                            succeedLoader.decrementRefCount();
                        }
                        StatisticsHelp.adShowDurationLimit(succeedLoader.getStatisticsAdBean(), 1);
                        loadSucceed = false;
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500, "纯缓存触发展示限制行为，又没找到可用的缓存，回调为失败 "));
                        }
                        return;
                    }
                    AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告", AD_LOG_TAG);
                    targetLoader = succeedLoader;
                }
            }
            // 将选中的广告转为实体对象后展示
            if (this.targetWorker != null && !this.targetWorker.isBidEcpmLimit(null, targetLoader)) {
                AdLoader toShow = targetLoader.toEntity(context, this.getTargetWorker(), params, sessionId, this.listener);
                toShow.setParentAdLoaderStratifyGroup(this);
                toShow.show(activity, viewContainerKey);
            } else {
                this.callbackWhenBidEcpmLimit(targetLoader);
            }
        } else {
            // Without a successful load every show call fails with -500.
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "加载失败", isWriteLog);
            onAdShowFailed(new ErrorInfo(-500, "加载失败"));
        }
    }

    /**
     * Does nothing for this group.
     */
    @Override
    public void loadNext() {
        // 用不到，直接跳过
    }

    /**
     * Does nothing for this group, so no ad-unit request event is uploaded from here.
     */
    @Override
    public void uploadAdUnitRequestEvent() {
        // 用不到，直接跳过
    }
}
