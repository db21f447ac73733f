/*
 * Registration contract for adding and removing BooleanListener callbacks.
 */
package com.talratra.guang.adcore.core.listeners;

public interface ListenerRegistry {
    void addListener(BooleanListener listener);

    void removeListener(BooleanListener listener);
}
