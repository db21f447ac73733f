/*
 * Immutable event whose final what field carries one status code.
 */
package com.talratra.guang.adcore.core.event;

/**
 * 活动渠道上报状态：1 开始，2 成功，3 失败
 */
public class UploadShenceEvent {

    public final int what;

    public UploadShenceEvent(int what) {
        this.what = what;
    }
}
