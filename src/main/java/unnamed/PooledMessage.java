/*
 * Pool access is synchronized on POOL, so several threads may obtain messages concurrently. next
 * links messages into a chain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An argument and its subscription. Backed by an object pool.
 */
public final class PooledMessage {

    public static final List<PooledMessage> POOL = new ArrayList<>();

    public Object argument;
    public Subscription handler;
    public PooledMessage next;

    public PooledMessage(Object argument, Subscription handler) {
        this.argument = argument;
        this.handler = handler;
    }

    // 优先复用对象池中的实例
    public static PooledMessage obtain(Subscription subscription, Object argument) {
        synchronized (POOL) {
            final int size = POOL.size();
            if (size > 0) {
                // Takes from the end so removal does not shift the list. Every field, including
                // next, is reset so no old chain link survives.
                final PooledMessage message = POOL.remove(size - 1);
                message.argument = argument;
                message.handler = subscription;
                message.next = null;
                return message;
            }
        }
        // Built outside the lock when the pool is empty.
        return new PooledMessage(argument, subscription);
    }
}
