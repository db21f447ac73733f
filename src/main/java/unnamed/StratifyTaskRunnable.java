/*
 * Runs one of three actions on an ad stratify group, chosen by mode: 0 reports a successful fill,
 * 1 reports that every ad source failed, and any other value handles a waterfall timeout. The
 * success and failure paths write debug notes to the group's targetWorker, log, and fire the
 * group's listener if one is set. The timeout path looks for a fallback loader in the group cache,
 * then in the worker's showCache loader, and, for the last group only, in the timeout lists along
 * the group chain. It reports the ad unit request and may move to the next load. Every branch
 * reads and writes stratifyTask's fields directly, so the group's state is shared with this task.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AbstractAdLoaderStratifyGroup;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.StratifyGroupBase;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.base.utils.log.LogUtils;

public final class StratifyTaskRunnable implements Runnable {
    /**
     * Picks the branch in run: 0, 1, or any other value for the timeout path.
     */
    public final int mode;
    public final StratifyGroupBase stratifyTask;

    public StratifyTaskRunnable(StratifyGroupBase stratifyTask, int mode) {
        this.mode = mode;
        this.stratifyTask = stratifyTask;
    }

    /**
     * Timeout path: marks the group as timed out and not yet succeeded, then looks for a fallback
     * loader. At the end loadNext is called unless a loader was found and the group's wtf fill
     * count has already reached configWtfFillCount.
     */
    private void runOther() {
        StratifyGroupBase stratifyTask = this.stratifyTask;
        stratifyTask.isTimeOut = true;
        stratifyTask.loadSucceed = false;
        // The first candidate comes from the cache under the group's cacheKey at index 0, and it
        // may be null.
        AdLoader first = stratifyTask.getCache(stratifyTask.cacheKey, 0);
        AdLoader showCacheLoader = stratifyTask.targetWorker.getShowCacheAdLoader();
        // The showCache loader replaces the cache result only when its sessionId equals this
        // group's sessionId, so a loader from another request is not taken here.
        if (showCacheLoader != null && showCacheLoader.getSessionId().equals(stratifyTask.sessionId)) {
            LogUtils.logi(
                    stratifyTask.AD_LOG_TAG,
                    stratifyTask.AD_STRATIFY_TAG + "showCache已使用实时加载的广告",
                    stratifyTask.isWriteLog
            );
            first = showCacheLoader;
        }
        if (first != null) {
            LogUtils.logi(
                    stratifyTask.AD_LOG_TAG,
                    stratifyTask.AD_STRATIFY_TAG + "从缓存获取成功，" + first.getPositionId(),
                    stratifyTask.isWriteLog
            );
            stratifyTask.insertFirstAdLoader(first);
            // loadSucceed is set before notifying so that the check at the end of this method sees
            // the success.
            stratifyTask.loadSucceed = true;
            stratifyTask.notifyLoadSucceed(first);
            LogUtils.logd(
                    stratifyTask.AD_LOG_TAG,
                    stratifyTask.AD_STRATIFY_TAG + "瀑布流超时，保底调用一次Unit上报"
            );
            stratifyTask.uploadAdUnitRequestEvent();
        } else {
            LogUtils.logi(
                    stratifyTask.AD_LOG_TAG,
                    stratifyTask.AD_STRATIFY_TAG + "加载失败，失败原因：超时 & 从缓存获取失败",
                    stratifyTask.isWriteLog
            );

            // Only the last group, the one with no next group, searches timeout lists; for any
            // other group a failed timeout falls through to loadNext.
            if (stratifyTask.nextAdLoaderStratifyGroup == null) {
                // Walks from the worker's first group along getNextAdLoaderStratifyGroup, so
                // earlier groups' timed-out loaders are candidates too. For example, with groups
                // A→B→C, an empty list in A and loader X from B, X is used and C is never checked.
                for (AbstractAdLoaderStratifyGroup adLoaderStratifyGroup = stratifyTask.getTargetWorker().getAdLoaderStratifyGroup(); adLoaderStratifyGroup != null; adLoaderStratifyGroup = adLoaderStratifyGroup.getNextAdLoaderStratifyGroup()) {
                    if (adLoaderStratifyGroup.timeoutList.size() > 0) {
                        // A null result from this group's list moves the search on to the next
                        // group.
                        AdLoader ecpmLoader = stratifyTask.findHighestEcpmLoader(adLoaderStratifyGroup.timeoutList);
                        if (ecpmLoader != null) {
                            LogUtils.logi(
                                    stratifyTask.AD_LOG_TAG,
                                    stratifyTask.AD_STRATIFY_TAG + "从超时列表获取成功，" + ecpmLoader.getPositionId(),
                                    stratifyTask.isWriteLog
                            );
                            stratifyTask.insertFirstAdLoader(ecpmLoader);
                            stratifyTask.loadSucceed = true;
                            // Clears this group's own timeoutList, not the list of the group that
                            // supplied the loader.
                            stratifyTask.timeoutList.clear();
                            stratifyTask.notifyLoadSucceed(ecpmLoader);
                            break;
                        }
                    }
                }
                LogUtils.logd(
                        stratifyTask.AD_LOG_TAG,
                        stratifyTask.AD_STRATIFY_TAG + "最后一层瀑布流超时，保底调用一次Unit上报"
                );
                // For the last group this report runs whether or not a loader was found.
                stratifyTask.uploadAdUnitRequestEvent();
            }
        }

        // Example: success with a fill count of 1 against a configWtfFillCount of 2 still calls
        // loadNext, while a count of 2 stops. A failure always calls loadNext.
        if (!stratifyTask.loadSucceed || stratifyTask.groupCommonParam.getWtfFillCount() < stratifyTask.configWtfFillCount) {
            stratifyTask.loadNext();
        }
    }

    @Override
    public final void run() {
        // Cases 0 and 1 return after their own work; only the default branch reaches runOther.
        switch (mode) {
            case 0:
                AbstractAdLoaderStratifyGroup abstractAdLoaderStratifyGroup = stratifyTask;
                // Debug notes need both a targetWorker and a succeeded loader; if either is
                // missing they are skipped.
                if (abstractAdLoaderStratifyGroup.targetWorker != null) {
                    AdLoader adLoader = abstractAdLoaderStratifyGroup.getSucceedLoader();
                    if (adLoader != null) {
                        abstractAdLoaderStratifyGroup.targetWorker.appendDebugMessage("广告源：" + adLoader.getSource().getSourceType());
                        abstractAdLoaderStratifyGroup.targetWorker.appendDebugMessage("策略中的优先级：" + abstractAdLoaderStratifyGroup.priorityS);
                        abstractAdLoaderStratifyGroup.targetWorker.appendDebugMessage("优先级中的权重：" + adLoader.getWeightL());
                        abstractAdLoaderStratifyGroup.targetWorker.appendDebugMessage("是否从缓存获取：" + abstractAdLoaderStratifyGroup.targetWorker.isCacheMode());
                        abstractAdLoaderStratifyGroup.targetWorker.appendDebugMessage("广告源ID：" + adLoader.getPositionId());
                    }
                }
                // The loader is read again outside the worker check so that logging works without
                // a worker; a null loader logs an empty position id.
                AdLoader adLoader2 = abstractAdLoaderStratifyGroup.getSucceedLoader();
                String positionId = adLoader2 != null ? adLoader2.getPositionId() : "";
                LogUtils.logi(
                        abstractAdLoaderStratifyGroup.AD_LOG_TAG,
                        abstractAdLoaderStratifyGroup.AD_STRATIFY_TAG + "11回调有填充[" + positionId + "]，触发监听",
                        abstractAdLoaderStratifyGroup.isWriteLog
                );
                // Receives the loader even when it is null.
                abstractAdLoaderStratifyGroup.addRealTimeRequestCacheQuoteCount(adLoader2);

                IAdListener iAdListener = abstractAdLoaderStratifyGroup.listener;
                // The listener is optional; with none set, the success is only logged.
                if (iAdListener != null) {
                    iAdListener.onAdLoaded();
                    return;
                }
                return;
            case 1:
                AbstractAdLoaderStratifyGroup abstractAdLoaderStratifyGroup2 = stratifyTask;
                // The failure path follows the success path: an optional debug note, a log line,
                // then onAdFailed with the same message if a listener is set.
                YGAdHolder iWorker = abstractAdLoaderStratifyGroup2.targetWorker;
                if (iWorker != null) {
                    iWorker.appendDebugMessage("所有广告源加载失败");
                }
                LogUtils.logi(
                        abstractAdLoaderStratifyGroup2.AD_LOG_TAG,
                        abstractAdLoaderStratifyGroup2.AD_STRATIFY_TAG + "回调无填充，触发监听",
                        abstractAdLoaderStratifyGroup2.isWriteLog
                );
                IAdListener iAdListener2 = abstractAdLoaderStratifyGroup2.listener;
                if (iAdListener2 != null) {
                    iAdListener2.onAdFailed("所有广告源加载失败");
                    return;
                }
                return;
            default:
                runOther();
                break;
        }
    }
}
