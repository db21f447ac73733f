/*
 * Immutable pair of an AdRequestManager and the AdResultHandler handed to process it.
 */
package com.talratra.guang;

/**
 * 交给处理器的一次处理
 */
public class YgCallbackTask {

    public final AdRequestManager manager;
    public final AdResultHandler handler;

    public YgCallbackTask(AdRequestManager manager, AdResultHandler handler) {
        this.manager = manager;
        this.handler = handler;
    }
}
