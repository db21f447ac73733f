/*
 * Binds an AdRequestManager and AdResultHandler into a YgCallbackTask for passing results along.
 */
package com.talratra.guang;

/**
 * 处理器处理完一个广告结果后的回调：交给链上的下一个处理器
 */
public class AdLoadCallback extends YgCallbackTask {

    public AdLoadCallback(AdRequestManager manager, AdResultHandler handler) {
        super(manager, handler);
    }
}
