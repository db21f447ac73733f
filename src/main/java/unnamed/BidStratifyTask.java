/*
 * One Runnable class covers both timeouts of a BidStratifyGroup, and type picks which. It only
 * sets the group's flags and calls back into the group, which does the rest of the work.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

/**
 * type 0：Bid实时算法瀑布流配置请求超时；其它：Bidding层加载超时
 */
public final class BidStratifyTask implements Runnable {
    public final BidStratifyGroup owner;
    public final int type;

    public BidStratifyTask(BidStratifyGroup owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void run() {
        BidStratifyGroup group = owner;
        if (type == 0) {
            // A reply arriving after this is skipped, and the layer fails without a config.
            group.timedOut = true;
            LogUtils.logi(group.logTag, group.stratifyTag + "获取瀑布流配置超时");
            group.fillOrNextLayer();
            return;
        }
        // Bids still missing are no longer waited for; the config is requested with the prices
        // known now.
        group.stratifyGroup.isForceFillMode = true;
        // bestWaiting is logged as it stands when the timeout fires.
        LogUtils.logi(group.logTag, group.stratifyTag + "Bidding层加载超时 :" + group.stratifyGroup.bestWaiting);
        group.onAllBiddingPriced();
    }
}
