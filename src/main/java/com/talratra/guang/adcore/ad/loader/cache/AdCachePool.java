/*
 * Keeps filled but unshown ad loaders grouped by cache key, each group a TreeSet of CacheEntry
 * kept in price order. Every read goes through usableEntries, which removes expired or already
 * shown entries in place and hides notified ones. Writes and most reads lock the pool instance,
 * and putCache keeps each loader under at most one key per pool. Callers take the best entry out
 * with takeCache, peek at it with the getCache overloads, or get the top two other candidates with
 * queryCacheLoaders.
 */
package com.talratra.guang.adcore.ad.loader.cache;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.ImpressionLimiter;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存池：按缓存 key 保存已填充未展示的加载器，价格高者在前
 */
public class AdCachePool {

    /**
     * Pool type values; markLoader writes the value of this pool's type onto each loader it
     * stores.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_HIGH_ECPM = 2;
    public static final int TYPE_SHARE = 3;
    public static final int TYPE_BOTTOM = 4;

    public static final String TAG = "ygsdk_AD_CACHE";

    /**
     * 放入后加载器标记的缓存池类型
     */
    public final int poolType;
    /**
     * Each value is a TreeSet, which is not thread-safe itself; it is changed only from
     * synchronized methods of this pool.
     */
    public final Map<String, SortedSet<CacheEntry>> caches = new ConcurrentHashMap<>();

    public AdCachePool(int poolType) {
        this.poolType = poolType;
    }

    /**
     * Creates and registers an empty set the first time a key is used. Only putCache calls it,
     * under the pool lock, so no two sets can be created for one key.
     */
    public SortedSet<CacheEntry> entries(String key) {
        SortedSet<CacheEntry> set = caches.get(key);
        if (set == null) {
            set = new TreeSet<>();
            caches.put(key, set);
        }
        return set;
    }

    public synchronized void putCache(String key, AdLoader loader) {
        if (key == null || loader == null) {
            return;
        }
        // Removes the loader from every key first, so putting a loader again moves it rather than
        // duplicating it.
        removeLoader(loader);
        markLoader(loader);
        // A new CacheEntry takes its ordering values (eCPM and cache time) now.
        entries(key).add(new CacheEntry(loader));
        LogUtils.logd(TAG, "放入缓存池[" + poolType + "]，key：" + key + "，代码位：" + loader.getPositionId() + "，ecpm：" + loader.getEcpm());
    }

    public void markLoader(AdLoader loader) {
        loader.setCachePoolType(poolType);
    }

    /**
     * Compares by reference and scans every key, so a loader stored under a different key is
     * removed too.
     */
    public synchronized void removeLoader(AdLoader loader) {
        for (SortedSet<CacheEntry> set : caches.values()) {
            Iterator<CacheEntry> iterator = set.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().adLoader == loader) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 可用的缓存，价格高者在前；过期与已展示的移出
     */
    public synchronized List<CacheEntry> usableEntries(String key) {
        // Always returns a new list, empty for an unknown key, so callers can change it freely.
        List<CacheEntry> result = new ArrayList<>();
        SortedSet<CacheEntry> set = caches.get(key);
        if (set == null) {
            return result;
        }
        Iterator<CacheEntry> iterator = set.iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = iterator.next();
            // Expired or shown entries are removed from the stored set for good. Notified entries
            // stay stored but are left out of the result, so they still appear in
            // queryValidCaches(key, false).
            if (entry.isExpired() || entry.adLoader.isHasTransferShow()) {
                iterator.remove();
            } else if (!entry.isNotified()) {
                result.add(entry);
            }
        }
        return result;
    }

    public AdLoader getCache(String key) {
        return getCache(key, false);
    }

    /**
     * @param checkOnly 仅检查是否有缓存
     */
    public AdLoader getCache(String key, boolean checkOnly) {
        // Returns the highest-priced usable loader without removing it. The checkOnly flag does
        // not change what is returned.
        List<CacheEntry> entries = usableEntries(key);
        return entries.isEmpty() ? null : entries.get(0).adLoader;
    }

    /**
     * 共享池：同类型的缓存中，本广告位可用的最高价
     */
    public AdLoader getCache(String key, String positionId, String vAdPosId, boolean checkOnly) {
        // Walks the entries in price order and returns the first that passes isShareable, so a
        // pricier entry that is not shareable is skipped for a cheaper one.
        for (CacheEntry entry : usableEntries(key)) {
            if (isShareable(entry.adLoader, positionId, vAdPosId)) {
                return entry.adLoader;
            }
        }
        return null;
    }

    /**
     * 某次请求（sessionId）的临时缓存
     *
     * @param getType 0 瀑布流的，1 竞价的
     */
    public AdLoader getCache(String key, String sessionId, int getType) {
        for (CacheEntry entry : usableEntries(key)) {
            AdLoader loader = entry.adLoader;
            // Multilevel loaders count as bidding. With getType 1 only bidding loaders match; any
            // other value, 0 or 2 alike, matches only the non-bidding ones. A null sessionId
            // matches only loaders whose session id is also null.
            boolean bidding = loader.isBiddingMode() || loader.isMultilevelMode();
            if (TextUtils.equals(sessionId, loader.getSessionId()) && bidding == (getType == 1)) {
                return loader;
            }
        }
        return null;
    }

    /**
     * 取出最高价的缓存
     */
    public synchronized AdLoader takeCache(String key) {
        List<CacheEntry> entries = usableEntries(key);
        if (entries.isEmpty()) {
            return null;
        }
        CacheEntry entry = entries.get(0);
        // The set for this key must exist here, because entries was just found non-empty under the
        // same lock.
        caches.get(key).remove(entry);
        return entry.adLoader;
    }

