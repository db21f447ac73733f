/*
 * Keeps the high-value ad cache pools topped up, keyed by each config item's ad position type
 * written as a string. A fill round fetches the pool config, drops items whose cache already meets
 * minCacheCount, and starts up to runCount loads from pendingItems. Each load's finish frees its
 * type in fillingPoolIds and pulls the next pending item. When nothing is pending or filling,
 * autoFilling is cleared and the bottom pool is filled. After a load, a delayed retry is queued
 * while the cache is still short, and the delay grows linearly with the retry count held in
 * retryCounts.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.cache.ValidCache;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.data.AdInfo;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean.PositionConfigItem;
import com.talratra.guang.adcore.ad.listener.SimpleAdListener;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheManager;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.ErrorInfoBean;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.listeners.ResultCallback;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.DebugLogger;
import unnamed.HighEcpmPreloadListener;
import unnamed.IntLogAppender;
import unnamed.LogExtraLogger;
import unnamed.RetryFillTask;
import unnamed.StringBuilderFactory;
import unnamed.AdLogHelper;
import unnamed.LogAppendUtils;

/**
 * 高价值广告池填充器，用于填充高价值缓存池
 */
public final class AdHighEcpmPoolLoader {

    private static final String TAG = "ygsdk_AD_HIGH_ECPM";

    /**
     * Set at the start of every fetchPoolConfig and forceFetchConfig call, and passed with
     * lastFetchTime into each loadFillHighEcpmPool call.
     */
    public long lastFillStartTime; // 上一次开始填充的时间
    /**
     * Written only after a network config fetch succeeds; it starts at 0, so isConfigExpired
     * reports expired until the first such success.
     */
    public long lastConfigTime; // 上一次获取到配置的时间
    /**
     * Written on a cache hit and after every network reply, whether it succeeded or failed.
     */
    public long lastFetchTime; // 上一次执行了获取接口的时间(不管接口是否成功)

    /**
     * 待填充的高价池配置
     */
    public List<HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();

    /**
     * 填充中的高价池类型，防止重复填充，也方便填充完成出队
     */
    public final Set<String> fillingPoolIds = new HashSet<>();
    /**
     * Retry level per type string. It is reset to 0 after a successful load, and scheduleRetry
     * passes the stored value plus one to RetryFillTask.
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Types that already have a RetryFillTask posted; while a type is here, scheduleRetry and
     * checkAndFillPosition do nothing for it. Entries are added here only after the task is
     * posted.
     */
    public final Set<String> delayedPoolIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * Guards fillingPoolIds: markFilling and removeFillingPool take the write lock, and isFilling
     * and fillNextPending take the read lock.
     */
    public final ReadWriteLock fillingLock = new ReentrantReadWriteLock();

    /**
     * 缓存监听器列表
     */
    public final List<ResultCallback<ValidCache>> listeners = new ArrayList<>();

    /**
     * Set when startAutoFill begins and cleared when the fetch fails, when nothing needs filling,
     * or when fillNextPending finds both the queue and fillingPoolIds empty; checkAndFillPosition
     * skips its check while it is set.
     */
    public final AtomicBoolean autoFilling = new AtomicBoolean(false);

