/*
 * Wraps a result handler with a timeout. Construction starts a delayed UI-thread runnable built
 * from this handler and the fallback data. A real result cancels that runnable and forwards the
 * value to the delegate.
 */
package com.talratra.guang.adcore.core.listeners;

import com.talratra.guang.adcore.core.ISimpleHandler;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import unnamed.DispatchRunnable;

/**
 * 具备延迟发送callback的
 */
public class DelayedResultHandler<T> implements ISimpleHandler<T> {
    public final ISimpleHandler<T> delegate;
    public Runnable timeoutTask;
    public final Runnable timeoutRunnable;

    public DelayedResultHandler(ISimpleHandler<T> delegate, int timeout, T explodeData) {
        this.delegate = delegate;
        timeoutRunnable = new DispatchRunnable(this, explodeData);
        // The timer starts in the constructor, so the timeout counts from creation rather than
        // from any later request.
        ThreadUtils.runInUIThreadDelayed(timeoutRunnable, timeout);
    }

    public void setTimeoutTask(Runnable timeoutTask) {
        this.timeoutTask = timeoutTask;
    }

    @Override
    public void onResult(T t) {
        // Cancelling first means a result that arrives in time stops the delayed runnable from
        // running afterwards. Each call still forwards to the delegate.
        ThreadUtils.removeFromUiThread(timeoutRunnable);
        if (delegate != null) {
            delegate.onResult(t);
        }
    }
}
