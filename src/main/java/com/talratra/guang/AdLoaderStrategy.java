/*
 * Caps how many loaders one ad platform runs at once: tryLoad starts a loader and counts it, and
 * onLoadResult releases the slot.
 */
package com.talratra.guang;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个广告平台的加载通道：并发数有限，满了就不再发起请求
 */
public class AdLoaderStrategy {

    public final String name;
    /**
     * Zero or negative means no cap.
     */
    public final int maxConcurrent;
    public int loadingCount;

    public AdLoaderStrategy(String name, int maxConcurrent) {
        this.name = name;
        this.maxConcurrent = maxConcurrent;
    }

    public String getName() {
        return name;
    }

    /**
     * 通道未满时开始加载
     *
     * @return 是否开始了加载
     */
    public synchronized boolean tryLoad(AdLoader loader) {
        // Example: with maxConcurrent 2 and loadingCount 2 this returns false and load is not
        // called. The count rises before load, so a result reported during load still finds its
        // slot.
        if (maxConcurrent > 0 && loadingCount >= maxConcurrent) {
            return false;
        }
        loadingCount++;
        loader.load();
        return true;
    }

    public synchronized void onLoadResult(AdLoader loader, boolean success) {
        // The count never drops below zero, and success does not change how much is released.
        if (loadingCount > 0) {
            loadingCount--;
        }
    }
}
