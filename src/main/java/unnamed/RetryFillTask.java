/*
 * Runs a posted retry of one pool type on the high-ecpm pool loader.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdHighEcpmPoolLoader;

/**
 * A delayed retry of one high-price pool type: the retry level is stored and the type loads again.
 */
public final class RetryFillTask implements Runnable {
    public final AdHighEcpmPoolLoader loader;
    public final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item;
    public final String posId;
    public final int retryCount;

    public RetryFillTask(AdHighEcpmPoolLoader loader, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String posId, int retryCount) {
        this.loader = loader;
        this.item = item;
        this.posId = posId;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // posId leaves delayedPoolIds and retryCount is recorded before startLoadPoolItem, so the
        // type is no longer delayed and its count is stored when loading starts.
        loader.delayedPoolIds.remove(posId);
        loader.retryCounts.put(posId, retryCount);
        AdHighEcpmPoolLoader.startLoadPoolItem(loader, item);
    }
}
