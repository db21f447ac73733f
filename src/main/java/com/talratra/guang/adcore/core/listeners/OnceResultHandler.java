/*
 * Forwards only the first result to the delegate and drops all later ones. The compare-and-set
 * makes this hold even when results race in from different threads.
 */
package com.talratra.guang.adcore.core.listeners;

import com.talratra.guang.adcore.core.ISimpleHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只处理一次的结果
 */
public class OnceResultHandler<T> implements ISimpleHandler<T> {
    public final ISimpleHandler<T> delegate;
    public final AtomicBoolean hasResult;

    public OnceResultHandler(ISimpleHandler<T> delegate) {
        this.delegate = delegate;
        this.hasResult = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        // The flag is set even when delegate is null, so a null delegate still consumes the single
        // allowed result.
        if (hasResult.compareAndSet(false, true)) {
            if (delegate != null) {
                delegate.onResult(t);
            }
        }
    }
}