    /**
     * Holder idiom: the instance is built when the JVM first initializes this nested class, which
     * happens on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final AdHighEcpmPoolLoader instance = new AdHighEcpmPoolLoader();
    }

    public static AdHighEcpmPoolLoader getInstance() {
        return AdHighEcpmPoolLoader.InstanceHolder.instance;
    }

    /**
     * Defaults to true, and returns false only when the first PoolConfig whose adType equals the
     * position's type lists posId. For example, with {adType 3, positionIds [a, b]}, position a of
     * type 3 gives false and position c gives true.
     */
    public boolean shouldUseHighPool(String posId, PositionConfigBean configBean) {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        // A null position config, or a missing or empty global list, means no filtering is
        // possible, so the high pool is used.
        if (configBean == null || globalConfigBean == null || globalConfigBean.highPoolConfigList == null
                || globalConfigBean.highPoolConfigList.size() == 0) {
            LogUtils.logw(TAG, "全局配置没有高价池过滤配置，默认开启高价池");
            return true;
        }

        // Debug builds only: dumps every filter entry on one log line, with no effect on the
        // result.
        if (YGSdk.isDebug()) {
            StringBuilder sb = StringBuilderFactory.newStringBuilder("当前高价池过滤配置为：");
            for (GlobalConfigBean.PoolConfig item : globalConfigBean.highPoolConfigList) {
                sb.append("类型【");
                sb.append(item.adType);
                sb.append("】:");
                if (item.positionIds != null) {
                    for (String posIdItem : item.positionIds) {
                        sb.append(posIdItem);
                        sb.append(", ");
                    }
                }
                sb.append("=======");
            }
            LogUtils.logd(TAG, sb.toString());
        }
        int posType = configBean.getAdPositionType();

        // Only the first entry with a matching adType decides; later entries with the same type
        // are never read.
        for (GlobalConfigBean.PoolConfig item : globalConfigBean.highPoolConfigList) {
            if (posType == item.adType) {
                if (item.positionIds != null && !item.positionIds.isEmpty()) {
                    // positionIds works as an exclusion list: being listed turns the high pool off
                    // for that position.
                    boolean needUse = !item.positionIds.contains(posId);
                    LogUtils.logd(TAG, "检查当前广告位：" + posId + ", 类型：" + posType + ", 是否启用高价池: " + needUse);
                    return needUse;
                } else {
                    LogUtils.logd(TAG, "当前广告类型：" + posType + ", 没有配置广告位过滤规则，视为使用高价池");
                    return true;
                }
            }
        }

        LogUtils.logd(TAG, "当前广告类型：" + posType + ", 没有配置广告位过滤规则，视为使用高价池");
        return true;
    }

