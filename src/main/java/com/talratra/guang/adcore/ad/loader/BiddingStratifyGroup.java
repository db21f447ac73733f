/*
 * Runs one bidding layer of ad loaders, kept as a linked list that starts at firstAdLoader. load()
 * starts every loader and posts the callback's timeout task. Each load, failure or finish event
 * goes to handleBiddingResult when isAllBidAdPutCacheEnable is set, and to handleLoaderResult
 * otherwise. Both handlers move the highest-priced successful loader to the head of the list, then
 * report through callback, either by filling the cache (postFillCallback) or by comparing against
 * a waterfall group (postCompareCallback). The waterfall reports back through update() with
 * StratifyEvent objects, which set compareGroup, groupSucceedLoader and isCompareResultReady;
 * flags such as isForceFillMode, isCacheFilled and loadSucceed decide which branch runs and when
 * uploadAdUnitRequestEvent reports.
 */
package com.talratra.guang.adcore.ad.loader;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import unnamed.AdLoaderTask;
import unnamed.AdLogHelper;
import unnamed.BidLayer;
import unnamed.BidStratifyGroup;
import unnamed.DispatchRunnable;
import unnamed.StratifyEvent;

/**
 * Subclasses supply handleCompareResult, which receives a bidding winner together with the
 * waterfall's succeeded loader. Waterfall groups deliver their events to this class through the
 * Observer update method.
 */
public abstract class BiddingStratifyGroup extends AbstractAdLoaderStratifyGroup implements Observer {

    //region 信号
    public static final int ACTIVE_STATE = 1;
    public static final int INVALID_INDEX = -1;
    /**
     * Main-thread handler for the layer timeout task that load() posts. The result paths that
     * decide the layer's outcome clear it with removeCallbacksAndMessages(null), and destroy()
     * clears it as well.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Tracks S2S winners whose fill was started in handleBiddingResult. The value is false while
     * the fill is pending and true once s2sTimeoutHandler has fired for that loader. The entry is
     * removed when the fill reports, or by the late-success branch after a timeout.
     */
    public final Map<AdLoader, Boolean> biddingResultMap = new HashMap<>();

