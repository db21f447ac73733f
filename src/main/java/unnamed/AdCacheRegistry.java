/*
 * Immutable pairing of a cache filter with the reader that applies it, so the two travel together.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;

import java.util.Map;

/**
 * The filter chain and the reader that gives, for each ad position type, the cache it selects.
 */
public final class AdCacheRegistry {

    public interface CacheReader {
        /**
         * Implementations decide what the map holds. The registry only stores the reader and never
         * calls it itself.
         */
        Map<Integer, CacheEntry> readCaches(AdCachePoolManager.CacheFilter filter, boolean onlyNotyCache);
    }

    public final AdCachePoolManager.CacheFilter cacheKey;
    public final CacheReader cacheReader;

    public AdCacheRegistry(AdCachePoolManager.CacheFilter cacheKey, CacheReader cacheReader) {
        this.cacheKey = cacheKey;
        this.cacheReader = cacheReader;
    }
}
