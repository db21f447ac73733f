/*
 * Picks one cached ad per ad position type from the high-eCPM pool and the share pool, keeping
 * only ads that pass a chain of checks. The constructor builds that chain (pool age first, then an
 * eCPM floor, then not already transfer-shown) and a selector that queries the high-eCPM pool
 * first and the share pool second. Each pool selector takes the first accepted entry from each
 * sorted set in its pool. The multi-pool selector then merges their maps by position type, keeping
 * the higher eCPM. Filters read the global config on every call, and the merge can mark a shared
 * cache entry as notified.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

public class AdCachePoolManager {
    public final AdCacheHost cacheHost;
    /**
     * Outermost link of the chain: calling accept here runs all three checks. Each check runs only
     * after the check it wraps has passed, so the first rejection stops the later ones.
     */
    public final CacheFilter filter;
    /**
     * Results are merged in pool order, high-eCPM pool first. On an eCPM tie the earlier pool's
     * entry is kept unless the rules in MultiPoolSelector prefer a newer cache time.
     */
    public final PoolSelector poolSelector;

    public AdCachePoolManager(final AdCacheHost cacheHost) {
        this.cacheHost = cacheHost;
        // Each filter asks the filter it wraps first, so the cache-time check runs first.
        final CacheFilter cacheTimeFilter = new CacheTimeFilter(null);
        final CacheFilter ecpmFilter = new EcpmThresholdFilter(cacheTimeFilter);
        this.filter = new TransferShowFilter(ecpmFilter);
        final PoolSelector highEcpmSelector = new HighEcpmPoolSelector();
        final PoolSelector shareSelector = new SharePoolSelector();
        this.poolSelector = new MultiPoolSelector(new PoolSelector[]{highEcpmSelector, shareSelector});
    }

    /**
     * Rejects an entry unless the server config has an eCPM floor for its position type and the
     * loader's eCPM reaches that floor.
     */
    public static final class EcpmThresholdFilter extends BaseCacheFilter {
        public EcpmThresholdFilter(final CacheFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public final boolean accept(final CacheEntry cacheEntry) {
            boolean accept = false;
            // The wrapped check runs first; if it rejects, this method returns false without
            // reading eCPM or logging anything.
            if (this.nextFilter == null || this.nextFilter.accept(cacheEntry)) {
                accept = true;
            }
            if (accept) {
                final AdLoader adLoader = cacheEntry.adLoader;
                // The loader's position type is the key both for the floor lookup here and for the
                // selectors' result maps later.
                int positionType = adLoader.getPositionType();
                double ecpm = adLoader.getEcpm();
                List<GlobalConfigBean.NotyLimitConfig> notyLimitConfigs = null;
                // The frequency config or its list may be null when nothing is loaded; find then
                // stays false and the entry is rejected below.
                if (this.getAdFrequencyConfig() != null) {
                    notyLimitConfigs = this.getAdFrequencyConfig().notyConfigs;
                }
                boolean find = false;
                GlobalConfigBean.NotyLimitConfig limitConfig = null;
                if (notyLimitConfigs != null) {
                    // Only the first config whose position type matches is used; later entries for
                    // the same type are ignored.
                    for (final GlobalConfigBean.NotyLimitConfig noty : notyLimitConfigs) {
                        if (positionType == noty.positionType) {
                            limitConfig = noty;
                            find = true;
                            break;
                        }
                    }
                }
                if (find && limitConfig != null) {
                    // The floor is inclusive: with a floor of 5.0, an eCPM of 5.0 passes and 4.99
                    // fails.
                    accept = ecpm >= limitConfig.ecpm;
                    StringBuilder sb = new StringBuilder();
                    sb.append("检查广告，类型：【")
                            .append(positionType)
                            .append("】，代码位Id:【")
                            .append(adLoader.getPositionId())
                            .append("】，Ecpm：【")
                            .append(ecpm)
                            .append("】, 服务器配置最底Ecpm阈值：【")
                            .append(limitConfig.ecpm)
                            .append("】");
                    LogAppendUtils.appendAndLog(sb, accept ? "【通过】" : "【不通过】", "ygsdk_AD_CACHE_NOTIFY");
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("检查广告，类型：【")
                            .append(positionType)
                            .append("】，代码位Id:【")
                            .append(adLoader.getPositionId())
                            .append("】，Ecpm：【")
                            .append(ecpm);
                    LogAppendUtils.appendAndLog(sb, "】, 服务器【未配置】该广告类型对应的Ecpm阈值，【不通过】", "ygsdk_AD_CACHE_NOTIFY");
                    return false;
                }
            }
            return accept;
        }
    }

    /**
     * Rejects entries whose loader reports it has already been transfer-shown, and logs the
     * verdict for every entry that reached this check.
     */
    public static final class TransferShowFilter extends BaseCacheFilter {
        public TransferShowFilter(final CacheFilter nextFilter) {
            super(nextFilter);
        }

        @Override
        public final boolean accept(final CacheEntry cacheEntry) {
            boolean accept = false;
            if (this.nextFilter == null || this.nextFilter.accept(cacheEntry)) {
                accept = true;
            }
            if (accept) {
                accept = !cacheEntry.adLoader.isHasTransferShow();

                StringBuilder sb = new StringBuilder();
                sb.append("检查广告，类型：【")
                        .append(cacheEntry.adLoader.getPositionType())
                        .append("】，代码位Id:【")
                        .append(cacheEntry.adLoader.getPositionId())
                        .append("】是否已被展示：【")
                        .append(cacheEntry.adLoader.isHasTransferShow())
                        .append("】,");
                LogAppendUtils.appendAndLog(sb, accept ? "【通过】" : "【不通过】", "ygsdk_AD_CACHE_NOTIFY");
            }
            return accept;
        }
    }

    /**
     * Accepts an entry only if it has not expired and has been in the pool for at least the
     * configured number of minutes.
     */
    public static final class CacheTimeFilter extends BaseCacheFilter {
        public CacheTimeFilter(final CacheFilter nextFilter) {
            // Whatever is passed, the wrapped filter is null, so this check always ends the chain
            // and its own test is the first one run.
            super(null);
        }

        @Override
        public final boolean accept(final CacheEntry cacheEntry) {
            boolean pass = false;
            if (this.nextFilter == null || this.nextFilter.accept(cacheEntry)) {
                pass = true;
            }
            if (pass) {
                // Ten minutes applies only when no frequency config is loaded. A loaded config's
                // minNotyCacheMinute is used as it stands, so a value of zero passes any unexpired
                // entry whose age is not negative.
                int cacheTimeLimit = 10;
                if (this.getAdFrequencyConfig() != null) {
                    cacheTimeLimit = this.getAdFrequencyConfig().minNotyCacheMinute;
                }
                final long restartTime = cacheEntry.getCacheTime();
                // Age is measured against SystemClock.elapsedRealtime, so the cache time must be
                // recorded on that clock for the difference to be an age in milliseconds.
                final long currTimeStamp = SystemClock.elapsedRealtime();
                final long timeStamp = currTimeStamp - restartTime;
                final int positionType = cacheEntry.adLoader.getPositionType();
                final String positionId = cacheEntry.adLoader.getPositionId();
                // Expiry is checked before age and overrides it: an expired entry fails however
                // long it has been pooled.
                if (cacheEntry.isExpired()) {
                    pass = false;
                    StringBuilder sb = new StringBuilder();
                    sb.append("检查广告，类型：【")
                            .append(positionType)
                            .append("】，代码位Id:【")
                            .append(positionId)
                            .append("】，已入池：【")
                            .append(timeStamp / 1000)
                            .append("】秒, 超过失效时间");
                    LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                } else {
                    // The cast to long keeps the product from overflowing int for very large
                    // limits. With 10 minutes the bound is 600000 ms: an entry pooled 540000 ms (9
                    // minutes) fails, and one pooled 600000 ms passes.
                    pass = timeStamp >= (long) cacheTimeLimit * 60 * 1000;
                    StringBuilder sb = new StringBuilder();
                    sb.append("检查广告，类型：【")
                            .append(positionType)
                            .append("】，代码位Id:【")
                            .append(positionId)
                            .append("】，已入池：【")
                            .append(timeStamp / 1000)
                            .append("】秒, 服务器配置入池扫描时间为：【")
                            .append(cacheTimeLimit)
                            .append("】分钟，");
                    LogAppendUtils.appendAndLog(sb, pass ? "【通过】" : "【不通过】", "ygsdk_AD_CACHE_NOTIFY");
                }
            }

            return pass;
        }
    }

    /**
     * Holds the wrapped filter, which subclasses consult before their own check; a null wrapped
     * filter counts as a pass.
     */
    public abstract static class BaseCacheFilter implements CacheFilter {
        public CacheFilter nextFilter;

        public BaseCacheFilter(final CacheFilter nextFilter) {
            this.nextFilter = nextFilter;
        }

        /**
         * Looks the config up on every call rather than storing it, so each check sees whatever
         * AdConfigCache holds at that moment. Returns null when no global config is loaded.
         */
        public GlobalConfigBean.AdFrequencyConfig getAdFrequencyConfig() {
            if (AdConfigCache.getGlobalConfigBean() != null) {
                return AdConfigCache.getGlobalConfigBean().adFrequencyConfig;
            }
            return null;
        }
    }

    /**
     * Combines several pool selectors into one map keyed by position type. When onlyNotyCache is
     * set, it then drops every type whose chosen entry is already marked notified.
     */
    public static final class MultiPoolSelector implements PoolSelector {
        public final List<PoolSelector> selectors;

        public MultiPoolSelector(final PoolSelector[] selectors) {
            // Arrays.asList keeps the array's order, which is the order in which pools are queried
            // and merged.
            this.selectors = Arrays.asList(selectors);
        }

        @Override
        public HashMap<Integer, CacheEntry> selectCaches(final CacheFilter filter, final boolean onlyNotyCache) {
            final HashMap<Integer, CacheEntry> result = new HashMap<>();
            for (final PoolSelector poolSelector : selectors) {
                final HashMap<Integer, CacheEntry> caches = poolSelector.selectCaches(filter, onlyNotyCache);
                // A selector that returns null is skipped; the two pool selectors here always
                // return a map, possibly empty.
                if (caches != null) {
                    for (final Map.Entry<Integer, CacheEntry> entry : caches.entrySet()) {
                        final Integer positionType = entry.getKey();
                        final CacheEntry cacheEntry = entry.getValue();
                        // The first pool to offer a position type sets the candidate; later pools
                        // replace it only under the rules below.
                        if (!result.containsKey(positionType)) {
                            result.put(positionType, cacheEntry);
                        } else {
                            final CacheEntry old = result.get(positionType);
                            double oldEcpm = 0.0;
                            if (old != null && old.adLoader != null) {
                                oldEcpm = old.adLoader.getEcpm();
                            }
                            final double ecpm = cacheEntry.adLoader.getEcpm();
                            // Double.compare orders by eCPM. For example, 3.2 from the share pool
                            // replaces 3.0 from the high-eCPM pool, while 2.8 is discarded.
                            final int flag = Double.compare(ecpm, oldEcpm);
                            if (flag > 0) {
                                result.put(positionType, cacheEntry);
                            } else if (flag == 0 && !onlyNotyCache) {
                                if (old.getCacheTime() < cacheEntry.getCacheTime()) {
                                    result.put(positionType, cacheEntry);
                                }
                            } else {
                                // Reached for a lower eCPM, which keeps the old entry, or for a
                                // tie while onlyNotyCache is set.
                                if (flag != 0 || !onlyNotyCache) {
                                    continue;
                                }
                                // On such a tie, if either entry was already notified, the kept
                                // entry is marked notified so the removal step below drops this
                                // type. The mark stays on the cache entry shared with the pool.
                                if (!old.isNotified() && !cacheEntry.isNotified()) {
                                    continue;
                                }
                                old.setNotified(true);
                            }
                        }
                    }
                }
            }
            // In this mode the pool selectors also put already-notified entries into their maps. A
            // notified winner here means the type was already announced, so it is removed instead
            // of being returned again.
            if (onlyNotyCache && result.size() > 0) {
                final ArrayList<Integer> notifyP1 = new ArrayList<>();
                for (final Map.Entry<Integer, CacheEntry> entry : result.entrySet()) {
                    if (entry.getValue().isNotified()) {
                        notifyP1.add(entry.getKey());
                    }
                }
                if (notifyP1.size() > 0) {
                    for (final Integer positionP2 : notifyP1) {
                        final CacheEntry cacheEntry = result.remove(positionP2);
                        if (cacheEntry != null) {
                            final AdLoader adLoader = cacheEntry.adLoader;

                            // The share-pool flag is tested first, so a loader reporting both
                            // flags is labelled as share pool.
                            String poolLabel = "未知缓存池";
                            if (adLoader.isAdCodeSharePoolCache()) {
                                poolLabel = "共享池";
                            } else if (adLoader.isHighEcpmPoolCache()) {
                                poolLabel = "高价池";
                            }

                            StringBuilder sb = new StringBuilder();
                            sb.append("最终【多池比价】，")
                                    .append("【")
                                    .append(poolLabel)
                                    .append("】广告，类型为")
                                    .append(positionP2)
                                    .append(", sceneId:")
                                    .append(adLoader.getSceneAdId())
                                    .append(", positionId:")
                                    .append(adLoader.getPositionId())
                                    .append(", ecpm:")
                                    .append(adLoader.getEcpm())
                                    .append(",已通知过，移出通知集合");
                            LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                        }
                    }
                }
            }
            // This loop only logs; the returned map is the same either way, and it is empty rather
            // than null when nothing qualifies.
            if (result.size() > 0) {
                for (final Integer positionType : result.keySet()) {
                    final CacheEntry value = result.get(positionType);
                    final AdLoader adLoader = (value != null) ? value.adLoader : null;
                    if (adLoader != null) {
                        String poolLabel = "未知缓存池";
                        if (adLoader.isAdCodeSharePoolCache()) {
                            poolLabel = "共享池";
                        } else if (adLoader.isHighEcpmPoolCache()) {
                            poolLabel = "高价池";
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append("最终【多池比价】得【")
                                .append(poolLabel)
                                .append("】广告，类型为")
                                .append(positionType)
                                .append(", sceneId:")
                                .append(adLoader.getSceneAdId())
                                .append(", positionId:")
                                .append(adLoader.getPositionId())
                                .append(", ecpm:")
                                .append(adLoader.getEcpm());
                        LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                    }
                }
            } else {
                LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", "多个缓存池都未找到合适的空闲广告，本轮查询结束！");
            }

            return result;
        }
    }

    /**
     * Scans the share pool and returns at most one entry per position type.
     */
    public static final class SharePoolSelector implements PoolSelector {
        @Override
        public HashMap<Integer, CacheEntry> selectCaches(final CacheFilter filter, final boolean onlyNotyCache) {
            // Each sorted set is read only up to its first accepted entry, in the set's own order;
            // the break below ends the inner loop whichever branch ran.
            final Collection<? extends SortedSet<CacheEntry>> values = AdCacheFactory.getSharePool().getSortedSets();
            if (values.size() == 0) {
                LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", "扫描出【共享池】为空");
            }
            final HashMap<Integer, CacheEntry> result = new HashMap<>();
            for (final SortedSet<CacheEntry> cacheEntries : values) {
                for (final CacheEntry cacheEntry : cacheEntries) {
                    // accept runs the whole filter chain and logs at each check it reaches, so
                    // scanning a set may log several rejected entries.
                    if (!filter.accept(cacheEntry)) {
                        continue;
                    }
                    final AdLoader adLoader = cacheEntry.adLoader;
                    final int positionType = adLoader.getPositionType();
                    // Without onlyNotyCache, or for an unnotified entry, the first set that yields
                    // a type keeps it, and later sets with the same type are ignored.
                    if (!onlyNotyCache || !cacheEntry.isNotified()) {
                        if (result.get(positionType) == null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("查询到合适的空闲【共享池】广告，类型为")
                                    .append(adLoader.getPositionType())
                                    .append(", positionId:")
                                    .append(adLoader.getPositionId())
                                    .append(", ecpm:")
                                    .append(adLoader.getEcpm());

                            LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                            result.put(positionType, cacheEntry);
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("查询到【共享池】广告，类型为")
                                .append(adLoader.getPositionType())
                                .append(", positionId:")
                                .append(adLoader.getPositionId())
                                .append(", ecpm:")
                                .append(adLoader.getEcpm())
                                .append("【已通知过】");
                        LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                        // A notified entry overwrites any earlier candidate for its type. If
                        // MultiPoolSelector keeps this entry, its removal step then drops the
                        // type.
                        result.put(positionType, cacheEntry);
                    }
                    break;
                }
            }
            if (result.size() > 0) {
                for (final Integer positionType2 : result.keySet()) {
                    final CacheEntry value = result.get(positionType2);
                    final AdLoader adLoader = (value != null) ? value.adLoader : null;
                    if (adLoader != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("池内比价得空闲【共享池】广告，类型为")
                                .append(positionType2)
                                .append(", positionId:")
                                .append(adLoader.getPositionId())
                                .append(", ecpm:")
                                .append(adLoader.getEcpm());

                        LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                    }
                }
            } else {
                LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", "未找到合适的空闲【共享池】广告");
            }

            return result;
        }
    }

    /**
     * Same scan and per-type rules as SharePoolSelector, applied to the high-eCPM pool.
     */
    public static final class HighEcpmPoolSelector implements PoolSelector {
        @Override
        public HashMap<Integer, CacheEntry> selectCaches(final CacheFilter filter, final boolean onlyNotyCache) {
            final Collection<? extends SortedSet<CacheEntry>> values = AdCacheFactory.getHighEcpmPool().getSortedSets();
            // An empty pool is only logged; the loop then runs zero times and an empty map is
            // returned.
            if (values.size() == 0) {
                LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", "扫描出【高价池】为空");
            }
            final HashMap<Integer, CacheEntry> result = new HashMap<>();
            for (final SortedSet<CacheEntry> cacheEntries : values) {
                for (final CacheEntry cacheEntry : cacheEntries) {
                    if (!filter.accept(cacheEntry)) {
                        continue;
                    }
                    final AdLoader adLoader = cacheEntry.adLoader;
                    final int positionType = adLoader.getPositionType();
                    if (!onlyNotyCache || !cacheEntry.isNotified()) {
                        if (result.get(positionType) == null) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("查询到合适的空闲【高价池】广告，类型为")
                                    .append(adLoader.getPositionType())
                                    .append(", positionId:")
                                    .append(adLoader.getPositionId())
                                    .append(", ecpm:")
                                    .append(adLoader.getEcpm());
                            LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());

                            result.put(positionType, cacheEntry);
                        }
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("查询到【高价池】广告，类型为")
                                .append(adLoader.getPositionType())
                                .append(", positionId:")
                                .append(adLoader.getPositionId())
                                .append(", ecpm:")
                                .append(adLoader.getEcpm())
                                .append("【已通知过】");
                        LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                        result.put(positionType, cacheEntry);
                    }
                    break;
                }
            }
            if (result.size() > 0) {
                for (final Integer positionType2 : result.keySet()) {
                    final CacheEntry value = result.get(positionType2);
                    final AdLoader adLoader = (value != null) ? value.adLoader : null;
                    if (adLoader != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("比价得的空闲【高价池】广告，类型为")
                                .append(positionType2)
                                .append(", positionId:")
                                .append(adLoader.getPositionId())
                                .append(", ecpm:")
                                .append(adLoader.getEcpm());
                        LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", sb.toString());
                    }
                }
            } else {
                LogUtils.logd("ygsdk_AD_CACHE_NOTIFY", "未找到合适的空闲【高价池】广告");
            }

            return result;
        }
    }

    /**
     * Returns a map from position type to the chosen entry; the filter decides which entries are
     * eligible. With onlyNotyCache set, the pool selectors here also put notified entries, which
     * MultiPoolSelector then removes.
     */
    public interface PoolSelector {
        HashMap<Integer, CacheEntry> selectCaches(final CacheFilter filter, final boolean onlyNotyCache);
    }

    /**
     * Returns true when the entry may be used; the implementations here log their verdict on most
     * paths.
     */
    public interface CacheFilter {
        boolean accept(final CacheEntry cacheEntry);
    }
}
