/*
 * Holds the four app-wide cache pools as static singletons and builds per-request temporary pools.
 * The static pools live for the whole process and are shared by every caller. The create methods
 * return fresh TemporaryAdCachePool objects that are not registered anywhere, so the caller owns
 * each one until it merges it into a global pool. Count and presence queries read the live pools
 * on each call.
 */
package com.talratra.guang.adcore.ad.loader.cache;

/**
 * 全局缓存池：普通池、高价池、共享池、兜底池，以及 AdHolder 的临时池
 */
public class AdCacheFactory {

    public static final AdCachePool normalPool = new AdCachePool(AdCachePool.TYPE_NORMAL);
    public static final AdCachePool highEcpmPool = new AdCachePool(AdCachePool.TYPE_HIGH_ECPM);
    public static final AdCachePool sharePool = new AdCachePool(AdCachePool.TYPE_SHARE);
    public static final AdCachePool bottomPool = new AdCachePool(AdCachePool.TYPE_BOTTOM);
    public static final AdCacheFactory INSTANCE = new AdCacheFactory();

    public static AdCacheFactory getInstance() {
        return INSTANCE;
    }

    public static AdCachePool getNormalPool() {
        return normalPool;
    }

    public static AdCachePool getHighEcpmPool() {
        return highEcpmPool;
    }

    public static AdCachePool getSharePool() {
        return sharePool;
    }

    public static AdCachePool getBottomPool() {
        return bottomPool;
    }

    /**
     * Each call returns a new, empty pool tagged with the normal type; two calls with the same
     * cacheKey still give two separate pools.
     */
    public static AdCachePool createNormalCachePool(String cacheKey) {
        return new TemporaryAdCachePool(AdCachePool.TYPE_NORMAL, cacheKey);
    }

    public static AdCachePool createHighEcpmCachePool(String cacheKey) {
        return new TemporaryAdCachePool(AdCachePool.TYPE_HIGH_ECPM, cacheKey);
    }

    public static AdCachePool createBottomCachePool(String cacheKey) {
        return new TemporaryAdCachePool(AdCachePool.TYPE_BOTTOM, cacheKey);
    }

    /**
     * 兜底池各类型的缓存个数
     */
    public static PoolCountCache getPoolCountCache() {
        // The lambda holds no snapshot: every getCount call reads bottomPool as it is at that
        // moment. The checkOnly argument does not change the result.
        return (key, checkOnly) -> bottomPool.getCount(key);
    }

    /**
     * 普通池或高价池中是否有该 key 的缓存
     */
    public boolean hasCache(String key) {
        // Checks the normal pool first and only checks the high-eCPM pool when the normal pool has
        // nothing for the key. Both lookups prune expired and shown entries as a side effect.
        return normalPool.getCache(key, true) != null || highEcpmPool.getCache(key, true) != null;
    }
}