    /**
     * 共享池中是否有该物理位或虚拟位可用的缓存
     */
    public boolean hasCache(String normalKey, String shareKey) {
        // normalKey may be either a scene ad id or an ad position id; a match on either counts as
        // a hit.
        for (CacheEntry entry : usableEntries(shareKey)) {
            AdLoader loader = entry.adLoader;
            if (TextUtils.equals(normalKey, loader.getSceneAdId()) || TextUtils.equals(normalKey, loader.getAdPosId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把一个临时池中 key 下的缓存并入本池
     */
    public synchronized void mergeCachePool(String key, AdCachePool pool) {
        // Merging a pool into itself is a no-op, since removing its own key first would lose the
        // entries.
        if (pool == null || pool == this) {
            return;
        }
        // The key is taken out of the source pool, so each temporary entry is moved at most once,
        // even if merge is called again.
        SortedSet<CacheEntry> set = pool.caches.remove(key);
        if (set == null) {
            return;
        }
        for (CacheEntry entry : set) {
            if (!entry.adLoader.isHasTransferShow()) {
                // putCache gives the loader this pool's type and moves it out of any other key in
                // this pool. Expired loaders are still added here and are only pruned on the next
                // read.
                putCache(key, entry.adLoader);
            }
        }
    }

    /**
     * Returns the live map values, not a copy, and unpruned, so it can include expired, shown and
     * notified entries.
     */
    public Collection<SortedSet<CacheEntry>> getSortedSets() {
        return caches.values();
    }

    public int getCount(String key) {
        return usableEntries(key).size();
    }

    /**
     * Goes through every key, so each one is pruned as a side effect. Loaders are in price order
     * within a key, but the order of the keys follows the map's iteration order.
     */
    public List<AdLoader> loaders() {
        List<AdLoader> loaders = new ArrayList<>();
        for (String key : caches.keySet()) {
            for (CacheEntry entry : usableEntries(key)) {
                loaders.add(entry.adLoader);
            }
        }
        return loaders;
    }

    /**
     * Both branches return a copy in price order. With excludeNotified set, notified entries are
     * left out. Without it, they are kept, but expired and shown entries have still been pruned
     * first by the usableEntries call.
     */
    public Set<CacheEntry> queryValidCaches(String key, boolean excludeNotified) {
        synchronized (this) {
            List<CacheEntry> usable = usableEntries(key);
            if (excludeNotified) {
                return new LinkedHashSet<>(usable);
            }
            SortedSet<CacheEntry> set = caches.get(key);
            return set == null ? new LinkedHashSet<CacheEntry>() : new LinkedHashSet<>(set);
        }
    }

    /**
     * 价格最高的两个缓存（不含当前加载器）
     *
     * @param useCacheRule 是否跳过处于展示频控中的
     */
    public AdLoader[] queryCacheLoaders(String key, AdLoader current, boolean useCacheRule) {
        // The array always has two slots; a slot stays null when fewer candidates exist.
        return topTwo(usableEntries(key), current, useCacheRule, null, null);
    }

    public AdLoader[] queryCacheLoaders(String key, String positionId, String vAdPosId, AdLoader current, boolean useCacheRule) {
        return topTwo(usableEntries(key), current, useCacheRule, positionId, vAdPosId);
    }

    public AdLoader queryCacheLoader(String key, AdLoader current, boolean useCacheRule) {
        return queryCacheLoaders(key, current, useCacheRule)[0];
    }

    /**
     * Returns the same result as the three-argument overload; skipQuoteCount plays no part.
     */
    public AdLoader queryCacheLoader(String key, AdLoader current, boolean useCacheRule, boolean skipQuoteCount) {
        return queryCacheLoaders(key, current, useCacheRule)[0];
    }

    public AdLoader queryCacheLoader(String key, String positionId, String vAdPosId, AdLoader current, boolean useCacheRule, boolean skipQuoteCount) {
        return queryCacheLoaders(key, positionId, vAdPosId, current, useCacheRule)[0];
    }

    /**
     * Stops at the first two candidates in price order. Example: eCPMs 80 (the current loader), 60
     * (frequency-limited), 40 and 20 with useCacheRule true give [40, 20]; with useCacheRule false
     * they give [60, 40].
     */
    public AdLoader[] topTwo(List<CacheEntry> entries, AdLoader current, boolean useCacheRule, String positionId, String vAdPosId) {
        AdLoader[] result = new AdLoader[2];
        int index = 0;
        for (CacheEntry entry : entries) {
            AdLoader loader = entry.adLoader;
            if (loader == current || (useCacheRule && ImpressionLimiter.isLimited(loader))) {
                continue;
            }
            // The share check runs only when a positionId is given, so the plain overload never
            // filters by share rules.
            if (positionId != null && !isShareable(loader, positionId, vAdPosId)) {
                continue;
            }
            result[index++] = loader;
            if (index == 2) {
                break;
            }
        }
        return result;
    }

    /**
     * 共享池的广告：不在排除名单中、价格不低于共享门槛，且不是同一广告位自己放入的
     */
    public boolean isShareable(AdLoader loader, String positionId, String vAdPosId) {
        // The position exclusion comes first, so an excluded position gets nothing from the share
        // pool at any price.
        if (AdConfigCenter.getInstance().isNotUseSharePoolCache(positionId)) {
            return false;
        }
        // A loader whose ad position id equals vAdPosId is rejected; a null vAdPosId skips this
        // check.
        if (vAdPosId != null && TextUtils.equals(vAdPosId, loader.getAdPosId())) {
            return false;
        }
        // A null limit means no price floor. Example: with a limit of 10, a loader at 9.5 is
        // rejected and one at exactly 10 is accepted.
        Double limit = AdConfigCenter.getADCodeSharePoolLimitEcpm();
        return limit == null || loader.getEcpm() >= limit;
    }
}
