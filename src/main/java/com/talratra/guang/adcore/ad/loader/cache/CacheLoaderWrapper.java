/*
 * Orders loaders for cache selection: higher eCPM first, then a higher AdCacheSelector priority,
 * then identity hash, so that only the same loader compares equal.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import com.talratra.guang.adcore.ad.loader.AdCacheSelector;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 缓存选择时的排序包装：价格高者在前，同价时缓存类型优先级高者在前
 */
public class CacheLoaderWrapper implements Comparable<CacheLoaderWrapper> {

    public final AdLoader loader;

    public CacheLoaderWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(CacheLoaderWrapper other) {
        // Arguments are swapped so that higher values sort first.
        int byEcpm = Double.compare(other.loader.getEcpm(), loader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        int byPriority = Integer.compare(AdCacheSelector.getCachePriority(other.loader), AdCacheSelector.getCachePriority(loader));
        if (byPriority != 0) {
            return byPriority;
        }
        return loader == other.loader ? 0 : Integer.compare(System.identityHashCode(loader), System.identityHashCode(other.loader));
    }
}
