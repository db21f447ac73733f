/*
 * Wires the cache monitor singleton together. INSTANCE is created first and passed to the pool
 * manager as its host; then the registry gets the manager's filter and a lambda that delegates
 * selection to poolSelector. The static initialisers must stay in this order.
 */
package com.talratra.guang.adcore.ad.cacheNoty;

import unnamed.AdCacheHost;
import unnamed.AdCachePoolManager;
import unnamed.AdCacheRegistry;

/**
 * 广告缓存提醒：按过滤链（入池时长、价格门槛、未展示）从高价池与共享池选出每种广告类型的缓存
 */
public class AdCacheMonitor implements AdCacheHost {

    public static final AdCacheMonitor INSTANCE = new AdCacheMonitor();
    public static final AdCachePoolManager manager = new AdCachePoolManager(INSTANCE);
    public static final AdCacheRegistry registry = new AdCacheRegistry(manager.filter,
            (filter, onlyNotyCache) -> manager.poolSelector.selectCaches(filter, onlyNotyCache));
}
