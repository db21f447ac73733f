/*
 * Drives one BiddingStratifyGroup through bidding, with an optional waterfall in nextGroup. It
 * sets the group's failure and ready flags and asks the group to post the compare or fill
 * callback. waterfallStarted is the shared guard, so the waterfall loads at most once, whichever
 * path starts it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.ad.loader.StratifyLoadListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

/**
 * The plain bidding flow: the bidding layer and the waterfall load side by side, the waterfall
 * layers report to the bidding group, and the compared result goes to the listener.
 */
public final class AdLoadFailTask implements StratifyLoadListener {
    public final BiddingStratifyGroup strategyGroup;
    public boolean waterfallStarted;

    public AdLoadFailTask(BiddingStratifyGroup strategyGroup) {
        this.strategyGroup = strategyGroup;
    }

    @Override
    public Runnable createTimeoutTask() {
        // Each call creates a new timeout task bound to this flow.
        return new MultiTypeTask(this);
    }

    @Override
    public boolean checkBidLoadersAvailable() {
        // With no bidding loaders, the group is marked failed at once, and fillOrNextLayer either
        // starts the waterfall or posts the final callback. Returning false tells the caller that
        // bidding did not start.
        if (strategyGroup.adLoadersIsEmpty()) {
            LogUtils.logi(strategyGroup.AD_LOG_TAG, strategyGroup.AD_STRATIFY_TAG + "竞价组为空，只加载瀑布流", strategyGroup.isWriteLog);
            strategyGroup.isGroupLoadFailed = true;
            fillOrNextLayer();
            return false;
        }
        // Otherwise the waterfall starts alongside bidding, so both load together.
        startWaterfall();
        return true;
    }

    /**
     * The result is out: the listener hears the fill or the failure.
     */
    @Override
    public void requestBidConfig() {
        AdLoader loader = strategyGroup.getSucceedLoader();
        if (loader != null) {
            // The succeeded loader is passed with 0, and the task runs on the current thread.
            new AdLoaderTask(strategyGroup, loader, 0).run();
        } else if (strategyGroup.listener != null) {
            strategyGroup.listener.onAdFailed("所有广告源加载失败");
        }
    }

    /**
     * Every bid is priced. Without a waterfall there is nothing left to wait for.
     */
    @Override
    public void onAllBiddingPriced() {
        // When a waterfall exists, the compare waits for the waterfall layers to report in.
        if (strategyGroup.nextGroup == null) {
            strategyGroup.isCompareResultReady = true;
            strategyGroup.postCompareCallback();
        }
    }

    @Override
    public void onGroupLoadFinished() {
        if (strategyGroup.nextGroup == null) {
            strategyGroup.isGroupLoadFailed = true;
            strategyGroup.isCompareResultReady = true;
            strategyGroup.postCompareCallback();
        }
    }

    @Override
    public void fillOrNextLayer() {
        // A first failure while a waterfall exists but has not started only starts it, and leaves
        // the flags unchanged.
        if (strategyGroup.nextGroup != null && !waterfallStarted) {
            startWaterfall();
            return;
        }
        strategyGroup.isGroupLoadFailed = true;
        strategyGroup.isCompareResultReady = true;
        // Posts the fill callback when every bid ad may go to the cache, and the compare callback
        // otherwise.
        if (strategyGroup.isAllBidAdPutCacheEnable) {
            strategyGroup.postFillCallback();
        } else {
            strategyGroup.postCompareCallback();
        }
    }

    public void startWaterfall() {
        if (strategyGroup.nextGroup != null && !waterfallStarted) {
            waterfallStarted = true;
            // The flag is set before the load is posted to the UI thread, so a second call made
            // before that post runs still sees the waterfall as started.
            ThreadUtils.runInUIThread(() -> strategyGroup.nextGroup.load(), false);
        }
    }
}