    /**
     * Message what 1 carries the loader as obj. It is sent with a delay of bestWaiting when a fill
     * starts, and removed with removeMessages(1, loader) once the fill reports. It therefore only
     * fires for a fill that runs past bestWaiting.
     */
    public final Handler s2sTimeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                AdLoader currentLoader = (AdLoader) msg.obj;
                // Marking the entry true does not remove the loader. isAllAdHasResult then counts
                // the loader as done, and a later successful fill is moved to the cache by the
                // canRemoveAdLoader1 branch of handleBiddingResult.
                biddingResultMap.put(currentLoader, true);
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "S2S竞胜" + currentLoader.getSource().getSourceType() + "广告位 " + currentLoader.getPositionId() + "，获取广告源加载失败，失败原因：超时", isWriteLog);
            }
        }
    };
    //endregion

    public boolean isForceFillMode;//分层超时，不再关心后续的填充结果
    /**
     * When set, a result from s2sBiddingLoader in handleLoaderResult is only kept in timeoutList
     * and is never compared.
     */
    public boolean isTimeoutFillMode;//分层S2S拉取填充已超时
    /**
     * handleLoaderResult checks this loader's result before all other branches. A successful fill
     * is compared at once, and a failed fill forces a compare without it.
     */
    public AdLoader s2sBiddingLoader;
    /**
     * When a successful result from this loader reaches handleLoaderResult, it is cached under
     * cacheKey and this field is set back to null.
     */
    public AdLoader highPriceBiddingLoader;

    //region 接口参数
    public StratifyLoadListener callback;
    /**
     * 分层结果是否已经回调
     */
    public boolean isCacheFilled;
    /**
     * 下一个填充组
     */
    public AbstractAdLoaderStratifyGroup nextGroup;
    /**
     * 对比组加载成功的广告
     */
    public AdLoader groupSucceedLoader;
    /**
     * Set by the COMPARE_BIDDING_GROUP_ECPM_TYPE event. Until then, when nextGroup exists,
     * handleLoaderResult does not post the compare itself and leaves that to the event.
     */
    public boolean isCompareResultReady;
    /**
     * 本次比价的对比组
     */
    public StratifyGroupBase compareGroup;
    //endregion

    //region 状态
    public boolean isGroupLoadFailed;
    /**
     * S2S竞胜的广告填充失败，已强制比价
     */
    public boolean isS2sPending;
    public boolean isAdLoaded = false;
    public double minEcpm = -1;
    /**
     * Read by uploadAdUnitRequestEvent, which holds back the unit report for a winner whose S2S
     * fill is still pending.
     */
    public boolean isBiddingSucceed;
    public boolean isStarted = false;
    //endregion

    public BiddingStratifyGroup(AdGroupParams adGroupParams) {
        super(adGroupParams);
    }

    public void setCallback(StratifyLoadListener callback) {
        this.callback = callback;
        // Multi-channel mode is on only when the listener is a BidLayer or a BidStratifyGroup. Any
        // other listener, including null, turns it off.
        isMultiChannelMode = callback instanceof BidLayer || callback instanceof BidStratifyGroup;
    }

    /**
     * Called from onCompareSucceed and from the S2S success path of handleLoaderResult, with the
     * bidding winner first and groupSucceedLoader second. groupSucceedLoader is null when the
     * waterfall gave no ad or has not reported yet.
     */
    public abstract void handleCompareResult(AdLoader curGroupFirstLoader, AdLoader standardAdLoader);

    /**
     * 获取已有结果的广告中ecpm最高的
     */
    public final AdLoader findHighestEcpmLoader() {
        AdLoader endAdLoader = firstAdLoader;
        AdLoader finalLoader = null;
        if (endAdLoader == null) {
            return null;
        }
        // Walks the whole list and keeps the first loader that passes isLoaderSucceed and has a
        // price. It replaces that loader only on a strictly higher price, so ties keep the earlier
        // one; for example, prices 3.0, 5.0, 5.0 return the second loader. Loaders with a null
        // price are skipped.
        while (endAdLoader != null) {
            if (isLoaderSucceed(endAdLoader)) {
                if (finalLoader == null && endAdLoader.curADSourceEcpmPrice != null) {
                    finalLoader = endAdLoader;
                } else if (endAdLoader.curADSourceEcpmPrice != null && endAdLoader.curADSourceEcpmPrice > finalLoader.curADSourceEcpmPrice) {
                    finalLoader = endAdLoader;
                }
            }
            endAdLoader = endAdLoader.getNextLoader();
        }
        return finalLoader;
    }

    /**
     * 获取除指定广告外ecpm最高的广告，S2S竞价的广告按价格参与比较
     */
    public final AdLoader findHighestEcpmLoaderExclude(AdLoader excludeLoader) {
        AdLoader endAdLoader = firstAdLoader;
        AdLoader finalLoader = null;
        if (endAdLoader == null) {
            return null;
        }
        while (endAdLoader != null) {
            if (endAdLoader != excludeLoader) {
                // S2S bidding loaders compete on their price even without a load result. Any other
                // loader competes only after a successful load. The excluded loader is skipped,
                // and ties again keep the earlier loader.
                boolean isS2sBidding = endAdLoader.isBiddingMode() && endAdLoader.isBiddingModeS2s();
                if (isS2sBidding && finalLoader == null && endAdLoader.curADSourceEcpmPrice != null) {
                    finalLoader = endAdLoader;
                } else if (isS2sBidding && endAdLoader.curADSourceEcpmPrice != null && endAdLoader.curADSourceEcpmPrice > finalLoader.curADSourceEcpmPrice) {
                    finalLoader = endAdLoader;
                } else if (endAdLoader.mHasLoadResult && endAdLoader.loadSucceed) {
                    if (finalLoader == null && endAdLoader.curADSourceEcpmPrice != null) {
                        finalLoader = endAdLoader;
                    } else if (endAdLoader.curADSourceEcpmPrice != null && endAdLoader.curADSourceEcpmPrice > finalLoader.curADSourceEcpmPrice) {
                        finalLoader = endAdLoader;
                    }
                }
            }
            endAdLoader = endAdLoader.getNextLoader();
        }
        return finalLoader;
    }

    /**
     * 在主线程比价并回调结果
     */
    public void postCompareCallback() {
        // On the UI thread, uponLoadSucceed runs first. If the waterfall failed, it fills from the
        // pool and the compare is skipped. Otherwise the waterfall winner is placed at the head
        // and onCompareSucceed runs the comparison.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (!uponLoadSucceed()) {
                    onCompareSucceed();
                }
            }
        }, false);
    }


    /**
     * 对比组加载失败时从缓存池补充，否则把对比组的成功广告放到首位
     *
     * @return true-对比组加载失败，已从缓存池补充; false-已使用对比组的广告
     */
    public final boolean uponLoadSucceed() {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "竞价组所有广告组加载失败", isWriteLog);
        // isGroupLoadFailed comes from the COMPARE_BIDDING_GROUP_ECPM_TYPE event: it is set when
        // there is no compare group, or when the group has no succeeded loader.
        if (isGroupLoadFailed) {
            handleFillFromPool();
            return true;
        }
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "使用瀑布流源 PositionID:" + adPositionID, isWriteLog);
        loadSucceed = true;
        if (groupSucceedLoader != null) {
            // The waterfall winner is first removed from its parent group with deleteAdLoader(...,
            // false) and then inserted at the head of this list. getSucceedLoader therefore
            // returns it unless a bidder is later placed ahead of it.
            AbstractAdLoaderStratifyGroup group = groupSucceedLoader.getParentAdLoaderStratifyGroup();
            if (group != null) {
                stackErrorTrackBuilder.append("call deleteAdLoader in compareCompareGroupECPM_B() 3; ");
                group.deleteAdLoader(groupSucceedLoader, false);
            }
        }
        insertFirstAdLoader(groupSucceedLoader);
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Destroys the chained next group as well. It then drops the pending timeout task and any
        // S2S fill-timeout messages, so neither fires after destroy.
        if (nextGroup != null) {
            nextGroup.destroy();
        }
        timeoutHandler.removeCallbacksAndMessages(null);
        s2sTimeoutHandler.removeCallbacksAndMessages(null);
    }

    public void postFillCallback() {
        // Used in all-bid-to-cache mode. On the UI thread it marks the result as delivered, pushes
        // this group's cache to the shared pool under cacheKey, and asks callback to request bid
        // config.
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "回调有填充 ", isWriteLog);
                isCacheFilled = true;
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "准备刷新缓存", isWriteLog);
                targetWorker.refreshCacheToAdCachePool(cacheKey);
                callback.requestBidConfig();
            }
        }, false);
    }

    public void handleLoaderResult(AdLoader loader) {
        // Results that arrive after the list was emptied, for example after clearAdLoader in the
        // full-failure branch, are ignored.
        if (adLoadersIsEmpty()) {
            return;
        }
        // The branches run in a fixed order: the S2S winner first, then the forced high-price
        // fill, then layer-timeout mode, then a regular success or failure.
        if (s2sBiddingLoader != null && loader == s2sBiddingLoader) {
            if (isTimeoutFillMode) {
                //超时填充模式，只临时保存
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "分层S2S拉取填充超时，临时保存一下，不放缓存池", isWriteLog);
                // In timeout fill mode, only a successful S2S fill is kept in timeoutList. A
                // failed one is dropped without further action.
                if (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.loadSucceed) {
                    timeoutList.add(loader);
                }
                return;
            }
            // If s2sBiddingLoader is not in S2S bidding mode, control falls through to the
            // branches below like any other loader.
            if (loader.isBiddingMode() && loader.isBiddingModeS2s()) {
                timeoutHandler.removeCallbacksAndMessages(null);
                // A successful S2S fill is compared at once with the waterfall's loader.
                // checkFromShareAdPool may then swap in a higher-priced cached ad before callback
                // is told and the pool is refreshed.
                if (loader.loadSucceed) {
                    addAdLoadedSuccessCount(loader);
                    handleCompareResult(loader, groupSucceedLoader);
                    AdLoader finalLoader = getSucceedLoader();
                    String printLog = finalLoader != null ? "广告[" + finalLoader.getSceneAdId() + ", " + finalLoader.getPositionId() + ", " + finalLoader.getEcpmByProperty() + "]" : "";
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "实时请求竟胜" + printLog, isWriteLog);
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "开始检查缓存池是否有更高价的缓存", isWriteLog);
                    checkFromShareAdPool(finalLoader);
                    AdLoader finalLoader3 = getSucceedLoader();
                    String printLog3 = finalLoader3 != null ? "广告[" + finalLoader3.getSceneAdId() + ", " + finalLoader3.getPositionId() + ", " + finalLoader3.getEcpmByProperty() + "]" : "";
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "回调有填充 " + printLog3, isWriteLog);
                    ThreadUtils.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.requestBidConfig();
                        }
                    });
                    isCacheFilled = true;
                    if (targetWorker != null) {
                        targetWorker.refreshCacheToAdCachePool(cacheKey);
                    }
                    return;
                } else {
                    // A failed S2S fill removes the loader and forces a compare among the rest
                    // through forceCompareAfterS2sSuccess.
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "S2S竞胜广告位，获取广告源加载失败，positionId：" + s2sBiddingLoader.getPositionId());
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "positionId：" + s2sBiddingLoader.getPositionId(), isWriteLog);
                    forceCompareAfterS2sSuccess(s2sBiddingLoader);
                    return;
                }
            }
        }
        if (highPriceBiddingLoader != null && loader == highPriceBiddingLoader) {
            // A forced high-price fill goes straight to the cache and cancels the layer timeout. A
            // failure is only logged, and the field keeps the loader.
            if (loader.loadSucceed) {
                //高价池强制拉填充成功
                timeoutHandler.removeCallbacksAndMessages(null);
                autoPutCache(cacheKey, loader);
                highPriceBiddingLoader = null;
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "高价池Bidding 竟价失败，但高于阈值，强制拉填充成功", isWriteLog);
            } else {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "高价池Bidding 竟价失败，但高于阈值，强制拉填充【失败】", isWriteLog);
            }
        } else if (isForceFillMode) {
            //分层超时，不再关心后续的填充结果
            if (loader.isBiddingModeS2s() &&
                    loader.isBiddingStatusS2sGetPriceSuccess() &&
                    !loader.mHasLoadResult) {
                // An S2S loader that got its price but no fill result before the layer timeout is
                // closed out here: its finish and price times are stamped with the same uptime
                // value, and it is reported with code 500.
                long time = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(time);
                if (loader.isBiddingModeS2s()) {
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(time);
                }
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "S2S获取价格成功但超时，不处理", isWriteLog);
                StatisticsHelp.adSourceRequestStatistic(loader.getStatisticsAdBean(), 500, "S2S获取价格超时");
            } else {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "分层超时，不处理", isWriteLog);
            }
            // Once the waterfall result is in, checkAndUploadUnitWhenFail gets the chance to
            // report the unit. Before that, a timed-out result only logs.
            if (isCompareResultReady) {
                checkAndUploadUnitWhenFail();
            }
        } else if (isLoaderSucceed(loader)) {
            // isLoaderSucceed also accepts an S2S loader that holds a price but has no fill yet.
            // The success count therefore only grows for a real load.
            if (loader.loadSucceed) {
                addAdLoadedSuccessCount(loader);
            }
            // The highest-priced qualifying loader is moved to the head of the list, which is
            // where getSucceedLoader and the compare read it.
            AdLoader finalLoader = findHighestEcpmLoader();
            if (finalLoader != null) {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "当前已加载完的 代码位 中挑选出ecpm最高的 代码位", isWriteLog);
                stackErrorTrackBuilder.append("call deleteAdLoader in checkStatus(); ");
                deleteAdLoader(finalLoader, false);
                insertFirstAdLoader(finalLoader);
            }
            // The layer waits until allAdLoaderParentHasProcess is true. Until then, each result
            // only reorders the list.
            if (allAdLoaderParentHasProcess()) {
                timeoutHandler.removeCallbacksAndMessages(null);
                if (finalLoader != null) {
                    loadSucceed = true;
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + finalLoader.getPositionId() + "，" + finalLoader.getSource().getSourceType(), isWriteLog);
                }
                // With a waterfall, the comparison waits for its result event, which posts it.
                if (isCompareResultReady || nextGroup == null) {
                    postCompareCallback();
                }
            } else {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "分层当中所有价值ecpm广告还未加载成功", isWriteLog);
            }
        } else {
            // Reached for a failed loader. If all loaders are processed and an earlier loader
            // still qualifies through findHighestEcpmLoader, the layer counts as loaded and the
            // compare may be posted.
            boolean isAllAdLoadError = allAdLoaderParentHasProcess() && hasLoadedLoader();
            if (isAllAdLoadError) {
                timeoutHandler.removeCallbacksAndMessages(null);
                loadSucceed = true;
                if (isCompareResultReady || nextGroup == null) {
                    postCompareCallback();
                }
            } else {
                // The layer counts as fully failed only when every loader has a failed result and
                // none is an S2S loader holding a price. The walk stops at the first loader that
                // breaks this rule.
                AdLoader adLoader = firstAdLoader;
                boolean isAllAdLoadFilled = true;
                while (adLoader != null) {
                    boolean isBiddingS2SAvailable = adLoader.isBiddingMode() && adLoader.isBiddingModeS2s() && adLoader.isBiddingStatusS2sGetPriceSuccess();
                    if (!isBiddingS2SAvailable && adLoader.mHasLoadResult && !adLoader.loadSucceed) {
                        adLoader = adLoader.getNextLoader();
                    } else {
                        isAllAdLoadFilled = false;
                        break;
                    }
                }
                if (isAllAdLoadFilled) {
                    timeoutHandler.removeCallbacksAndMessages(null);
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "全部加载失败", isWriteLog);
                    // The list is cleared, and loadNext passes control to
                    // callback.fillOrNextLayer.
                    clearAdLoader(true);
                    loadNext();
                }
            }
        }

    }

    public void handleBiddingResult(AdLoader loader) {
        if (adLoadersIsEmpty()) {
            return;
        }
        // markTime is true only when the S2S fill timer has fired for this loader, and null when
        // no fill was started.
        Boolean markTime = biddingResultMap.get(loader);
        if (loader.loadSucceed) {
            //只有S2S Bidding才会有设置超时机制
            boolean canRemoveAdLoader1 = loader.isBiddingModeS2s() && Boolean.TRUE.equals(markTime);
            boolean canRemoveAdLoader2 = (loader.isBiddingMode() || loader.isMultilevelMode()) && isForceFillMode;
            if (canRemoveAdLoader1 || canRemoveAdLoader2) {
                if (canRemoveAdLoader1) {
                    biddingResultMap.remove(loader);
                }
                LogUtils.logw(AD_LOG_TAG, AD_LOG_TAG + "，单个广告加载超时：" + loader.getPositionId());
                //增加对AdLoader的错误跟踪
                stackErrorTrackBuilder.append("call deleteAdLoader in checkStatusB() 1; ");
                deleteAdLoader(loader);
                autoPutCache(cacheKey, loader);
                if (isCacheFilled && targetWorker != null) {
                    targetWorker.refreshCacheToAdCachePool(cacheKey);
                }
                return;
            }
        }
        if (isForceFillMode) {
            //分层超时，不再关心后续的填充结果
            if (loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !biddingResultMap.containsKey(loader)) {
                long time = SystemClock.uptimeMillis();
                loader.getStatisticsAdBean().setFinishRequestTime(time);
                if(loader.isBiddingModeS2s()){
                    loader.getStatisticsAdBean().setS2sRequestPriceTime(time);
                }
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "S2S获取价格成功但超时，不处理", isWriteLog);
                StatisticsHelp.adSourceRequestStatistic(loader.getStatisticsAdBean(), 500, "S2S获取价格超时");
            } else {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "分层超时，不处理", isWriteLog);
            }
            checkAndUploadUnitWhenFail();
        } else {
            // In high-eCPM pool mode, a bidding loader priced below the server threshold is marked
            // as a failed result that has already been reported. For example, ecpm 8.0 against a
            // threshold of 10.0 is dropped with code 515. The check below then sends it down the
            // result branch, so its fill is never started.
            if (targetWorker.isFillHighEcpmPoolMode() && loader.isBiddingMode()) {
                //如果该广告位是高ecpm填充模式，需要对bidding的广告进行ecpm价值判断一下，符合高ecpm价值标准才填充
                Double bidLimiECPM = targetWorker.getBidLimitEcpmWhenFillHighEcpmPoolMode();
                double ecpm = loader.getEcpmByProperty();
                if (ecpm < bidLimiECPM) {
                    loader.mHasLoadResult = true;
                    loader.loadSucceed = false;
                    loader.hasCallBackADLoadORADFailed = true;
                    LogUtils.logw(AD_LOG_TAG, new StringBuilder(32)
                            .append("高价池[")
                            .append(getAdPositionID())
                            .append("]Bidding代码位[")
                            .append(loader.getPositionId())
                            .append("],ecpm：")
                            .append(ecpm)
                            .append(", 小于服务器阈值：")
                            .append(bidLimiECPM)
                            .append(", 直接丢弃，不请求填充").toString());
                    loader.loadFailStat(515, "bid竟胜但低于门槛值");
                }
            }
            // Once every loader is processed, the layer timeout is cancelled and callback is told
            // through onAllBiddingPriced. This does not end the layer by itself.
            boolean isAllAdLoadError = allAdLoaderParentHasProcess();
            if (isAllAdLoadError) {
                timeoutHandler.removeCallbacksAndMessages(null);
                callback.onAllBiddingPriced();
            }
            // Any loader with a final outcome takes the result branch. Only an S2S ABIDAdLoader
            // that won a price, has neither loaded nor failed, and has no fill in progress goes to
            // the else branch, which starts its fill.
            if (biddingResultMap.containsKey(loader) || !(loader instanceof ABIDAdLoader) || !loader.isBiddingMode() || !loader.isBiddingModeS2s() || loader.loadSucceed || loader.hasCallBackADLoadORADFailed) {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + " 竟价组广告：" + loader.getSceneAdId() + ", 代码位：" + loader.getPositionId() + " 填充有结果(成功、失败或超时)");
                // The fill has reported, so its timeout message and its map entry are dropped.
                s2sTimeoutHandler.removeMessages(1, loader);
                biddingResultMap.remove(loader);
                if (isLoaderSucceed(loader)) {
                    // A real success is counted, removed, cached under cacheKey, and appended
                    // again with addAdLoader before the highest loader is picked.
                    if (loader.loadSucceed) {
                        addAdLoadedSuccessCount(loader);
                        stackErrorTrackBuilder.append("call deleteAdLoader in checkStatusB() 2; ");
                        deleteAdLoader(loader, false);
                        autoPutCache(cacheKey, loader);
                        stackErrorTrackBuilder.append("call addAdLoader in checkStatusB() 1; ");
                        addAdLoader(loader);
                    }

                    // findHighestLoadedLoader ignores S2S loaders that only hold a price. Only
                    // loaders that actually loaded can head the list.
                    AdLoader finalLoader = findHighestLoadedLoader();
                    if (finalLoader != null) {
                        finalLoader.setParentAdLoaderStratifyGroup(this);
                        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "当前已加载完的 代码位 中挑选出ecpm最高的 代码位 " + finalLoader.getPositionId() + ", ecpm : " + finalLoader.getEcpmByProperty(), isWriteLog);
                        //尚未回调时，把最高价的广告放到首位
                        if (!isCacheFilled) {
                            stackErrorTrackBuilder.append("call deleteAdLoader in checkStatusB() 3; ");
                            deleteAdLoader(finalLoader, false);
                            insertFirstAdLoader(finalLoader);
                        }
                    }
                    // isAllAdHasResult counts an S2S loader whose fill timed out as done. A fill
                    // that hangs therefore holds back the fill callback by about bestWaiting at
                    // most.
                    if (isAllAdHasResult()) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        if (finalLoader != null) {
                            loadSucceed = true;
                            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + finalLoader.getPositionId() + "，" + finalLoader.getSource().getSourceType()
                                    + " 竟价组内部胜利，开始比价，parentGroup = " + finalLoader.getParentAdLoaderStratifyGroup(), isWriteLog);
                        }
                        postFillCallback();
                    } else {
                        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "分层当中所有价值ecpm广告还未加载成功", isWriteLog);
                    }
                } else {
                    // A failure still ends the layer as a success when every loader has a result
                    // and at least one actually loaded.
                    boolean isAllAdLoadError2 = isAllAdHasResult() && findHighestLoadedLoader() != null;
                    if (isAllAdLoadError2) {
                        timeoutHandler.removeCallbacksAndMessages(null);
                        loadSucceed = true;
                        postFillCallback();
                    } else {
                        AdLoader adLoader = firstAdLoader;
                        boolean isAllAdLoadError3 = true;
                        // The walk is capped at 25 steps. When the counter reaches zero, a debug
                        // stack trace is logged and the result rests on the first 25 loaders only.
                        int i = 25;
                        while (adLoader != null && i > 0) {
                            if (adLoader.mHasLoadResult && !adLoader.loadSucceed) {
                                i--;
                                adLoader = adLoader.getNextLoader();
                            } else {
                                isAllAdLoadError3 = false;
                                break;
                            }
                        }
                        if (i == 0 && LogUtils.isLogEnable()) {
                            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "allAdLoaderLoadErrorConsiderS2SB 出现死循环：", new Throwable());
                        }
                        if (isAllAdLoadError3) {
                            timeoutHandler.removeCallbacksAndMessages(null);
                            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "全部加载失败", isWriteLog);
                            // Unlike handleLoaderResult, a full failure here only notifies
                            // callback.onGroupLoadFinished. It does not clear the list or call
                            // loadNext.
                            callback.onGroupLoadFinished();
                        }
                    }
                }
            } else {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + " 竟价组广告：" + loader.getSceneAdId() + ", 代码位：" + loader.getPositionId() + "开始拉填充");
                // Marks the fill as pending and arms a timer of bestWaiting milliseconds. For
                // example, with bestWaiting 3000, a fill not reported within 3000 ms is flagged
                // true by s2sTimeoutHandler.
                biddingResultMap.put(loader, false);
                Message msg = Message.obtain(s2sTimeoutHandler, 1, loader);
                s2sTimeoutHandler.sendMessageDelayed(msg, bestWaiting);
                ((ABIDAdLoader) loader).loadADWhenS2SSuccess();
                loader.mStatisticsAdBean.setS2sStartRequestMaterialTime(SystemClock.uptimeMillis());
            }
        }
    }

    /**
     * 获取加载成功的广告，没有时可从缓存补充
     */
    @Override
    public AdLoader getSucceedLoader(boolean isCheckCache) {
        // Only a loaded group returns an ad. When the list is empty and isCheckCache is true, one
        // ad from autoGetCache(false) is placed at the head and returned through
        // getSucceedLoader().
        if (loadSucceed) {
            if (firstAdLoader != null) {
                return firstAdLoader.getSucceedLoader();
            }
            if (isCheckCache) {
                AdLoader loader = autoGetCache(false);
                if (loader != null) {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + loader.getPositionId(), isWriteLog);
                    insertFirstAdLoader(loader);
                    return getSucceedLoader();
                }
            }
        }
        return null;
    }

    /**
     * 获取已加载成功的广告中ECPM最高的
     */
    public AdLoader findHighestLoadedLoader() {
        AdLoader endAdLoader = firstAdLoader;
        AdLoader finalLoader = null;
        if (endAdLoader == null) {
            return null;
        }

        // The walk is capped at 25 loaders. The counter reaches zero, and the debug trace is
        // logged, whenever 25 loaders are walked, including a list of exactly 25.
        int i = 25;
        while (endAdLoader != null && i > 0) {
            if (isLoaderSucceed(endAdLoader) && endAdLoader.mHasLoadResult && endAdLoader.loadSucceed) {
                if (finalLoader == null && endAdLoader.curADSourceEcpmPrice != null) {
                    finalLoader = endAdLoader;
                } else if (endAdLoader.curADSourceEcpmPrice != null && endAdLoader.curADSourceEcpmPrice > finalLoader.curADSourceEcpmPrice) {
                    finalLoader = endAdLoader;
                }
            }
            i--;
            endAdLoader = endAdLoader.getNextLoader();
        }
        if (i == 0 && LogUtils.isLogEnable()) {
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "findHighestEcpmAdLoaderB 出现死循环：", new Throwable());
        }
        return finalLoader;
    }

    /**
     * 是否有加载成功的
     */
    public boolean hasLoadedLoader() {
        // Goes through findHighestEcpmLoader, so an S2S loader with a price but no fill counts as
        // loaded.
        AdLoader finalLoader = findHighestEcpmLoader();
        return finalLoader != null;
    }

    /**
     * 下一个填充组
     */
    public AbstractAdLoaderStratifyGroup getNextGroup() {
        return nextGroup;
    }

    /**
     * 考虑S2S状态获取加载成功的广告
     */
    public AdLoader getSucceedLoaderConsiderS2S() {
        if (loadSucceed) {
            // Delegates to the head loader, so the answer depends on the head placement done by
            // the result handlers.
            return firstAdLoader == null ? null : firstAdLoader.getSucceedLoaderConsiderS2S();
        }
        return null;
    }

    public boolean isAllAdHasResult() {
        // Returns true when each loader, up to 25, has a load result or is an S2S loader whose
        // fill timed out. It returns false at the first loader still waiting, and true for an
        // empty list.
        AdLoader endAdLoader = firstAdLoader;
        int i = 25;
        while (endAdLoader != null && i > 0) {
            //是否是s2s的竞价，并且拉取填充已超时
            Boolean markTime = biddingResultMap.get(endAdLoader);
            boolean isNoBiddingHandler = endAdLoader.isBiddingModeS2s() && (Boolean.TRUE.equals(markTime));
            if (endAdLoader.mHasLoadResult || isNoBiddingHandler) {
                i--;
                endAdLoader = endAdLoader.getNextLoader();
            } else {
                return false;
            }
        }
        if (i == 0 && LogUtils.isLogEnable()) {
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "isAllAdHasResult 出现死循环：", new Throwable());
        }
        return true;
    }

    /**
     * 比价结束，回调竞胜的广告
     */
    public final void onCompareSucceed() {
        AdLoader finalLoader = getSucceedLoader();
        if (finalLoader != null) {
            // Only bidding or multilevel winners go through handleCompareResult. Any winner is
            // then marked as the highest price.
            if (finalLoader.isBiddingMode() || finalLoader.isMultilevelMode()) {
                handleCompareResult(finalLoader, groupSucceedLoader);
            }
            finalLoader.markPriceHighest();
        }
        String printLog = finalLoader != null ? "广告[" + finalLoader.getSceneAdId() + ", " + finalLoader.getPositionId() + ", " + finalLoader.getEcpmByProperty() + "]" : "";
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "实时请求竟胜" + printLog, isWriteLog);
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "开始检查缓存池是否有更高价的缓存", isWriteLog);
        // The unit event is reported before checkFromShareAdPool may replace the winner with a
        // higher-priced cached ad.
        uploadAdUnitRequestEvent();
        checkFromShareAdPool(finalLoader);
        AdLoader finalLoader3 = getSucceedLoader();
        String printLog3 = finalLoader3 != null ? "广告[" + finalLoader3.getSceneAdId() + ", " + finalLoader3.getPositionId() + ", " + finalLoader3.getEcpmByProperty() + "]" : "";
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "回调有填充, " + printLog3, isWriteLog);

        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                // The callback is checked for null inside the posted task, since the task may run
                // after the callback has changed.
                if (callback != null) {
                    callback.requestBidConfig();
                }
            }
        });
        isCacheFilled = true;
        if (targetWorker != null) {
            targetWorker.refreshCacheToAdCachePool(cacheKey);
        }
        AdLoader finalLoader4 = getSucceedLoader();
        String positionId = finalLoader4 != null ? finalLoader4.getPositionId() : "";
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "回调有填充[" + positionId + "]，触发监听", isWriteLog);
    }

    @Override
    public void load() {
        // timeoutList is cleared on each load. If callback.checkBidLoadersAvailable() returns false, nothing is started
        // and no timeout is posted.
        timeoutList.clear();
        boolean isCanLoad = callback.checkBidLoadersAvailable();
        if (!isCanLoad) {
            return;
        }
        // Each loader is started in list order and counted as one unit request for sessionId.
        // adType only feeds the log, with multilevel checked before S2S and C2S.
        AdLoader adLoader = firstAdLoader;
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "所有竟价组广告，全部拉填充功能 " + (isAllBidAdPutCacheEnable ? "[开启]" : "[未启用]"));
        while (adLoader != null) {
            String adType = "未知";
            if (adLoader.isMultilevelMode()) {
                adType = "多阶";
            } else if (adLoader.isBiddingModeS2s()) {
                adType = "S2S";
            } else if (adLoader.isBiddingMode()) {
                adType = "C2S";
            }
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + "，" + adLoader.getSource().getSourceType() + "，竟价类型：【" + adType + "】 开始加载", isWriteLog);
            adLoader.load();
            getTargetWorker().addUnitRequestNum(sessionId);
            adLoader = adLoader.getNextLoader();
        }
        // The layer timeout task comes from callback and fires after bestWaiting unless a result
        // path cancels it first.
        timeoutHandler.postDelayed(callback.createTimeoutTask(), bestWaiting);
        new YGAdHolder.AdHolderBridge(targetWorker).reportMShow();
    }

    @Override
    public void loadNext() {
        // Moving to the next layer is left entirely to the callback.
        callback.fillOrNextLayer();
    }

    @Override
    public void onAdFailed(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "子位置[" + adLoader.getIndex() + "]，" + adLoader.getPositionId() + " 加载失败", isWriteLog);
        stackErrorTrackBuilder.append("Bidding.onAdFailed([").append(adLoader.getPositionId()).append(", ").append(adLoader.getWeightL()).append("]); ");
        // A failure is routed to the same handler as a load. The unit report afterwards is skipped
        // only when the layer has timed out and the waterfall result is not yet in.
        if (isAllBidAdPutCacheEnable) {
            handleBiddingResult(adLoader);
        } else {
            handleLoaderResult(adLoader);
        }
        if (!isForceFillMode || isCompareResultReady) {
            uploadAdUnitRequestEvent();
        }

    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onAdLoaded(AdLoader adLoader) {
        LogUtils.logi(AD_LOG_TAG, String.format("%s子位置[%d]，ecpm：%s，id：%s，type：%s 加载成功",
                AD_STRATIFY_TAG, adLoader.getIndex(), adLoader.curADSourceEcpmPrice, adLoader.getPositionId(), adLoader.getSource().getSourceType()), isWriteLog);
        stackErrorTrackBuilder.append("Bidding.onAdLoaded([").append(adLoader.getPositionId()).append(", ").append(adLoader.getWeightL()).append("]); ");
        if (isAllBidAdPutCacheEnable) {
            // Both events pick their handler from isAllBidAdPutCacheEnable, so the mode must not
            // change while loaders are running.
            handleBiddingResult(adLoader);
        } else {
            handleLoaderResult(adLoader);
        }
        if (!isForceFillMode || isCompareResultReady) {
            uploadAdUnitRequestEvent();
        }
        adLoader.setLoadFinished(true);
    }

    public void handleFillFromPool() {
        // Handles the case where the waterfall has no ad. If checkFromShareAdPool(null) supplies a
        // pooled ad, an AdLoaderTask with it runs on the UI thread. Otherwise callback is asked
        // for bid config. In both cases the result counts as delivered and the pool is refreshed.
        uploadAdUnitRequestEvent();
        //所有广告组加载失败
        checkFromShareAdPool(null);
        AdLoader finalLoader3 = getSucceedLoader();
        if (finalLoader3 != null) {
            isFillFailAndGetFromCachePool = true;
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "实时加载无广告返回，从共享池/兜底池补充了一个", isWriteLog);
            ThreadUtils.runInUIThread(new AdLoaderTask(this, finalLoader3, 0));
        } else {
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "瀑布流所有广告组加载失败 PositionID:" + adPositionID, isWriteLog);
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "所有分层加载失败，回调无填充", isWriteLog);
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    callback.requestBidConfig();
                }
            });
        }
        isCacheFilled = true;
        if (targetWorker != null) {
            targetWorker.refreshCacheToAdCachePool(cacheKey);
        }
    }

    /**
     * 接收到从属层级的消息
     *
     * @param o   The Observable object.
     * @param arg an argument passed to the {@code notifyObservers}
     *            method.
     */
    @Override
    public void update(Observable o, Object arg) {
        // Any argument that is not a StratifyEvent is ignored. The event's sourceName picks the
        // action.
        if (!(arg instanceof StratifyEvent)) {
            return;
        }
        StratifyEvent event = (StratifyEvent) arg;
        String type = event.sourceName;
        // The waterfall's upload event posts this group's own callback path and then attempts the
        // unit report.
        if ("UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE".equals(type)) {
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "收到瀑布流发过来的Unit上报事件", AD_LOG_TAG);
            if (isAllBidAdPutCacheEnable) {
                postFillCallback();
            } else {
                postCompareCallback();
            }
            uploadAdUnitRequestEvent();
        } else if ("COMPARE_BIDDING_GROUP_ECPM_TYPE".equals(type)) {
            // The waterfall's call trace is merged into this group's trace, so error reports cover
            // both groups.
            StringBuffer bf = event.source == null ? null : event.source.stackErrorTrackBuilder;
            if (bf != null) {
                stackErrorTrackBuilder.append("=====合并瀑布流调用栈=======");
                stackErrorTrackBuilder.append(bf);
                stackErrorTrackBuilder.append("=====合并瀑布流调用栈===完成====");
            }
            // A null source means the waterfall has nothing. Otherwise its succeeded loader is
            // read now, and a null loader also counts as a failure.
            this.compareGroup = event.source;
            this.isCompareResultReady = true;
            if (compareGroup == null) {
                isGroupLoadFailed = true;
            } else {
                groupSucceedLoader = compareGroup.getSucceedLoader();
                isGroupLoadFailed = groupSucceedLoader == null;
            }
            // The callback is posted now only when all bidders are processed or the layer has
            // timed out. In any other case, a later result handler posts it.
            if (allAdLoaderParentHasProcess() || isForceFillMode) {
                if (isAllBidAdPutCacheEnable) {
                    postFillCallback();
                } else {
                    postCompareCallback();
                }
            } else {
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "竞价广告组所有源还未全部拿到价格", isWriteLog);
            }
        } else if ("COMPARE_GROUP_LOAD_NEXT".equals(type)) {
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "收到瀑布流开始加载下一层的事件，当前最低Ecpm为：" + event.price);
            // Next-layer events are handed to DispatchRunnable on the UI thread. event.price is
            // only logged here.
            ThreadUtils.runInUIThread(new DispatchRunnable(this, event));
        } else if ("COMPARE_GROUP_COMPARE_ECPM".equals(type)) {
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "收到瀑布流发过来的比价请求", AD_LOG_TAG);
            if (isAllBidAdPutCacheEnable) {
                postFillCallback();
            } else {
                postCompareCallback();
            }
        }
    }

    @Override
    public void uploadAdUnitRequestEvent() {
        // In all-bid-to-cache mode, the unit is reported once bidding is done (timed out or all
        // results in) and the waterfall is absent or finished. For example, with nextGroup null
        // and all results in, it reports at once.
        if (isAllBidAdPutCacheEnable) {
            //针对全位置拉填充机制
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "uploadAdUnitRequestEventB", AD_LOG_TAG);
            boolean isBiddingComplete = isForceFillMode || isAllAdHasResult();
            boolean isNextGroupEmpty = nextGroup == null;
            boolean isCompareGroupComplete = isCompareResultReady && compareGroup == null;
            if (compareGroup != null && (compareGroup.allAdLoaderParentHasProcess() || compareGroup.isTimeOut)) {
                isCompareGroupComplete = true;
            }
            boolean isMultiLayerComplete = isNextGroupEmpty || isCompareGroupComplete;
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检查是否可以上报Unit，Bidding组是否已完成：" + isBiddingComplete + ", 瀑布流是否已完成：" + isMultiLayerComplete);
            if (isBiddingComplete && isMultiLayerComplete) {
                getTargetWorker().uploadAdUnitRequestEvent(sessionId);
                AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "上报Unit埋点完成", AD_LOG_TAG);
            }
            return;
        }
        // Otherwise, the checks run in order. With a compare group, the waterfall must have
        // reported and must be fully loaded or timed out. Without one, the method waits unless the
        // result is ready or the layer timed out.
        if (compareGroup != null) {
            if (!isCompareResultReady) {
                AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "对比广告组还未有结果，先不上报Unit", AD_LOG_TAG);
                return;
            }
            if (!(compareGroup.isTimeOut || compareGroup.allAdLoaderParentHasProcess())) {
                AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "对比广告组还未全部加载完，先不上报Unit", AD_LOG_TAG);
                return;
            }
        } else if (!isCompareResultReady && !isForceFillMode) {
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "对比组为空且还没加载完，不上报Unit", AD_LOG_TAG);
            return;
        }

        // For a bidding winner, the unit is reported once the result has been delivered with an
        // ad. While its S2S fill is pending and no forced compare has happened, the report is held
        // back.
        if (isBiddingSucceed) {
            if (isCacheFilled && getSucceedLoader() != null) {
                LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "回调出去后，上报Unit");
                getTargetWorker().uploadAdUnitRequestEvent(sessionId);
                return;
            }
            if (!isS2sPending) {
                AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "s2s竞价成功，还在获取填充中，不上报Unit", AD_LOG_TAG);
                return;
            }
        }

        // Fallback: the unit is reported once every bidder is processed or the layer has timed
        // out.
        if (!isForceFillMode && !allAdLoaderParentHasProcess()) {
            AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "Bidding 还有价格正在获取中，不上报Unit", AD_LOG_TAG);
            return;
        }

        LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "保底逻辑，上报Unit");
        getTargetWorker().uploadAdUnitRequestEvent(sessionId);
    }

    public final void forceCompareAfterS2sSuccess(AdLoader adLoader) {
        // Removes the S2S winner that failed to fill, clears the delivered and loaded flags, and
        // sets isS2sPending so uploadAdUnitRequestEvent stops waiting for that fill. It then
        // reruns the fill or compare path.
        if (adLoader != null) {
            stackErrorTrackBuilder.append("call deleteAdLoader in biddingAdLoaderS2SSuccessNoADForceCompare(); ");
            deleteAdLoader(adLoader);
        }
        isCacheFilled = false;
        loadSucceed = false;
        isS2sPending = true;
        if (isAllBidAdPutCacheEnable) {
            postFillCallback();
        } else {
            postCompareCallback();
        }
    }

    public void handleLoaderFinished(AdLoader adLoader) {
        // After a layer timeout, the loader's price is set to 0.0. The loader is marked processed
        // and finished before the result handler reads it, and load mode 2 is removed afterwards.
        if (isForceFillMode) {
            adLoader.setCurADSourceEcpmPrice(0.0d);
        }
        adLoader.markParentHasProcess();
        adLoader.setLoadFinished(true);

        if (isAllBidAdPutCacheEnable) {
            handleBiddingResult(adLoader);
        } else {
            handleLoaderResult(adLoader);
        }
        if (isForceFillMode) {
            adLoader.removeLoadMode(2);
        }
    }

    /**
     * 自动策略：按竞价价格为后续各层生成每个平台的 ecpm 分段（autoConfigResultMap）。
     * 最高竞价所在价格区间的策略条目决定分段，没有竞价价格的平台用 "EMPTY"。
     */
    public void generateEcpmLevel(Map<?, ?> prices, AbstractAdLoaderStratifyGroup next) {
        AutoStrategyConfig.AutoStrategyConfigTables tables = AutoStrategyBundle.findTables(autoStrategyId, adPositionType);
        // Only Double values count, and the maximum starts at 0.0. With no positive price,
        // maxBidEcpm stays 0.0 and maxSource stays EMPTY. Ties keep the first entry in the map's
        // iteration order.
        double maxBidEcpm = 0.0;
        String maxSource = "EMPTY";
        for (Map.Entry<?, ?> entry : prices.entrySet()) {
            if (entry.getValue() instanceof Double && (Double) entry.getValue() > maxBidEcpm) {
                maxBidEcpm = (Double) entry.getValue();
                maxSource = String.valueOf(entry.getKey());
            }
        }
        AutoStrategyConfig.AutoStrategyConfigItem matched = null;
        if (tables != null && tables.getAdAutoStrategyTables() != null) {
            for (AutoStrategyConfig.AutoStrategyConfigItem item : tables.getAdAutoStrategyTables()) {
                // Bands are half-open, from low inclusive to high exclusive, and the first match
                // wins. For example, 12.5 matches a band from 10 to 20 but not a band from 5 to
                // 12.5.
                if (maxBidEcpm >= item.getBidPriceLow() && maxBidEcpm < item.getBidPriceHigh()) {
                    matched = item;
                    break;
                }
            }
        }
        Map<String, AutoStrategyBundle.AdPoolManagerEntry> result = new HashMap<>();
        AutoStrategyBundle.AdPoolManagerEntry empty = AutoStrategyBundle.AdPoolManagerEntry.create(autoStrategyId, 0.0, maxBidEcpm, maxSource);
        empty.strategyConfigItem = matched;
        // The EMPTY entry is always present, with a bid price of 0.0 and the overall maximum, even
        // when no band matched.
        result.put("EMPTY", empty);
        if (matched != null && matched.getAdPlatforms() != null) {
            for (String platform : matched.getAdPlatforms()) {
                Object price = prices.get(platform);
                // Platforms listed in the matched band but missing a Double price get 0.0.
                double bidEcpm = price instanceof Double ? (Double) price : 0.0;
                AutoStrategyBundle.AdPoolManagerEntry entry = AutoStrategyBundle.AdPoolManagerEntry.create(autoStrategyId, bidEcpm, maxBidEcpm, platform);
                entry.strategyConfigItem = matched;
                entry.bidSourceIdMax = maxSource;
                result.put(platform, entry);
            }
        }
        LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "最高竞价Ecpm[" + maxBidEcpm + "]，生成Ecpm分段：" + result.keySet());
        // Every group from next onward has its map cleared and refilled with the same entry
        // objects, so all of those groups share one set of entries.
        for (AbstractAdLoaderStratifyGroup group = next; group != null; group = group.getNextAdLoaderStratifyGroup()) {
            group.autoConfigResultMap.clear();
            group.autoConfigResultMap.putAll(result);
        }
    }

    public void setNextGroup(AbstractAdLoaderStratifyGroup nextGroup) {
        this.nextGroup = nextGroup;
    }

    public boolean isLoaderSucceed(AdLoader loader) {
        // Accepts an S2S bidding loader that got its price and has not reported a load or failure,
        // or any loader that actually loaded.
        return (loader.isBiddingMode() && loader.isBiddingModeS2s() && loader.isBiddingStatusS2sGetPriceSuccess() && !loader.hasCallBackADLoadORADFailed) || (loader.mHasLoadResult && loader.loadSucceed);
    }
}
