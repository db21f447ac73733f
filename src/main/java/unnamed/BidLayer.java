/*
 * Listens to a BiddingStratifyGroup and moves it through two one-shot steps tracked in State:
 * pricing, then loading the next layer. Several events lead to pricing (an empty bid layer, all
 * bids priced, the group finishing), but the priced flag lets only the first one build the price
 * map. Likewise, only the first call to loadNextLayer clears the group's pending timeouts and
 * either starts the next group or posts the compare result.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.ad.loader.StratifyLoadListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The auto-strategy flow: the bidding layer prices first, its prices pick each platform's ecpm
 * segments for the waterfall, then the waterfall loads serially.
 */
public final class BidLayer implements StratifyLoadListener {
    public final BiddingStratifyGroup group;
    public final String logTag;
    public final String logPrefix;
    public final State state = new State();

    public BidLayer(BiddingStratifyGroup group) {
        this.group = group;
        this.logTag = group.AD_LOG_TAG;
        this.logPrefix = group.AD_STRATIFY_TAG;
    }

    @Override
    public Runnable createTimeoutTask() {
        return new BidTimeoutTask(this, 0);
    }

    @Override
    public boolean checkBidLoadersAvailable() {
        if (group.adLoadersIsEmpty()) {
            LogUtils.logi(logTag, logPrefix + "当前Bid层为空，加载下一层");
            priceAndLoadNext();
            // Pricing runs at once here with no loaders, so the map sent on is empty.
            return false;
        }
        return true;
    }

    /**
     * The result is out: the listener hears the fill or the failure.
     */
    @Override
    public void requestBidConfig() {
        AdLoader loader = group.getSucceedLoader();
        if (loader != null) {
            // A loaded loader is handed to AdLoaderTask, which runs inline and is not posted.
            new AdLoaderTask(group, loader, 0).run();
        } else if (group.listener != null) {
            group.listener.onAdFailed("所有广告源加载失败");
        }
    }

    @Override
    public void onAllBiddingPriced() {
        priceAndLoadNext();
    }

    @Override
    public void onGroupLoadFinished() {
        priceAndLoadNext();
    }

    @Override
    public void fillOrNextLayer() {
        loadNextLayer();
    }

    /**
     * Hands the bid prices (platform to ecpm) to the UI thread, where the segments are built.
     */
    public void priceAndLoadNext() {
        if (state.priced) {
            return;
        }
        state.priced = true;
        Map<String, Double> prices = new HashMap<>();
        // Walks the group's loader chain and skips loaders without a price or a source. For each
        // platform the highest price wins: 3.5 then 5.0 from one platform keeps 5.0, and 5.0 then
        // 3.5 also keeps 5.0.
        for (AdLoader loader = group.firstAdLoader; loader != null; loader = loader.getNextLoader()) {
            if (loader.curADSourceEcpmPrice != null && loader.getSource() != null) {
                String platform = loader.getSource().getSourceType();
                Double old = prices.get(platform);
                if (old == null || loader.curADSourceEcpmPrice > old) {
                    prices.put(platform, loader.curADSourceEcpmPrice);
                }
            }
        }
        ThreadUtils.runInUIThread(new DispatchRunnable(this, prices));
    }

    public void handleScheduledTask() {
        loadNextLayer();
    }

    /**
     * Starts the waterfall once; without one the compared result is posted.
     */
    public void loadNextLayer() {
        if (state.nextLoaded) {
            return;
        }
        state.nextLoaded = true;
        // Passing null removes every pending callback and message on the handler, so a queued
        // timeout task does not fire after the next layer has started.
        group.timeoutHandler.removeCallbacksAndMessages(null);
        if (group.nextGroup != null) {
            LogUtils.logi(logTag, logPrefix + "开始加载下一层");
            group.nextGroup.load();
        } else {
            // With no next layer, the group fails only when no loader has loaded. Both flags are
            // set before the compare callback is posted.
            group.isGroupLoadFailed = group.findHighestLoadedLoader() == null;
            group.isCompareResultReady = true;
            group.postCompareCallback();
        }
    }

    /**
     * Flags shared by the listener's methods. priced and nextLoaded only move from false to true,
     * so each step happens once per BidLayer.
     */
    public static final class State {
        public volatile boolean timedOut;
        public boolean priced;
        public boolean nextLoaded;
    }
}
