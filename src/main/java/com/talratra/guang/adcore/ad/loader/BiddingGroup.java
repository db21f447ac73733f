/*
 * Decides which ad loader this bidding group shows: the loader that won this round's bidding, a
 * loader from the timeout list, or a higher-eCPM loader taken from the cache pool.
 * handleCompareResult reorders loaders after a bid comparison, sending non-cache loaders to the
 * cache and putting a fresh winner at the head of the list. isReady and show both check whether
 * the head loader has already been shown or is held in CacheEntry; if so they swap in a
 * replacement and call themselves again. show then applies impression limits and the worker's
 * bid-eCPM limit before converting the chosen loader with toEntity and showing it, or reporting
 * failure to the listener. Calls share the group's loader list, timeoutList, loadSucceed and
 * stackErrorTrackBuilder.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.AdShowPolicy;

import java.util.Iterator;

import unnamed.LogExtraLogger;
import unnamed.AdLogHelper;

/**
 * 竞价组
 */
public class BiddingGroup extends BiddingStratifyGroup {

    public BiddingGroup(AdGroupParams adGroupParams) {
        super(adGroupParams);
        // Log prefix prepended to every log line of this group; it reads adPositionID and
        // priorityS as they stand after the superclass constructor.
        AD_STRATIFY_TAG = new StringBuilder("广告组[")
                .append(adPositionID).append("]，策略ID[")
                .append(adGroupParams.getStgId())
                .append("],分层[").append(priorityS).append("]，[竞价ECPM]：").toString();
    }


    @Override
    public void handleCompareResult(AdLoader successLoader, AdLoader comparedLoader) {
        // comparedLoader may be null when there was no rival, in which case only the winner is
        // handled. The loser is removed from whichever group owns it and, unless it already came
        // from the cache, is stored under cacheKey.
        if (comparedLoader != null) {
            if (comparedLoader.getParentAdLoaderStratifyGroup() != null) {
                stackErrorTrackBuilder.append("call deleteAdLoader in BiddingGroup.biddingEcpmMoreThanTheCompare() 1; ");
                comparedLoader.getParentAdLoaderStratifyGroup().deleteAdLoader(comparedLoader);
            }
            if (!comparedLoader.isCache()) {
                autoPutCache(cacheKey, comparedLoader);
            }
        }
        // A winner that already came from the cache is left in place. A fresh winner is removed,
        // cached and reinserted with insertFirstAdLoader.
        if (!successLoader.isCache()) {
            stackErrorTrackBuilder.append("call deleteAdLoader in BiddingGroup.biddingEcpmMoreThanTheCompare() 2; ");
            deleteAdLoader(successLoader);
            autoPutCache(cacheKey, successLoader);
            insertFirstAdLoader(successLoader);
        }
    }


