/*
 * Runs a deferred action for one BidLayer: type 0 marks the layer as timed out and asks the next
 * layer to load, and any other type runs the layer's scheduled task.
 */
package unnamed;

import com.talratra.guang.base.utils.log.LogUtils;

/**
 * type 为 0 时处理 Bid 层超时，其它值时交给 Bid 层执行延后任务
 */
public final class BidTimeoutTask implements Runnable {
    public BidTimeoutTask(BidLayer bidLayer, int type) {
        this.type = type;
        this.owner = bidLayer;
    }

    public final int type;

    public final BidLayer owner;

    @Override
    public void run() {
        switch (type) {
            case 0: {
                BidLayer bidLayer = owner;
                // The timed-out flag is set before the next layer is asked to load.
                bidLayer.state.timedOut = true;
                //兜底超时，需要告诉下级尝试加载
                LogUtils.logi(bidLayer.logTag, bidLayer.logPrefix + "当前Bid层触发【超时】，尝试串行加载下一层");
                //通知下级加载广告
                bidLayer.loadNextLayer();
                return;
            }
            default:
                owner.handleScheduledTask();
                return;
        }
    }
}
