/*
 * Wraps one cached loader with the time it entered the cache, ordering and expiry checks. The
 * notified mark is kept in a single static set rather than on the entry, so it follows the loader
 * across every pool and every entry that wraps it. The set holds its loaders weakly, so a mark
 * disappears once the loader is garbage collected.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 缓存池中的一个广告。被广告缓存提醒（cacheNoty）选中告知接入方的，标记为 notified，
 * 其它请求不再使用它。
 */
public class CacheEntry implements Comparable<CacheEntry> {

    /**
     * 已被缓存提醒占用的加载器
     */
    public static final Set<AdLoader> notifiedLoaders = Collections.newSetFromMap(new WeakHashMap<AdLoader, Boolean>());

    public final AdLoader adLoader;
    /**
     * 入池时间（elapsedRealtime）
     */
    public final long cacheTime;

    public CacheEntry(AdLoader adLoader) {
        this.adLoader = adLoader;
        // Uses the loader's own cache time when it has one; otherwise the time of entry creation,
        // so ordering by time always has a value.
        this.cacheTime = adLoader.getCacheTime() > 0 ? adLoader.getCacheTime() : SystemClock.elapsedRealtime();
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isNotified() {
        synchronized (notifiedLoaders) {
            return notifiedLoaders.contains(adLoader);
        }
    }

    public void setNotified(boolean notified) {
        synchronized (notifiedLoaders) {
            if (notified) {
                notifiedLoaders.add(adLoader);
            } else {
                notifiedLoaders.remove(adLoader);
            }
        }
    }

    public boolean isExpired() {
        return isExpired(adLoader);
    }

    /**
     * 剩余有效时间（毫秒）
     */
    public long validTimeLeft() {
        // Never negative. Example: cache time 1,000,000 ms and cacheExpireTime 30 give an expiry
        // of 2,800,000; at 2,500,000 the result is 300,000 ms.
        return Math.max(0L, expireAt(adLoader) - SystemClock.elapsedRealtime());
    }

    /**
     * 可用：未过期、未展示、未被占用
     */
    public boolean isUsable() {
        return !isExpired() && !adLoader.isHasTransferShow() && !isNotified();
    }

    /**
     * 价格高者在前，同价先入池者在前
     */
    @Override
    public int compareTo(CacheEntry other) {
        // The arguments are swapped so that a higher price sorts first. For example, this at 50
        // against other at 30 gives a negative result.
        int byEcpm = Double.compare(other.adLoader.getEcpm(), adLoader.getEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        int byTime = Long.compare(cacheTime, other.cacheTime);
        if (byTime != 0) {
            return byTime;
        }
        // The final tie-break keeps two different loaders with the same price and time from
        // comparing as equal, which would make the TreeSet drop one of them.
        return Integer.compare(System.identityHashCode(adLoader), System.identityHashCode(other.adLoader));
    }

    public static long expireAt(AdLoader loader) {
        // Uses the loader's cache time, not the entry's fallback time, and cacheExpireTime counts
        // minutes.
        return loader.getCacheTime() + loader.cacheExpireTime * 60_000L;
    }

    /**
     * 缓存是否过期；没有填充时间或没有有效期的不算过期
     */
    public static boolean isExpired(AdLoader loader) {
        // A missing cache time or a non-positive expiry means the entry never expires.
        if (loader == null || loader.getCacheTime() <= 0 || loader.cacheExpireTime <= 0) {
            return false;
        }
        return SystemClock.elapsedRealtime() > expireAt(loader);
    }

    /**
     * 是否已被缓存提醒占用
     */
    public static boolean isInCacheEntry(AdLoader loader) {
        synchronized (notifiedLoaders) {
            return loader != null && notifiedLoaders.contains(loader);
        }
    }
}
