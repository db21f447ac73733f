/*
 * Callback receiving a single boolean value whenever it changes.
 */
package com.talratra.guang.adcore.core.listeners;

public interface BooleanListener {
    void onChanged(boolean data);
}
