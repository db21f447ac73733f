/*
 * Chooses which cached ad loader, if any, should replace the loader currently in use for an ad
 * position, by querying up to four cache pools (normal, high-price, bottom and shared), each gated
 * by its own switch or position config. selectCacheLoader returns a single winner, and
 * selectCacheLoaders also returns a runner-up, using a TreeSet of wrappers. Both compare the best
 * cached candidate with the current loader by ecpm and, on a tie, by getCachePriority, and
 * increment the winner's quote count unless told to skip it. getValidCaches gathers the valid
 * entries from the enabled pools into one sorted list through addValidCaches.
 */
package com.talratra.guang.adcore.ad.loader;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.cache.ValidCache;
import com.talratra.guang.adcore.ad.cache.ValidCacheComparator;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.adcore.ad.loader.cache.CacheLoaderWrapper;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 选择缓存的广告位
 */
public class AdCacheSelector {

    /**
     * Returns whichever loader has the larger ecpm, tolerating nulls on either side; on equal ecpm
     * the first argument wins (5.0 vs 5.0 returns first). Because selectCacheLoader nests the
     * calls as C over H over B over S, a tie is resolved in the order normal, high, bottom, share,
     * which matches the descending values of getCachePriority.
     */
    public static AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        if (second != null) {
            if (first != null && first.getEcpm() >= second.getEcpm()) {
                return first;
            } else {
                return second;
            }
        }
        return first;
    }

    /**
     * Wraps each non-null loader and adds it to the collection; a null varargs array, as when a
     * pool was disabled or returned nothing, is ignored. With a TreeSet target, a wrapper that
     * compares equal to one already present is not added, so the call order decides which of two
     * equal wrappers stays.
     */
    public static void addLoaders(Collection<CacheLoaderWrapper> set, AdLoader... loaders) {
        if (loaders != null) {
            for (AdLoader t : loaders) {
                if (t != null) {
                    set.add(new CacheLoaderWrapper(t));
                }
            }
        }
    }

    /**
     * 根据当前广告下可用的缓存和已标记的缓存，加载ecpm更高的缓存广告位
     */
    public static AdLoader selectCache(String ownerPositionId, YGAdHolder adHolder, AdLoader currentAdLoader, boolean useCacheRule) {
        // Delegates with skipQuoteCount false, so a loader returned from here has already had its
        // cache quote count incremented.
        return selectCacheLoader(ownerPositionId, adHolder, currentAdLoader, useCacheRule, false);
    }

    /**
     * 根据当前广告下可用的缓存和已标记的缓存，加载ecpm更高的缓存广告位
     *
     * @param skipQuoteCount  当前使用的缓存广告位，是否跳过缓存广告位引用计数
     */
    public static AdLoader[] selectCacheLoaders(String ownerPositionId, YGAdHolder adHolder, AdLoader currentAdLoader,
                                                boolean useCacheRule, boolean skipQuoteCount) {
        // With no current loader the baseline is -1, so in the later ecpm checks any cached loader
        // whose ecpm is 0 or more is not rejected as cheaper.
        double currentEcpm = currentAdLoader != null ? currentAdLoader.getEcpm() : -1D;

        //从广告位配置中获取是否支持缓存
        PositionConfigBean configBean = AdConfigCache.getAdConfigStatus(ownerPositionId);

        //普通广告池缓存key
        String adKey = adHolder.getNormalCacheKey();
        //高价广告池缓存key
        String hpAdKey = adHolder.getHighEcpmPoolCacheKey();
        //共享广告池缓存key
        String shareAdKey = adHolder.getAdCodeSharePoolCacheKey();
        //兜底广告池缓存key
        String bpAdKey = adHolder.getBottomAdPoolCacheKey();

        String recordSuffix1 = adHolder.getAdWorkerLog();
        // Result contract: slot 0 is the cached loader to switch to, or null to keep the current
        // one; slot 1 is a runner-up candidate, or the rejected cached loader when it was cheaper
        // than the current one.
        AdLoader[] showLoaders = new AdLoader[2];

        //判断是否允许从高价广告池获取广告
        boolean enableHigh = AdHighEcpmPoolLoader.getInstance().shouldUseHighPool(ownerPositionId, configBean);
        AdLoader[] cacheLoadersH = null;
        if (enableHigh) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u83b7\u53d6\u5e7f\u544a");
            //根据广告代码查询高价缓存池
            cacheLoadersH = AdCacheFactory.getHighEcpmPool()
                    .queryCacheLoaders(hpAdKey, currentAdLoader, useCacheRule);

            // Only element 0 of each pool's result is logged; all non-null elements are later
            // merged by addLoaders.
            if (cacheLoadersH != null && cacheLoadersH[0] != null) {
                AdLoader cacheLoader = cacheLoadersH[0];
                LogUtils.logd(recordSuffix1, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoader.getPositionId());
                LogUtils.logd(recordSuffix1, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoader.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u4e0d\u652f\u6301\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
        }

        AdLoader[] cacheLoadersS = null;
        //如果共享广告池开关打开 查询共享广告池
        if (AdConfigCenter.isOpenADCodeSharePool()) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a");
            //根据广告代码查询共享缓存池
            cacheLoadersS = AdCacheFactory.getSharePool()
                    .queryCacheLoaders(shareAdKey, ownerPositionId, adHolder.getVAdPosId(), currentAdLoader, useCacheRule);

            if (cacheLoadersS != null && cacheLoadersS[0] != null) {
                AdLoader cacheLoader = cacheLoadersS[0];
                LogUtils.logd(recordSuffix1, "\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoader.getPositionId());
                LogUtils.logd(recordSuffix1, "\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoader.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u5171\u4eab\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u4e0d\u652f\u6301\u4ece\u5171\u4eab\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
        }

        //判断当前广告是否支持缓存
        AdLoader[] cacheLoadersC = null;
        if (configBean != null && configBean.isEnableCache()) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u666e\u901a\u5e7f\u544a\u6c60\u914d\u7f6e\u652f\u6301\u7f13\u5b58");
            //根据广告代码查询缓存池
            cacheLoadersC = AdCacheFactory.getNormalPool()
                    .queryCacheLoaders(adKey, currentAdLoader, useCacheRule);

            if (cacheLoadersC != null && cacheLoadersC[0] != null) {
                AdLoader cacheLoader = cacheLoadersC[0];
                LogUtils.logd(recordSuffix1, "\u666e\u901a\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoader.getPositionId());
                LogUtils.logd(recordSuffix1, "\u666e\u901a\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoader.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u666e\u901a\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u5e7f\u544a\u6c60\u914d\u7f6e\u4e0d\u652f\u6301\u7f13\u5b58\uff0c\u4e0d\u4ece\u666e\u901a\u7f13\u5b58\u6c60\u83b7\u53d6\u5e7f\u544a");
        }

        // 如果开关打开，再尝试从兜底广告池中获取广告
        AdLoader[] cacheLoadersB = null;
        if (BottomAdPoolLoader.getInstance().isBottomPoolEnabled(ownerPositionId, configBean)) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u515c\u5e95\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a");
            cacheLoadersB = AdCacheFactory.getBottomPool()
                    .queryCacheLoaders(bpAdKey, currentAdLoader, useCacheRule);
            if (cacheLoadersB != null && cacheLoadersB[0] != null) {
                AdLoader cacheLoader = cacheLoadersB[0];
                LogUtils.logd(recordSuffix1, "\u515c\u5e95\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoader.getPositionId());
                LogUtils.logd(recordSuffix1, "\u515c\u5e95\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoader.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u515c\u5e95\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u4e0d\u652f\u6301\u4ece\u515c\u5e95\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
        }

        //添加到集合中统一进行管理
        TreeSet<CacheLoaderWrapper> cacheLoaders = new TreeSet<>();
        // Pools are added in the order normal, high, bottom, share, so when two wrappers compare
        // equal the one from the earlier pool is the one kept in the set.
        addLoaders(cacheLoaders, cacheLoadersC);
        addLoaders(cacheLoaders, cacheLoadersH);
        addLoaders(cacheLoaders, cacheLoadersB);
        addLoaders(cacheLoaders, cacheLoadersS);
        CacheLoaderWrapper selectedMax = null;
        //1、选取一个非空的ecpm最大的缓存广告
        if (!cacheLoaders.isEmpty()) {
            // first() is the lowest element in CacheLoaderWrapper's natural ordering; it is taken
            // before the current loader is added, so the current loader only takes part in the
            // runner-up step and cannot be picked through this set.
            selectedMax = cacheLoaders.first();
        }
        AdLoader maxCacheLoader = null;
        if (selectedMax != null) {
            maxCacheLoader = selectedMax.loader;
        }

        //2、从缓存池和当前广告加载器中选取一个次高ECPM的广告
        //将当前的广告加载器也加入
        addLoaders(cacheLoaders, currentAdLoader);
        CacheLoaderWrapper selectedHigher = null;
        // 只有从缓存中选取了一个广告加载器，才可能有选取次高ECPM的缓存
        if (selectedMax != null && !cacheLoaders.isEmpty()) {
            // higher() gives the next element strictly after the max in the set's ordering, or
            // null when the max is the last element.
            selectedHigher = cacheLoaders.higher(selectedMax);
        }
        AdLoader highCacheLoader = null;
        if (selectedHigher != null) {
            highCacheLoader = selectedHigher.loader;
        }

        // Slot 0 starts empty and is filled only at the end of the accepted path below, so every
        // early return keeps the current loader.
        showLoaders[0] = null;
        showLoaders[1] = highCacheLoader;

        if (maxCacheLoader != null) {
            // Identity check: a pool can hand back the very loader in use, in which case no switch
            // and no quote-count change happen, and slot 1 keeps the runner-up.
            if (maxCacheLoader == currentAdLoader) {
                LogUtils.logd(recordSuffix1, "\u6700\u7ec8\u52a0\u8f7d\u7684\u7f13\u5b58\u5e7f\u544a\u4f4d\u5c31\u662f\u5f53\u524d\u5e7f\u544a\u81ea\u5df1\uff0c\u4e0d\u9700\u8981\u518d\u505a\u5904\u7406");
            } else {
                double ecpm = maxCacheLoader.getEcpm();
                LogUtils.logd(recordSuffix1, "\u80dc\u51fa\u7684\u7f13\u5b58\u5e7f\u544a\u4f4d "
                        + maxCacheLoader.getSceneAdId() + " - " + maxCacheLoader.getPositionId()
                        + ", ecpm: " + ecpm);

                // When the cache rule applies and the current loader is impression-limited, the
                // ecpm comparison is skipped entirely and the cached loader is accepted even if it
                // is cheaper.
                if (useCacheRule && currentAdLoader != null && ImpressionLimiter.isLimited(currentAdLoader)) {
                    LogUtils.logd(recordSuffix1, "\u8003\u8651\u5230\u76f8\u5bf9\u9ad8\u4ef7\u7684\u7f13\u5b58\u90fd\u5904\u4e8e\u5c55\u793a\u65f6\u95f4\u9650\u5236\u4e2d\uff0c\u6700\u7ec8\u4f7f\u7528\u4f4e\u4ef7\u7684\u7f13\u5b58\u5e7f\u544a\u4f4decpm: " + ecpm);
                } else if (ecpm < currentEcpm) {
                    //ecpm比当前加载广告加载器的ecpm低，不使用缓存加载器的广告
                    LogUtils.logd(recordSuffix1, "\u80dc\u51fa\u7684\u7f13\u5b58\u5e7f\u544a\u4f4decpm: " + ecpm
                            + " \u5c0f\u4e8e\u5f53\u524d\u4f7f\u7528\u7684\u5e7f\u544aecpm: " + currentEcpm + ", \u4e0d\u4f7f\u7528\u7f13\u5b58");
                    // Example: cached ecpm 4 against current 6 leaves slot 0 null and puts the
                    // cheaper cached loader in slot 1, replacing the runner-up chosen above.
                    showLoaders[1] = maxCacheLoader;
                    return showLoaders;
                } else if (ecpm == currentEcpm) {
                    //ecpm相等的情况下，根据缓存类型的优先级来判断，优先级高的胜出
                    int cachePriority = getCachePriority(maxCacheLoader);
                    // The priorities compare the current loader with the cached one; a current
                    // loader that is not a cache scores 10, above every cache type, so an
                    // equal-ecpm cached loader never displaces it.
                    int currentPriority = getCachePriority(currentAdLoader);
                    //当前广告位的优先级高于或者等于缓存广告位优先级，则不使用缓存
                    if (currentPriority >= cachePriority) {
                        LogUtils.logd(recordSuffix1, "Ecpm\u76f8\u540c\uff1a" + ecpm
                                + "\uff0c\u7f13\u5b58\u6c60\u5e7f\u544a\u4f4d[" + maxCacheLoader.getPositionId() + "]\u4f18\u5148\u7ea7\u4f4e\u4e8e\u5f53\u524d\u4f7f\u7528\u7684\u5e7f\u544a[" + currentAdLoader.getPositionId() + "], \u7ee7\u7eed\u4f7f\u7528\u539f\u6765\u7684\u5e7f\u544a");
                        // Returns with slot 0 still null, so the current loader is kept and the
                        // runner-up in slot 1 is left as it was.
                        return showLoaders;
                    }
                }
                //如果当前广告位加载被启用，则需要增加其引用计数
                if (!skipQuoteCount) {
                    // Reached for a cached ecpm above the current one, an equal ecpm with higher
                    // priority, or the impression-limited case; the count is raised before the
                    // loader is returned, so callers passing skipQuoteCount false must not add to
                    // it again.
                    maxCacheLoader.addCacheQuoteCount();
                }
                showLoaders[0] = maxCacheLoader;
            }
        }
        return showLoaders;
    }

    /**
     * Ranks a loader for tie-breaking when ecpm values are equal: null is -1, a loader that is not
     * a cache is 10, then normal cache 9, high-price pool 8, bottom pool 7, shared pool 6. A
     * loader counts as normal cache only when isCache is true and none of the three pool flags is
     * set.
     */
    public static int getCachePriority(@Nullable AdLoader loader) {
        if (loader == null) {
            return -1;
        }
        boolean isHighCache = loader.isHighEcpmPoolCache();
        boolean isBaseCache = loader.isBottomAdPoolCache();
        boolean isShareCache = loader.isAdCodeSharePoolCache();
        boolean isNormalCache = loader.isCache() && !isHighCache
                && !isBaseCache && !isShareCache;

        //数值越大，优先级越高
        int cachePriority;
        if (!loader.isCache()) {
            cachePriority = 10;
        } else if (isNormalCache) {
            cachePriority = 9;
        } else if (isHighCache) {
            cachePriority = 8;
        } else if (isBaseCache) {
            cachePriority = 7;
        } else if (isShareCache) {
            cachePriority = 6;
        } else {
            cachePriority = 0;
        }
        return cachePriority;
    }

    /**
     * 根据当前广告下可用的缓存和已标记的缓存，加载ecpm更高的缓存广告位
     *
     * @param skipQuoteCount  当前使用的缓存广告位，是否跳过缓存广告位引用计数
     */
    public static AdLoader selectCacheLoader(String ownerPositionId, YGAdHolder adHolder,
                                             AdLoader currentAdLoader, boolean useCacheRule, boolean skipQuoteCount) {
        // Same -1 baseline as in selectCacheLoaders, so with a null current loader a cached ecpm
        // of 0 or more is not rejected as cheaper.
        double currentEcpm = currentAdLoader != null ? currentAdLoader.getEcpm() : -1D;

        //从广告位配置中获取是否支持缓存
        PositionConfigBean configBean = AdConfigCache.getAdConfigStatus(ownerPositionId);
        //普通广告池缓存key
        String adKey = adHolder.getNormalCacheKey();
        //高价广告池缓存key
        String hpAdKey = adHolder.getHighEcpmPoolCacheKey();
        //共享广告池缓存key
        String shareAdKey = adHolder.getAdCodeSharePoolCacheKey();
        //兜底广告池缓存key
        String bpAdKey = adHolder.getBottomAdPoolCacheKey();

        String recordSuffix1 = adHolder.getAdWorkerLog();

        AdLoader cacheLoaderH = null;
        //判断是否允许从高价广告池获取广告
        boolean enableHigh = AdHighEcpmPoolLoader.getInstance().shouldUseHighPool(ownerPositionId, configBean);
        if (enableHigh) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u83b7\u53d6\u5e7f\u544a");
            //根据广告代码查询高价缓存池
            cacheLoaderH = AdCacheFactory.getHighEcpmPool()
                    .queryCacheLoader(hpAdKey, currentAdLoader, useCacheRule, true);
            if (cacheLoaderH != null) {
                LogUtils.logd(recordSuffix1, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoaderH.getPositionId());
                LogUtils.logd(recordSuffix1, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoaderH.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u4e0d\u652f\u6301\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
        }

        AdLoader cacheLoaderS = null;
        //如果共享广告池开关打开 查询共享广告池
        if (AdConfigCenter.isOpenADCodeSharePool()) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a");
            //根据广告代码查询共享缓存池
            cacheLoaderS = AdCacheFactory.getSharePool()
                    .queryCacheLoader(shareAdKey, ownerPositionId, adHolder.getVAdPosId(), currentAdLoader, useCacheRule, true);
            if (cacheLoaderS != null) {
                LogUtils.logd(recordSuffix1, "\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoaderS.getPositionId());
                LogUtils.logd(recordSuffix1, "\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoaderS.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u5171\u4eab\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u4e0d\u652f\u6301\u4ece\u5171\u4eab\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
        }

        //判断当前广告是否支持缓存
        AdLoader cacheLoaderC = null;
        if (configBean != null && configBean.isEnableCache()) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u666e\u901a\u5e7f\u544a\u6c60\u914d\u7f6e\u652f\u6301\u7f13\u5b58");
            //根据广告代码查询缓存池
            cacheLoaderC = AdCacheFactory.getNormalPool()
                    .queryCacheLoader(adKey, currentAdLoader, useCacheRule, true);
            if (cacheLoaderC != null) {
                LogUtils.logd(recordSuffix1, "\u666e\u901a\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoaderC.getPositionId());
                LogUtils.logd(recordSuffix1, "\u666e\u901a\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoaderC.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u666e\u901a\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u5e7f\u544a\u6c60\u914d\u7f6e\u4e0d\u652f\u6301\u7f13\u5b58\uff0c\u4e0d\u4ece\u666e\u901a\u7f13\u5b58\u6c60\u83b7\u53d6\u5e7f\u544a");
        }

        // 如果开关打开，再尝试从兜底广告池中获取广告
        AdLoader cacheLoaderB = null;
        if (BottomAdPoolLoader.getInstance().isBottomPoolEnabled(ownerPositionId, configBean)) {
            LogUtils.logd(recordSuffix1, "\u652f\u6301\u4ece\u515c\u5e95\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
            cacheLoaderB = AdCacheFactory.getBottomPool()
                    .queryCacheLoader(bpAdKey, currentAdLoader, useCacheRule);
            if (cacheLoaderB != null) {
                LogUtils.logd(recordSuffix1, "\u515c\u5e95\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a " + cacheLoaderB.getPositionId());
                LogUtils.logd(recordSuffix1, "\u515c\u5e95\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM " + cacheLoaderB.getEcpm());
            } else {
                LogUtils.logd(recordSuffix1, "\u515c\u5e95\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        } else {
            LogUtils.logd(recordSuffix1, "\u4e0d\u652f\u6301\u4ece\u515c\u5e95\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
        }

        // 选取ecpm最大的缓存广告位
        AdLoader maxCacheLoader = pickHigherEcpm(cacheLoaderC, pickHigherEcpm(cacheLoaderH, pickHigherEcpm(cacheLoaderB, cacheLoaderS)));
        if (maxCacheLoader != null) {
            if (maxCacheLoader == currentAdLoader) {
                LogUtils.logd(recordSuffix1, "\u6700\u7ec8\u52a0\u8f7d\u7684\u7f13\u5b58\u5e7f\u544a\u4f4d\u5c31\u662f\u5f53\u524d\u5e7f\u544a\u81ea\u5df1\uff0c\u4e0d\u9700\u8981\u518d\u505a\u5904\u7406");
                // The winning cache is the loader already in use, so null tells the caller to
                // carry on unchanged without touching the quote count.
                return null;
            } else {
                double ecpm = maxCacheLoader.getEcpm();
                LogUtils.logd(recordSuffix1, "\u80dc\u51fa\u7684\u7f13\u5b58\u5e7f\u544a\u4f4d "
                        + maxCacheLoader.getSceneAdId() + " - " + maxCacheLoader.getPositionId()
                        + ", ecpm: " + ecpm);

                // With the cache rule on and the current loader impression-limited, the ecpm
                // checks are bypassed and the cached loader is used regardless of price.
                if (useCacheRule && currentAdLoader != null && ImpressionLimiter.isLimited(currentAdLoader)) {
                    LogUtils.logd(recordSuffix1, "\u8003\u8651\u5230\u76f8\u5bf9\u9ad8\u4ef7\u7684\u7f13\u5b58\u90fd\u5904\u4e8e\u5c55\u793a\u65f6\u95f4\u9650\u5236\u4e2d\uff0c\u6700\u7ec8\u4f7f\u7528\u4f4e\u4ef7\u7684\u7f13\u5b58\u5e7f\u544a\u4f4decpm: " + ecpm);
                } else if (ecpm < currentEcpm) {
                    // ecpm比当前加载广告加载器的ecpm低，不使用缓存加载器的广告
                    LogUtils.logd(recordSuffix1, "\u6700\u7ec8\u52a0\u8f7d\u7684\u7f13\u5b58\u5e7f\u544a\u4f4decpm: " + ecpm
                            + " \u5c0f\u4e8e\u5f53\u524d\u4f7f\u7528\u7684\u5e7f\u544aecpm: " + currentEcpm + ",\u4e0d\u4f7f\u7528\u7f13\u5b58");
                    // Example: cached ecpm 4 with current ecpm 6 returns null and the current
                    // loader stays in use.
                    return null;
                } else if (ecpm == currentEcpm) {
                    //ecpm相等的情况下，根据优先级来判断，优先级高的胜出
                    int maxCachePriority = getCachePriority(maxCacheLoader);
                    int currentPriority = getCachePriority(currentAdLoader);
                    //当前广告位的优先级高于或者等于缓存广告位优先级，则不使用缓存
                    if ( currentPriority >= maxCachePriority ) {
                        LogUtils.logd(recordSuffix1, "Ecpm\u76f8\u540c\uff1a" + ecpm
                                + "\uff0c\u7f13\u5b58\u6c60\u5e7f\u544a\u4f4d[" + maxCacheLoader.getPositionId() + "]\u4f18\u5148\u7ea7\u4f4e\u4e8e\u5f53\u524d\u4f7f\u7528\u7684\u5e7f\u544a[" + currentAdLoader.getPositionId() + "], \u4e0d\u4f7f\u7528\u7f13\u5b58");
                        return null;
                    }
                }
                //如果当前广告位加载被启用，则需要增加其引用计数
                if (!skipQuoteCount) {
                    // The quote count is raised only on the path that returns a loader, never on
                    // the null returns above.
                    maxCacheLoader.addCacheQuoteCount();
                }
                return maxCacheLoader;
            }
        }
        return null;
    }

    /**
     * 查询当前广告位在各缓存池中的有效缓存
     */
    public static List<ValidCache> getValidCaches(@NonNull String placementId, int position) {
        // Resolves the code passed to the normal pool: the position's configured VAdPosId when
        // present and non-empty, otherwise the placement id itself.
        PositionConfigBean configBean = AdConfigCache.getAdConfigStatus(placementId);
        String ecodePid = configBean != null ? configBean.getVAdPosId() : null;
        if (TextUtils.isEmpty(ecodePid)) {
            ecodePid = placementId;
        }
        // The high, bottom and share pools are queried with the position number turned into a
        // string rather than the resolved id.
        String recordSuffix = String.valueOf(position);
        String recordAppendEcpm = String.valueOf(position);
        String recordNormalAppendEcpm = String.valueOf(position);

        List<ValidCache> validCaches = new ArrayList<>();
        // Each pool's gate is the same one used by the two select methods, so this list covers the
        // same set of enabled pools as a selection would.
        boolean enableHigh = AdHighEcpmPoolLoader.getInstance().shouldUseHighPool(placementId, configBean);
        boolean enableSharePool = AdConfigCenter.isOpenADCodeSharePool();
        boolean enableC = configBean != null && configBean.isEnableCache();
        boolean enableBase = BottomAdPoolLoader.getInstance().isBottomPoolEnabled(placementId, configBean);
        //判断当前广告是否支持缓存
        if (enableC) {
            addValidCaches(validCaches, AdCacheFactory.getNormalPool().queryValidCaches(ecodePid, true));
        }
        //高价广告池
        if (enableHigh) {
            addValidCaches(validCaches, AdCacheFactory.getHighEcpmPool().queryValidCaches(recordAppendEcpm, true));
        }
        //兜底广告池
        if (enableBase) {
            addValidCaches(validCaches, AdCacheFactory.getBottomPool().queryValidCaches(recordNormalAppendEcpm, true));
        }
        //共享广告池子
        if (enableSharePool) {
            addValidCaches(validCaches, AdCacheFactory.getSharePool().queryValidCaches(recordSuffix, true));
        }

        // Entries are appended in the pool order normal, high, bottom, share; Collections.sort is
        // stable, so entries that the comparator treats as equal keep that pool order.
        Collections.sort(validCaches, new ValidCacheComparator());
        return validCaches;
    }

    /**
     * Appends into the caller's list in place; entries from different pools are not deduplicated,
     * so the same CacheEntry reached through two pools appears twice.
     */
    public static void addValidCaches(List<ValidCache> list, Set<CacheEntry> cacheEntrySet) {
        // A null or empty set leaves the list unchanged. Otherwise each entry is
        // wrapped in its own ValidCache.
        if (cacheEntrySet == null || cacheEntrySet.size() == 0) {
            return;
        }

        for (CacheEntry entry : cacheEntrySet) {
            list.add(new ValidCache(entry));
        }
    }

}
