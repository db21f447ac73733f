/*
 * A host implements this interface to receive the selected caches. The hook does nothing unless it
 * is overridden.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;

import java.util.Map;

/**
 * Owner of an AdCachePoolManager; told the caches a query selected, one per position type.
 */
public interface AdCacheHost {
    default void onCacheLoaded(Map<Integer, CacheEntry> caches) {
    }
}
