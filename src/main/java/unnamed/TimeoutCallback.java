/*
 * A Runnable scheduled for when a wait expires. Running it removes the DelayedResultHandler it was
 * given from the AutoStrategyManager singleton.
 */
package unnamed;

import com.talratra.guang.adcore.ad.controller.AutoStrategyManager;
import com.talratra.guang.adcore.core.listeners.DelayedResultHandler;

/**
 * Runs after a wait timed out: the handler no longer waits for the strategy.
 */
public final class TimeoutCallback implements Runnable {
    public final DelayedResultHandler handler;
    public final int type;

    public TimeoutCallback(DelayedResultHandler handler, int type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        AutoStrategyManager.getInstance().removeHandler(handler);
    }
}
