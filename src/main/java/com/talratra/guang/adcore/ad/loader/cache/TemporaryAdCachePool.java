/*
 * Per-request pool holding loaders that filled during the tiers but did not win, tied to one
 * cacheKey. Loaders keep their existing pool type here, since marking is skipped until the pool is
 * merged into a global pool.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一次请求（AdHolder）的临时缓存：分层中填充但没胜出的加载器，Unit 上报后并入全局缓存池
 */
public class TemporaryAdCachePool extends AdCachePool {

    public final String cacheKey;

    public TemporaryAdCachePool(int poolType, String cacheKey) {
        super(poolType);
        this.cacheKey = cacheKey;
    }

    /**
     * 临时池的加载器还不算缓存，并入全局池时才标记
     */
    @Override
    public void markLoader(AdLoader loader) {
    }

    /**
     * Same result as queryCacheLoaders on this pool.
     */
    public AdLoader[] selectCacheLoaders(String key, AdLoader current, boolean useCacheRule) {
        return queryCacheLoaders(key, current, useCacheRule);
    }
}