    /**
     * 启动自动填充
     */
    public void startAutoFill(int runCount) {
        LogUtils.logi(TAG, "开始自动填充高价值广告池");
        // Sets the flag whether or not a round was already running; the rest of the method goes
        // ahead either way.
        autoFilling.compareAndSet(false, true);
        // 1. 请求配置接口，获取1、需要填充的广告位和2、对应的配置
        fetchPoolConfig(new ICommonRequestListener<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String reason) {
                DebugLogger.log("开始自动填充高价值广告池：", reason, TAG);
                autoFilling.compareAndSet(true, false);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                // The fetched list becomes the queue itself. Every fetch path returns a fresh list
                // from collectPoolItems, so pruning it here changes no cached config.
                pendingItems = result;
                // An empty config means there is nothing high-value to fill, so the round ends at
                // once and the bottom pool fill starts.
                if (result == null || result.isEmpty()) {
                    LogUtils.logi(TAG, "自动填充高价值广告池为空");
                    autoFilling.compareAndSet(true, false);

                    // 填充完高价值缓存池之后，填充低价值缓存池
                    AdPreLoader.getInstance().fillBottomAdPool();
                    return;
                }

                // Removals are gathered first and applied after the loop, because removing inside
                // the for-each would throw ConcurrentModificationException.
                List<HighEcpmPositionConfigItem> removes = new ArrayList<>();
                for (HighEcpmPositionConfigItem item : pendingItems) {
                    if (isCacheSufficient(item)) {
                        removes.add(item);
                    }
                }
                pendingItems.removeAll(removes);
                // Every type already has enough cache, so this ends the same way as an empty
                // config.
                if (pendingItems.isEmpty()) {
                    LogUtils.logi(TAG, "高价值广告池为空");

                    // 填充完高价值缓存池之后，填充低价值缓存池
                    AdPreLoader.getInstance().fillBottomAdPool();
                    autoFilling.compareAndSet(true, false);
                    return;
                }

                // Parallel loads are min(runCount, queue size). For example, runCount 3 with 5
                // items starts 3 loads, and the other 2 are pulled in by fillNextPending as loads
                // finish.
                int runs = runCount;
                if (pendingItems.size() < runs) {
                    runs = pendingItems.size();
                }

                for (int i = 0; i < runs; i++) {
                    // loadPool may drain more than one item, since a busy type makes it call
                    // fillNextPending, so the queue can empty before runs is reached.
                    if (pendingItems.isEmpty()) {
                        break;
                    }
                    // Always the head, because loadPool removes the item it handles on both of its
                    // branches.
                    HighEcpmPositionConfigItem item = pendingItems.get(0);
                    loadPool(item);
                }
            }
        });
    }

    /**
     * Only one load per type runs at a time. A busy type makes this item be dropped from the queue
     * and the next one tried; otherwise a holder on the pool id loads the pool, and the item
     * leaves the queue and its type is marked as filling.
     */
    public final void loadPool(HighEcpmPositionConfigItem item) {
        String posId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        if (isFilling(posId)) { // 如果当前正在填充，加载下一个
            LogUtils.logi(TAG, "当前高价值类型正在预加载缓存中，忽略重复调用，高价值类型：" + posId + "，ID：" + poolId);
            pendingItems.remove(item);
            fillNextPending();
        } else {
            YGAdRequest adRequest = new YGAdRequest(poolId);
            YGAdHolderParams holderParams = new YGAdHolderParams();
            YGAdHolder adHolder = new YGAdHolder(YGSdk.getApplication(), adRequest, holderParams);
            // Both callbacks free the type and pull the next queued item first, so the round moves
            // on whatever the outcome.
            adHolder.setAdListener(new SimpleAdListener() {
                @Override
                public void onAdLoaded() {
                    LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("预加载结束，高价值类型：")
                            .append(posId).append("，ID："), poolId, TAG);
                    removeFillingPool(AdHighEcpmPoolLoader.this, posId);
                    fillNextPending();

                    // 广告加载成功，回调填充分发缓存有效
                    dispatchValidCache(AdHighEcpmPoolLoader.this, adHolder.getAdInfo(), item.getAdPositionType());

                    // A success resets the retry level and queues another load unless the cache
                    // now meets minCacheCount, so a pool keeps loading one ad per round until it
                    // is full.
                    scheduleRetry(AdHighEcpmPoolLoader.this, true, posId, item);
                }

                @Override
                public void onAdFailed(String reason) {
                    LogUtils.logw(TAG, "预加载结束，高价值类型：" + posId + "，ID：" + poolId);
                    removeFillingPool(AdHighEcpmPoolLoader.this, posId);
                    fillNextPending();

                    // A retry is queued only when the item has some waterfall or bidding config;
                    // an item with neither gets no retry.
                    List<PositionConfigItem> adConfig = item.getAdConfig();
                    List<PositionConfigItem> bidConfigs = item.getBidConfigs();
                    if ((adConfig != null && !adConfig.isEmpty())
                        || (bidConfigs != null && !bidConfigs.isEmpty())) {
                        scheduleRetry(AdHighEcpmPoolLoader.this, false, posId, item);
                    }
                }
            });
            LogUtils.logi(TAG, "开始预加载，高价值类型：" + posId + "，ID：" + poolId);
            // Gives each pool its own log tag so its loads can be traced apart.
            adHolder.setAdWorkerLog("ygsdk_AD_HIGH_ECPM_" + poolId);
            adHolder.loadFillHighEcpmPool(item, lastFillStartTime, lastFetchTime);
            pendingItems.remove(item);
            // The type is marked only after the load call and the queue removal.
            markFilling(posId);
        }
    }

    /**
     * Steps run in order: optionally reset the level, stop if the cache is full, stop if a retry
     * is already posted, then post one delayed RetryFillTask at the next level.
     */
    public static void scheduleRetry(AdHighEcpmPoolLoader loader, boolean resetCount, String posId,
            HighEcpmPositionConfigItem item) {
        if (resetCount) {
            loader.resetRetryCount(posId);
        }
        if (loader.isCacheSufficient(item)) {
            LogUtils.logd(TAG, "高价池类型【" + item.getAdPositionType() + "】缓存填充完成");
            return;
        }
        if (loader.delayedPoolIds.contains(posId)) {
            LogUtils.logw(TAG, "填充高价值广告池 " + posId + ", 已在延时重试中，本次不需要触发重试");
            return;
        }
        // A missing key and a key mapped to null both become 0, so the unboxing below cannot meet
        // a null.
        if (!loader.retryCounts.containsKey(posId)) {
            loader.retryCounts.put(posId, 0);
        } else {
            if (loader.retryCounts.get(posId) == null) {
                loader.retryCounts.put(posId, 0);
            }
        }
        int nowRetryCount = loader.retryCounts.get(posId);
        // The level handed on is the stored count plus one; after a reset it is 1, which gives the
        // minDuration delay.
        nowRetryCount++;

        int timeDelay = computeRetryDelay(nowRetryCount, item);
        LogUtils.logi(TAG, "开始准备延迟自动填充高价值广告池，高价值类型：" + posId + "，延迟时间：" + timeDelay + "ms，当前重试阶级：" + nowRetryCount);
        // 延时重试
        ThreadUtils.runInUIThreadDelayed(new RetryFillTask(loader, item, posId, nowRetryCount), timeDelay);
        loader.delayedPoolIds.add(posId);
    }

    /**
     * Called when a load started by loadPool finishes, and by loadPool when it skips a busy type.
     * It either starts the queue head or, if the queue is empty, checks whether the round is over.
     */
    public final void fillNextPending() {
        if (!pendingItems.isEmpty()) {
            HighEcpmPositionConfigItem item = pendingItems.get(0);
            loadPool(item);
        } else {
            boolean stillFilling = false;
            try {
                fillingLock.readLock().lock();
                // Other types can still be loading after the queue empties, so the round ends only
                // when fillingPoolIds is empty too, which makes the last finishing load start the
                // bottom pool fill.
                if (fillingPoolIds.size() > 0) {
                    stillFilling = true;
                }
            } finally {
                fillingLock.readLock().unlock();
            }
            if (!stillFilling) {
                LogUtils.logd(TAG, "填充高价缓存池完成");
                autoFilling.compareAndSet(true, false);

                // 填充完高价值缓存池之后，填充低价值缓存池
                AdPreLoader.getInstance().fillBottomAdPool();
            }
        }
    }

    /**
     * Compares AdCacheManager's count for the type string with the item's minCacheCount; a count
     * equal to the minimum counts as enough. For example, a minimum of 2 with 2 cached gives true.
     */
    public final boolean isCacheSufficient(HighEcpmPositionConfigItem item) {
        String posId = String.valueOf(item.getAdPositionType());
        int cacheCount = AdCacheManager.getInstance().getCacheCount(posId, true);
        boolean sufficient = cacheCount >= item.minCacheCount;
        IntLogAppender.appendAndLog(new StringBuilder().append("检查高价池类型【").append(posId)
                .append("】，当前缓存个数：").append(cacheCount)
                .append("，服务器配置最低个数："), item.minCacheCount, TAG);
        return sufficient;
    }

    /**
     * Writes 0 rather than removing the key, so scheduleRetry's next level is 1.
     */
    public final void resetRetryCount(String posId) {
        retryCounts.put(posId, 0);
        LogUtils.logd(TAG, "高价池【" + posId + "】填充成功，重置重试次数为0");
    }

    /**
     * Adding the same type twice leaves the set unchanged, since it is a set.
     */
    public final void markFilling(String posId) {
        fillingLock.writeLock().lock();
        try {
            fillingPoolIds.add(posId);
        } finally {
            fillingLock.writeLock().unlock();
        }
    }

    /**
     * Static and given the loader explicitly; the loadPool listener calls it with the enclosing
     * instance.
     */
    public static void removeFillingPool(AdHighEcpmPoolLoader loader, String posId) {
        loader.fillingLock.writeLock().lock();
        try {
            loader.fillingPoolIds.remove(posId);
        } finally {
            loader.fillingLock.writeLock().unlock();
        }
    }

    /**
     * The read lock lets lookups run side by side while blocking any markFilling or
     * removeFillingPool in progress.
     */
    public final boolean isFilling(String posId) {
        boolean filling = false;
        try {
            fillingLock.readLock().lock();
            if (fillingPoolIds.contains(posId)) {
                filling = true;
            }
        } finally {
            fillingLock.readLock().unlock();
        }
        return filling;
    }

    /**
     * Fills a single type outside the queued round. It does nothing until AdPreLoader reports the
     * high-value fill has started, then uses the first config item for that type and loads it only
     * if its cache is short.
     */
    public void fillPoolType(String posId) {
        if (!AdPreLoader.getInstance().isHighEcpmFillStarted()) {
            LogUtils.logw(TAG, "高价池还未开始填充，暂不单独填充该类型：" + posId + ", 请检查是否使用了高价池填充时机分离的功能");
            return;
        }

        LogUtils.logi(TAG, "开始自动填充高价值广告池，高价值类型：" + posId);
        // 1. 请求配置接口，获取 1、需要填充的广告位和 2、对应的配置

        fetchPoolConfig(new ICommonRequestListener<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String reason) {
                DebugLogger.log("自动填充高价值广告池，发生异常：", reason, TAG);
            }
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                if (result == null || result.isEmpty()) {
                    LogExtraLogger.appendAndLog(StringBuilderFactory.newStringBuilder("开始自动填充高价值广告池，高价值类型："),
                            posId, " 下发数据为空", TAG);
                    return;
                }
                for (HighEcpmPositionConfigItem item : result) {
                    String currentPosId = String.valueOf(item.getAdPositionType());
                    if (posId.equals(currentPosId)) {
                        if (!isCacheSufficient(item)) {
                            // Goes around pendingItems and autoFilling, so this load cannot end or
                            // extend a queued round.
                            startLoadPoolItem(AdHighEcpmPoolLoader.this, item);
                        } else {
                            LogUtils.logd(TAG, "高价池类型【" + item.getAdPositionType() + "】缓存个数充足，不需要填充");
                        }
                        // Returns after the first matching item; when no item matches, the
                        // empty-data message is logged instead.
                        return;
                    }
                }
                LogExtraLogger.appendAndLog(StringBuilderFactory.newStringBuilder("开始自动填充高价值广告池，高价值类型："),
                        posId, " 下发数据为空", TAG);
            }
        });
    }

    /**
     * Same matching as fillPoolType, but the config is always requested from the network, and
     * there is no check that the high-value fill has started.
     */
    public void refreshAndFill(String posId) {
        LogUtils.logi(TAG, "开始 《刷新》 并自动填充高价值广告池，高价值类型：" + posId);

        forceFetchConfig(new ICommonRequestListener<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onFail(String reason) {
                DebugLogger.log("自动填充高价值广告池，发生异常：", reason, TAG);
            }

            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> result) {
                if (result == null || result.isEmpty()) {
                    LogExtraLogger.appendAndLog(StringBuilderFactory.newStringBuilder("开始自动填充高价值广告池，高价值类型："),
                            posId, " 下发数据为空", TAG);
                    return;
                }
                for (HighEcpmPositionConfigItem item : result) {
                    String currentPosId = String.valueOf(item.getAdPositionType());
                    if (posId.equals(currentPosId)) {
                        if (!isCacheSufficient(item)) {
                            startLoadPoolItem(AdHighEcpmPoolLoader.this, item);
                        } else {
                            AdLogHelper.appendAndLog(StringBuilderFactory.newStringBuilder("高价池["), posId,
                                    "]缓存数据充足，不需要填充", TAG);
                        }
                        return;
                    }
                }
                LogExtraLogger.appendAndLog(StringBuilderFactory.newStringBuilder("开始自动填充高价值广告池，高价值类型："),
                        posId, " 下发数据为空", TAG);
            }
        });
    }

    /**
     * Loads one item without touching the queue. It uses a null holder param and a
     * HighEcpmPreloadListener in place of the inline listener, and it skips the load if the type
     * is already filling.
     */
    public static void startLoadPoolItem(AdHighEcpmPoolLoader loader, final HighEcpmPositionConfigItem item) {
        String posId = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        // The request is built before the busy check, so it is thrown away when the type is busy.
        YGAdRequest adRequest = new YGAdRequest(poolId);

        if (loader.isFilling(posId)) {
            LogUtils.logi(TAG, "当前高价值类型正在预加载缓存中，忽略重复调用，高价值类型：" + posId + "，ID：" + poolId);
        } else {
            YGAdHolder adHolder = new YGAdHolder(YGSdk.getApplication(), adRequest, null);
            adHolder.setAdListener(new HighEcpmPreloadListener(loader, poolId, posId, adHolder, item));
            LogExtraLogger.appendAndLog(new StringBuilder(), "开始预加载，高价值广告池：", poolId, TAG);
            // 预加载广告
            adHolder.loadFillHighEcpmPool(item, loader.lastFillStartTime, loader.lastFetchTime);
            loader.markFilling(posId);
        }
    }

    /**
     * Used when a position of type adType is about to show. It does nothing during a round or a
     * pending retry; otherwise it looks the type up in the cached config and forces a refresh fill
     * when the type is missing or short.
     */
    public void checkAndFillPosition(String adType, String positionId) {
        if (autoFilling.get()) {
            LogUtils.logw(TAG, "高价池填充中，本次检查，不需要发起填充");
            return;
        }
        if (delayedPoolIds.contains(adType)) {
            LogUtils.logw(TAG, "填充高价值广告池 " + adType + ", 已在延时重试中，不重复发起填充");
            return;
        }

        HighEcpmPositionConfigItem targetItem = null;
        HighEcpmPositionConfigBean configBean = AdConfigCache.getFillHighEcpmPoolConfig();
        // An expired or absent config leaves targetItem null, which also leads to a refresh.
        if (!isConfigExpired(configBean)) {
            List<HighEcpmPositionConfigItem> configItems = collectPoolItems(configBean);
            for (HighEcpmPositionConfigItem item : configItems) {
                String currentPosId = String.valueOf(item.getAdPositionType());
                if (currentPosId.equals(adType)) {
                    targetItem = item;
                    break;
                }
            }
        }

        if (targetItem == null || !isCacheSufficient(targetItem)) {
            // positionId is used only in this log line.
            LogUtils.logd(TAG, "positionId：" + positionId + "，[高价值广告位] 类型-[" + adType + "] 配置为空或缓存数量不足");
            getInstance().refreshAndFill(adType);
        }
    }

    /**
     * 获取广告预加载配置
     */
    public final void fetchPoolConfig(ICommonRequestListener<List<HighEcpmPositionConfigItem>> listener) {
        // Stamped before the cache check, so cache hits also count as a fill start.
        lastFillStartTime = System.currentTimeMillis();

        final HighEcpmPositionConfigBean cacheConfig = AdConfigCache.getFillHighEcpmPoolConfig();
        // 如果配置未过期，直接使用缓存配置
        if (!isConfigExpired(cacheConfig)) {
            lastFetchTime = System.currentTimeMillis();
            // The bottom pool loader is told which config is in use on every path that succeeds,
            // cache included.
            BottomAdPoolLoader.getInstance().onHighEcpmConfigLoaded(cacheConfig);
            List<HighEcpmPositionConfigItem> configItems = collectPoolItems(cacheConfig);
            listener.onSuccess(configItems);
            return;
        }
        // 配置过期，走网络请求配置
        PositionConfigController controller = PositionConfigController.getInstance(YGSdk.getApplication());
        controller.fetchHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                lastConfigTime = System.currentTimeMillis();
                lastFetchTime = System.currentTimeMillis();
                BottomAdPoolLoader.getInstance().onHighEcpmConfigLoaded(result);
                List<HighEcpmPositionConfigItem> configItems = collectPoolItems(result);
                listener.onSuccess(configItems);
                // The new config is stored only after the listener has run, so code inside that
                // callback that reads AdConfigCache still sees the previous config.
                AdConfigCache.putFillHighEcpmPoolConfig(result);
            }

            @Override
            public void onFail(String reason) {
                lastFetchTime = System.currentTimeMillis();
                ErrorInfoBean errorInfo = new ErrorInfoBean();
                errorInfo.scene = "获取高价值广告池配置";
                errorInfo.errorMsg = reason;
                StatisticsHelp.collectError(errorInfo);
                if (cacheConfig != null) {
                    BottomAdPoolLoader.getInstance().onHighEcpmConfigLoaded(cacheConfig);

                    List<HighEcpmPositionConfigItem> configItems = collectPoolItems(cacheConfig);
                    listener.onSuccess(configItems);
                } else {
                    listener.onFail(reason);
                }
            }
        });
    }

    /**
     * Successful pool configs come first, then error pool configs, in a new list that is empty
     * when both are null. result must not be null, because its fields are read directly.
     */
    public final List<HighEcpmPositionConfigItem> collectPoolItems(HighEcpmPositionConfigBean result) {
        List<HighEcpmPositionConfigItem> configItems = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> successPositionConfigItems =
            result.poolConfigs;
        if (successPositionConfigItems != null && !successPositionConfigItems.isEmpty()) {
            configItems.addAll(successPositionConfigItems);
        }

        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPositionConfigItems =
            result.errorPoolConfigs;
        if (errorPositionConfigItems != null && !errorPositionConfigItems.isEmpty()) {
            configItems.addAll(errorPositionConfigItems);
        }
        return configItems;
    }

    /**
     * 配置是否过期
     * 注意：将填充最大过期时间固定在12个小时
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // Expired means a null config or more than 12 hours (43,200,000 ms) since lastConfigTime.
        // With lastConfigTime at 0, any config is expired until the first network success.
        return (System.currentTimeMillis() - lastConfigTime > 1000 * 60 * 60 * 12) || config == null;
    }

    /**
     * 强制重新请求配置，请求失败时回退到缓存配置
     */
    public void forceFetchConfig(ICommonRequestListener<List<HighEcpmPositionConfigItem>> listener) {
        // The cached config is captured before the request so that a failed request can fall back
        // to it.
        lastFillStartTime = System.currentTimeMillis();

        final HighEcpmPositionConfigBean cacheConfig = AdConfigCache.getFillHighEcpmPoolConfig();
        // 总是请求网络配置
        PositionConfigController controller = PositionConfigController.getInstance(YGSdk.getApplication());
        controller.fetchHighEcpmConfig(new ICommonRequestListener<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean result) {
                lastConfigTime = System.currentTimeMillis();
                lastFetchTime = System.currentTimeMillis();
                BottomAdPoolLoader.getInstance().onHighEcpmConfigLoaded(result);
                List<HighEcpmPositionConfigItem> configItems = collectPoolItems(result);
                listener.onSuccess(configItems);
                // As in fetchPoolConfig, the cache is written after the listener has already been
                // called.
                AdConfigCache.putFillHighEcpmPoolConfig(result);
            }

            @Override
            public void onFail(String reason) {
                lastFetchTime = System.currentTimeMillis();
                ErrorInfoBean errorInfo = new ErrorInfoBean();
                errorInfo.scene = "获取高价值广告池配置";
                errorInfo.errorMsg = reason;
                StatisticsHelp.collectError(errorInfo);
                if (cacheConfig != null) {
                    LogUtils.logi(TAG, " 《强制刷新》 高价值广告池，失败，使用上一次的缓存，回调成功");
                    BottomAdPoolLoader.getInstance().onHighEcpmConfigLoaded(cacheConfig);

                    List<HighEcpmPositionConfigItem> configItems = collectPoolItems(cacheConfig);
                    listener.onSuccess(configItems);
                } else {
                    LogUtils.logi(TAG, " 《强制刷新》 高价值广告池，失败，也没有可供使用的缓存，回调失败！");
                    listener.onFail(reason);
                }
            }
        });
    }

    /**
     * Listeners are held in a plain list; removal drops the first equal entry and reports whether
     * one was found.
     */
    public boolean removeListener(ResultCallback<ValidCache> listener) {
        return listeners.remove(listener);
    }

    public void addListener(ResultCallback<ValidCache> listener) {
        listeners.add(listener);
    }

    /**
     * Builds a new ValidCache for each listener, with the constant 2 and the item's position type,
     * so listeners never share one object.
     */
    public static void dispatchValidCache(AdHighEcpmPoolLoader loader, AdInfo adInfo, int unitType) {
        for (ResultCallback<ValidCache> listener : loader.listeners) {
            listener.onResult(new ValidCache(adInfo, 2, unitType));
        }
    }

    /**
     * The delay grows in equal steps from minDuration to maxDuration over stepCount - 1 retries.
     * With min 5, max 30 and stepCount 6, the step is 25 / 5 = 5, so level 1 gives 5, level 6
     * gives 30, and level 7 gives 35, capped to 30, which returns 30000.
     */
    public static int computeRetryDelay(int nowRetryCount, HighEcpmPositionConfigItem configItem) {
        int configDelayCount = configItem.stepCount - 1;
        // A stepCount of 2 or less gives a divisor of 1, so level 2 already reaches maxDuration;
        // the clamp also prevents division by zero.
        if (configDelayCount < 1) {
            configDelayCount = 1;
        }
        int minTime = configItem.minDuration;
        int maxTime = configItem.maxDuration;
        // Integer division drops remainders. For example, min 0, max 10 and stepCount 4 give a
        // step of 3, so levels 1 to 4 give 0, 3, 6 and 9.
        int stepTimeGap = (maxTime - minTime) / configDelayCount;
        int delayTime = stepTimeGap * (nowRetryCount - 1) + minTime;
        if (delayTime > maxTime) {
            delayTime = maxTime;
        }
        LogUtils.logd(TAG, StringBuilderFactory.newStringBuilder("计算高价池重试时间，配置最小时间为：").append(configItem.minDuration)
            .append("s, 最大时间为：").append(configItem.maxDuration).append("s，次数为：")
            .append(configItem.stepCount).append(", 步进为：").append(stepTimeGap).append("s，最终计算得时间为：")
            .append(delayTime).append("s").toString());
        // The config and the log are in seconds, while the caller's scheduler takes milliseconds.
        return delayTime * 1000;
    }
}
