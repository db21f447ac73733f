/*
 * Captures the handler and result at construction so the call can be deferred and run later. The
 * handler must be non-null, because run calls it directly.
 */
package unnamed;

import com.talratra.guang.adcore.core.ISimpleHandler;

/**
 * Hands a boolean result to a waiting handler on the thread that runs it.
 */
public final class HandlerResultRunnable implements Runnable {
    public final ISimpleHandler<Boolean> handler;
    public final boolean result;

    public HandlerResultRunnable(ISimpleHandler<Boolean> handler, boolean result) {
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.onResult(result);
    }
}