    @Override
    public boolean isReady() {
        AdLoader successAdLoader = getSucceedLoader();
        if (successAdLoader != null) {
            // A loader counts as spent only if it is cache-, VAD- or high-eCPM-pool-sourced and
            // has also been shown or is occupied in CacheEntry. A fresh real-time loader returns
            // true even if it was shown.
            if ((successAdLoader.isCache() || successAdLoader.isVADPosIdRequest() || successAdLoader.isHighEcpmPoolCache())
                    && (successAdLoader.isHasTransferShow() || CacheEntry.isInCacheEntry(successAdLoader))) {
                //加载成功的广告已经转化或被占用，找找有没其他缓存，没有不展示
                AdLoader cachedLoader = autoGetCache(successAdLoader.isHighEcpmPoolCache());
                if (cachedLoader != null) {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cachedLoader.getPositionId(), isWriteLog);
                    stackErrorTrackBuilder.append("call deleteAdLoader in BiddingGroup.isReady(); ");
                    deleteAdLoader(successAdLoader);
                    insertFirstAdLoader(cachedLoader);
                    // Recursion re-runs the same check on the replacement now at the head.
                    return isReady();
                }
            } else {
                return true;
            }
        }
        // Reached when nothing succeeded or no cached replacement exists.
        return false;
    }

    @Override
    public void show(Activity activity, int viewId) {
        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "调用show", isWriteLog);
        AdLoader successAdLoader = getSucceedLoader();
        AdLoader cachedLoader = null;
        // Nothing succeeded in this round, so the first loader offered by AdCacheSelector for this
        // position is used. loadSucceed is set so later steps treat it as a success.
        if (successAdLoader == null) {
            AdLoader[] adLoaders = AdCacheSelector.selectCacheLoaders(adPositionID, targetWorker, null, true, false);
            if (adLoaders.length > 0) {
                successAdLoader = adLoaders[0];
            }
            if (successAdLoader != null) {
                loadSucceed = true;
                insertFirstAdLoader(successAdLoader);
            } else {
                LogExtraLogger.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "缓存池无可用广告", AD_LOG_TAG);
            }
        }
        //从超时列表获取可用的广告
        AdLoader timeoutLoader = null;
        // Finds the first timeout loader that is neither shown nor occupied, removing spent ones
        // from timeoutList as it goes. Exceptions end the scan silently, leaving timeoutLoader as
        // found so far, possibly null.
        if (timeoutList != null && timeoutList.size() != 0) {
            Iterator<AdLoader> iterator = timeoutList.iterator();
            try {
                while (iterator.hasNext()) {
                    AdLoader tempAdLoader = iterator.next();
                    if (tempAdLoader.isHasTransferShow() || CacheEntry.isInCacheEntry(tempAdLoader)) {
                        //已经转化过展示的或已经被占用的不用
                        iterator.remove();
                        continue;
                    }
                    timeoutLoader = tempAdLoader;
                    break;
                }
            } catch (Exception e) {
            }
        }
        if (successAdLoader != null) {
            successAdLoader.setParentAdLoaderStratifyGroup(this);
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "加载成功，调用AdLoader.show", isWriteLog);
            boolean isTransferShow = successAdLoader.isHasTransferShow();
            boolean occupied = CacheEntry.isInCacheEntry(successAdLoader);
            // The repeat check runs only for a loader not yet shown or occupied whose source and
            // position type fall under AdShowPolicy restrictions. A loader reported as a repeat is
            // then handled exactly like one already shown.
            boolean needCheckRepeat = !(isTransferShow || occupied)
                    && AdShowPolicy.isShowRestricted(successAdLoader.getSource().getSourceType(),
                    successAdLoader.getPositionType(), successAdLoader.getPriorityS() == 0);
            if (needCheckRepeat && checkAdShowRepeat(successAdLoader)) {
                isTransferShow = true;
            }
            // Replacement order: a usable timeout loader first, otherwise a fresh cache lookup. A
            // cache answer that is the same object as the spent loader is discarded, so the spent
            // loader cannot be picked again here.
            if (isTransferShow || occupied) {
                //生成ErrorInfo
                ErrorInfo errorInfo = generateErrorInfo(successAdLoader, isTransferShow, occupied);
                LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + errorInfo.getMessage() + "，" + successAdLoader.getPositionId(), isWriteLog);
                if (timeoutLoader != null) {//如果从超时列表里面取到广告，就优选用这个
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "从超时列表获取Bidding广告成功，" + timeoutLoader.getPositionId(), isWriteLog);
                } else {
                    deleteAdLoader(successAdLoader);
                    AdLoader againCacheLoader = autoGetCache(successAdLoader.isHighEcpmPoolCache(), true);
                    //防止缓存池一直获取的是这个不能用的广告
                    if (againCacheLoader != successAdLoader) {
                        cachedLoader = againCacheLoader;
                    }
                    if (cachedLoader != null) {
                        LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "重新从缓存获取成功，" + cachedLoader.getPositionId(), isWriteLog);
                    }
                    timeoutLoader = cachedLoader;
                }
                // The replacement goes through all of show's checks again by recursion. Without
                // one, a fail statistic is recorded and the listener receives code 503 with the
                // reason message.
                if (timeoutLoader != null) {
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show() 1; ");
                    deleteAdLoader(successAdLoader, false);
                    insertFirstAdLoader(timeoutLoader);
                    show(activity, viewId);//递归展示
                } else {
                    LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "获取不到缓存的AdLoader返回展示失败", isWriteLog);
                    String failMsg = errorInfo.getCode() + "-" + errorInfo.getMessage();
                    successAdLoader.showFailStatMaybeMultiple(getTargetWorker(), failMsg);
                    onAdShowFailed(new ErrorInfo(503, errorInfo.getMessage()));
                }
                return;
            }
            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "展示本次[Bidding组]的广告，尝试从缓存池拿更高ecpm的广告 " + successAdLoader.getPositionId());
            // isFull records whether an impression limit is configured for this loader; it is
            // passed to the cache-pool lookups.
            boolean isFull = ImpressionLimiter.hasLimitConfig(successAdLoader);
            AdLoader finalAdLoader;
            // When isAllBidAdPutCacheEnable is off, the timeout loader can outrank the bid winner.
            // When it is on, the top two cached ads are used and the timeout loader is ignored.
            if (!isAllBidAdPutCacheEnable) {
                // A negative result means the timeout loader has higher priority, so it becomes
                // the candidate and moves to the head.
                if (compareWithPriority(successAdLoader, timeoutLoader) < 0) {
                    //竞价得到的广告没有timoutLoader优先级高,用高的展示
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show() 2; ");
                    deleteAdLoader(timeoutLoader);
                    insertFirstAdLoader(timeoutLoader);
                    successAdLoader = timeoutLoader;
                }
                //缓存池中有比实时竞价高的广告,从缓存池拿广告展示
                AdLoader cacheLoader = getHigherEcpmAdInCachePool(successAdLoader, isFull);
                // A higher-eCPM cached ad replaces the candidate. A fresh candidate is put back
                // into the cache and the worker refreshes the pool, so the real-time ad is not
                // lost.
                if (cacheLoader != null) {
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show() 3; ");
                    deleteAdLoader(successAdLoader); //删除竞价本地广告
                    insertFirstAdLoader(cacheLoader); //插入缓存广告
                    //把竞价广告放入缓存池
                    if (!successAdLoader.isCache()) {
                        autoPutCache(cacheKey, successAdLoader);
                        getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                    }
                    LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检测到缓存池的广告，ecpm: " + cacheLoader.getEcpm()
                            + " 比当前广告ecpm: " + successAdLoader.getEcpm() + " 高，优先展示缓存的广告");
                    finalAdLoader = cacheLoader;
                } else {
                    //缓存池没有，判断本地广告是否超限
                    if (ImpressionLimiter.isLimited(successAdLoader)) {
                        LogUtils.logw(AD_LOG_TAG, AD_STRATIFY_TAG + "竞价组 触发展示限制行为，又没找到可用的缓存，回调为失败");
                        loadSucceed = false;
                        StatisticsHelp.adShowDurationLimit(successAdLoader.getStatisticsAdBean(), 1);
                        if (!successAdLoader.isCache()) {
                            autoPutCache(cacheKey, successAdLoader);
                            getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                        } else {
                            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "修正引用计数，减一");
                            successAdLoader.decrementRefCount();
                        }
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500, "竞价组 触发展示限制行为，又没找到可用的缓存，回调为失败"));
                        }
                        return;
                    }
                    AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告", AD_LOG_TAG);
                    finalAdLoader = successAdLoader;
                }
            } else {
                // Index 0 holds a cached ad with higher eCPM than the candidate, or null. Index 1
                // is the comparison loader used for win-back feedback.
                AdLoader loaderArray[] = getTopTwoEcpmAdInCachePool(successAdLoader, isFull);
                AdLoader higherAdLoader = loaderArray[0];
                AdLoader compareLoader = loaderArray[1];
                //缓存池中有比实时竞价高的广告,从缓存池拿广告展示
                if (higherAdLoader != null) {
                    // A cached candidate being dropped releases its reference before removal.
                    if (successAdLoader.isCache()) {
                        //引用计数减一
                        successAdLoader.decrementRefCount();
                    }
                    stackErrorTrackBuilder.append("call deleteAdLoader in CacheGroup.show() 4; ");
                    deleteAdLoader(successAdLoader); //删除竞价本地广告
                    insertFirstAdLoader(higherAdLoader); //插入缓存广告
                    //把竞价广告放入缓存池
                    if (!successAdLoader.isCache()) {
                        autoPutCache(cacheKey, successAdLoader);
                        getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                    }
                    // In this branch, an impression limit on the replaced bid ad is only recorded
                    // as a statistic; it does not block showing the cached ad.
                    boolean limited = ImpressionLimiter.isLimited(successAdLoader);
                    if (limited) {
                        StatisticsHelp.adShowDurationLimit(successAdLoader.getStatisticsAdBean(), 1);
                    }
                    LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "检测到缓存池的广告，ecpm: " + higherAdLoader.getEcpm()
                            + " 比当前广告ecpm: " + successAdLoader.getEcpm() + " 高，优先展示缓存的广告");
                    finalAdLoader = higherAdLoader;
                } else {
                    //缓存池没有，判断本地广告是否超限
                    if (ImpressionLimiter.isLimited(successAdLoader)) {
                        LogUtils.logw(AD_LOG_TAG, AD_STRATIFY_TAG + "竞价组 触发展示限制行为，又没找到可用的缓存，回调为失败");
                        loadSucceed = false;
                        StatisticsHelp.adShowDurationLimit(successAdLoader.getStatisticsAdBean(), 1);
                        if (!successAdLoader.isCache()) {
                            autoPutCache(cacheKey, successAdLoader);
                            getTargetWorker().refreshCacheToAdCachePool(cacheKey);
                        } else {
                            LogUtils.logd(AD_LOG_TAG, AD_STRATIFY_TAG + "修正引用计数，减一");
                            successAdLoader.decrementRefCount();
                        }
                        if (listener != null) {
                            listener.onAdShowFailed(new ErrorInfo(-500, "竞价组 触发展示限制行为，又没找到可用的缓存，回调为失败"));
                        }
                        return;
                    }
                    AdLogHelper.appendAndLog(new StringBuilder(), AD_STRATIFY_TAG, "继续展示本次实时请求的广告，缓存池没有更高ecpm的广告", AD_LOG_TAG);
                    finalAdLoader = successAdLoader;
                }
                // Win-back feedback is sent only when a worker exists and the final loader is not
                // bid-eCPM limited, the same condition that lets the show below proceed.
                if (targetWorker != null && !targetWorker.isBidEcpmLimit(null, finalAdLoader)) {
                    BiddingFeedbackControl.winBackControl(finalAdLoader, successAdLoader, compareLoader);
                }
            }
            //展示
            if (targetWorker == null || targetWorker.isBidEcpmLimit(null, finalAdLoader)) {
                callbackWhenBidEcpmLimit(finalAdLoader);
                return;
            }
            // toEntity produces the loader that actually shows. Its parent is set to this group so
            // its callbacks reach the group.
            AdLoader realShowAdLoader = finalAdLoader.toEntity(context, getTargetWorker(), params, sessionId, listener);
            realShowAdLoader.setParentAdLoaderStratifyGroup(this);
            realShowAdLoader.show(activity, viewId);
        } else {//广告加载失败的回调
            LogUtils.logi(AD_LOG_TAG, AD_STRATIFY_TAG + "加载失败，回调", isWriteLog);
            loadSucceed = false;
            int errorCode;
            String errorMsg;
            // Failure code: 509 "no fill" when the worker has an uploaded unit for this session,
            // otherwise 500 "load timeout".
            if (getTargetWorker().hasUploadUnit(sessionId)) {
                errorCode = 509;
                errorMsg = "没有广告填充";
            } else {
                errorCode = 500;
                errorMsg = "广告源加载超时";
            }
            onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
        }
    }

}
