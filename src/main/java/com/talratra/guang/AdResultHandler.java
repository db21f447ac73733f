/*
 * Handlers for ad results form a chain. Each takes either a task or a loader plus callback, and
 * ECPM and ARPU values are reported through ArpuCallback.
 */
package com.talratra.guang;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告结果的行为处理（ECPM、ARPU 行为回传）：按链处理，一个处理器完成后交给下一个
 */
public interface AdResultHandler {

    void handleResult(YgCallbackTask task);

    void handleResult(AdLoader adLoader, AdLoadCallback callback);

    /**
     * ECPM / ARPU 行为回传
     */
    interface ArpuCallback extends ArpuChangeListener {
        void onEcpm(String ecpm);
    }

    interface ArpuChangeListener {
        void onArpuChanged(String arpu);
    }
}
