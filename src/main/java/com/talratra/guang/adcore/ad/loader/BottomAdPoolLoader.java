/*
 * Keeps a fallback ad cache topped up for each ad type. A config is set by updateConfig or
 * onHighEcpmConfigLoaded, then startLoad copies its success items and then its error items into
 * one list, and startFillPools walks that list one item at a time. For each item it compares the
 * cached count with the configured minimum and with the in-flight count in fillCounts. If the type
 * is short, it issues one ad load through YGAdHolder, whose listener receives the remaining list.
 * When the list is empty it rechecks every configured type and, while any type is still short,
 * schedules a delayed retry until retryCount reaches maxRetryCount. The poolLoading and
 * delayRetryScheduled flags stop startLoad from beginning a second pass.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.cache.PoolCountCache;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.bean.BottomAdPoolItemHolder;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import unnamed.AdStatisticsTracker;
import unnamed.BottomAdPoolListener;
import unnamed.LogMessageBuilder;
import unnamed.MultiTypeTask;
import unnamed.StringBuilderFactory;

/**
 * 兜底广告池加载器
 * 按下发配置的广告类型串行填充兜底缓存池，缓存个数不足时延时重试
 */
public class BottomAdPoolLoader {

    // 默认最大重试次数
    public static final int DEFAULT_MAX_RETRY_COUNT = 2;

    /**
     * Shared instance returned by getInstance, so callers that go through it share one set of
     * counters, flags and config.
     */
    public static final BottomAdPoolLoader INSTANCE = new BottomAdPoolLoader();

    // 下发的兜底池广告类型
    public final Set<Integer> fillPositionTypes;

    // 当前正在填充的数量, key：广告类型，value：数量
    public final Map<String, Integer> fillCounts;

    /**
     * Stays null until updateConfig or onHighEcpmConfigLoaded runs. While it is null, startLoad
     * refuses to start and getMinCacheCount returns 0 for every type.
     */
    public BottomAdPoolConfig poolConfig;

    // 当前广告池是否正在加载
    public final AtomicBoolean poolLoading;

    // 当前广告池重试次数
    public final AtomicInteger retryCount;

    // 最大重试次数
    public int maxRetryCount;

    // 延时重试标记
    public boolean delayRetryScheduled = false;

    // 读写锁：控制 fillCounts 的读写并发访问
    public final ReadWriteLock lock;

    /**
     * maxRetryCount starts at the default of 2, and onHighEcpmConfigLoaded can only raise it from
     * there.
     */
    public BottomAdPoolLoader() {
        fillPositionTypes = new HashSet<>();
        fillCounts = new HashMap<>();
        poolLoading = new AtomicBoolean(false);
        retryCount = new AtomicInteger(0);
        lock = new ReentrantReadWriteLock();
        maxRetryCount = DEFAULT_MAX_RETRY_COUNT;
    }

    public static BottomAdPoolLoader getInstance() {
        return INSTANCE;
    }

    /**
     * 指定广告类型的正在填充数量减一，最小为0
     */
    public static void decrementFillCount(BottomAdPoolLoader loader, String cacheKey) {
        // Uses the write lock because this is a read-modify-write on fillCounts, while
        // startFillPools reads the same map under the read lock.
        loader.lock.writeLock().lock();
        try {
            // Floors the count at zero: 3 becomes 2, and 0 stays 0 instead of becoming -1.
            int count = Math.max(0, loader.fillCounts.get(cacheKey).intValue() - 1);
            loader.fillCounts.put(cacheKey, count);
        } finally {
            loader.lock.writeLock().unlock();
        }
    }

    /**
     * 检查和刷新广告池配置
     * 如果配置过期，就全量拉取最新的总配置
     */
    public void checkAndRefreshConfig() {
        // Both branches end in startLoad, so filling starts whether the config was fresh, was
        // refetched, or the refetch failed. After a failed refetch, filling uses whatever
        // poolConfig already holds.
        HighEcpmPositionConfigBean configBean = AdConfigCache.getFillHighEcpmPoolConfig();
        if (AdHighEcpmPoolLoader.getInstance().isConfigExpired(configBean)) {
            LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "兜底池配置已过期，重新请求服务器配置");
            AdHighEcpmPoolLoader.getInstance().forceFetchConfig(new ICommonRequestListener() {
                @Override
                public void onFail(String msg) {
                    //开始填充兜底池
                    BottomAdPoolLoader.this.startLoad();
                }

                @Override
                public void onSuccess(Object data) {
                    //开始填充兜底池
                    BottomAdPoolLoader.this.startLoad();
                }
            });
        } else {
            //开始填充兜底池
            BottomAdPoolLoader.this.startLoad();
        }
    }

    /**
     * 启动兜底池广告填充
     */
    public void startLoad() {
        if (poolConfig == null) {
            LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "兜底池广告配置获取失败，无法启动");
            return;
        }
        // Blocks a second concurrent pass. poolLoading is true from the first started item until
        // startFillPools sees an empty list, and delayRetryScheduled is set just before a delayed
        // retry is queued.
        if (poolLoading.get()) {
            LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "兜底池广告正在请求中，不需要重复启动");
            return;
        }
        if (delayRetryScheduled) {
            LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "兜底池广告正在延时重试等待中，不需要重复启动");
            return;
        }

        // 创建副本，填充过程中会逐项移除
        LinkedList bottomPoolList = new LinkedList<>();

        // 添加成功的配置项
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = poolConfig.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            // Success items go first, so every success type is tried before any error item. The
            // list is a fresh copy because startFillPools removes items as it goes, which leaves
            // poolConfig's own lists untouched.
            bottomPoolList.addAll(successConfigs);
        }

        // 添加错误的配置项
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = poolConfig.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            // An error item only gets filled when its type also appears among the success items.
            // Otherwise getMinCacheCount returns 0 and needFill reports no shortfall for any
            // non-negative cached count.
            bottomPoolList.addAll(errorConfigs);
        }

        if (!bottomPoolList.isEmpty()) {
            // 启动广告池填充
            startFillPools(bottomPoolList);
        } else {
            LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "未启用兜底池功能，配置兜底池列表为空");
        }
    }

    /**
     * 更新兜底池配置
     */
    public void updateConfig(BottomAdPoolConfig poolConfig) {
        if (poolConfig == null) {
            return;
        }
        // Replaces the config without touching maxRetryCount, unlike onHighEcpmConfigLoaded.
        this.poolConfig = poolConfig;
        LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "请求兜底池配置成功");
        //先解析服务器下发的配置
        loadPositionTypes(poolConfig);
    }

    /**
     * 根据高价池配置更新兜底池配置
     */
    public void onHighEcpmConfigLoaded(HighEcpmPositionConfigBean configBean) {
        if (configBean == null) {
            return;
        }
        // Builds a new config from the bean's two bottom pool lists, then rebuilds
        // fillPositionTypes before deriving the retry limit from it.
        this.poolConfig = new BottomAdPoolConfig(configBean.bottomAdPoolConfigs, configBean.errorBottomAdPoolConfigs);
        LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "请求/刷新 兜底池配置成功");
        //先解析服务器下发的配置
        loadPositionTypes(poolConfig);
        int mergeCreateRetryCount;
        for (int positionType : fillPositionTypes) {
            int minCacheCount = getMinCacheCount(positionType);
            // 最大重试次数取各广告类型的最小缓存个数+2中的最大值
            mergeCreateRetryCount = minCacheCount + 2;
            // The limit only grows. Starting from 2, types with minimums 1 and 3 give candidates 3
            // and 5, so maxRetryCount becomes 5, and a later config with smaller minimums leaves
            // it at 5.
            maxRetryCount = Math.max(maxRetryCount, mergeCreateRetryCount);
        }
    }


    public final void loadPositionTypes(BottomAdPoolConfig poolConfig) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> itemList = poolConfig.poolConfigs;
        // Cleared first so that types dropped from a new config are no longer rechecked at the end
        // of a pass. Only success items contribute, so an error-only type is never added here.
        fillPositionTypes.clear();
        if (itemList != null) {
            for (PositionConfigBean item : itemList) {
                int type = item.getAdPositionType();
                fillPositionTypes.add(type);
                LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "解析得下发兜底池，广告类型为：" + type);
            }
        }
    }

    /**
     * 启动广告池填充
     * 当前支持不同广告类型的填充，串行执行
     */
    public final void startFillPools(List<BottomAdPoolConfig.BottomAdPoolConfigItem> bottomPoolConfigList) {
        // An empty or null list ends the serial walk, and this point is reached once every item
        // has been removed. Only here is poolLoading cleared.
        if (bottomPoolConfigList == null || bottomPoolConfigList.isEmpty()) {
            poolLoading.set(false);
            LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "兜底池加载完成");
            //循环结束后再次检查所有广告类型的缓存数量
            LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "开始检查兜底池缓存个数是否达标");
            //检查是否有需要填充的
            boolean needFillAgain = false;
            // The loop checks every type rather than stopping at the first shortfall, so each
            // type's cache state gets logged.
            for (int positionType : fillPositionTypes) {
                if (needFill(positionType)) {
                    needFillAgain = true;
                }
            }
            if (needFillAgain) {
                // 增加当前重试计数
                int currentRetry = retryCount.incrementAndGet();
                // With the default limit of 2, the first short pass sets the count to 1 and
                // schedules a retry. The next short pass reaches 2, stops and resets the count to
                // 0.
                if (currentRetry >= maxRetryCount) {
                    // 达到最大重试次数
                    LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                            StringBuilderFactory.newStringBuilder("连续延时填充兜底池次数达到上限：").append(maxRetryCount)
                                    .append("，暂停延时填充，并重置计数").toString());
                    // Resetting the count here lets a later startLoad begin a fresh cycle of
                    // retries.
                    retryCount.set(0);
                    return;
                }
                // Set before the delayed task is posted, so any startLoad call during the 30
                // second wait returns early.
                delayRetryScheduled = true;
                // 延时30秒重试
                ThreadUtils.runInUIThreadDelayed(new MultiTypeTask(this), 30 * 1000L);
                LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "延时填充兜底池任务已添加，延时：30秒");
                AdStatisticsTracker.recordLog(new StringBuilder()
                                .append("兜底池广告缓存数据不满足配置，延时30S再次重试，当前重试次数为：")
                                .append(currentRetry).append(", 最大重试次数为："), maxRetryCount,
                        "ygsdk_AD_LOAD_BOTTOM_AD_POOL");
            } else {
                LogUtils.logi("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "兜底池广告填充完成, 并重置计数");
                retryCount.set(0);
            }
            return;
        }
        // Marked before the first request, so startLoad stays blocked while items remain in the
        // list.
        poolLoading.set(true);
        // 取服务器下发的第一个进行请求
        BottomAdPoolConfig.BottomAdPoolConfigItem configItem = bottomPoolConfigList.get(0);
        int positionType = configItem.getAdPositionType();
        String poolId = configItem.getAdPoolId();
        LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "检查是否开始兜底池广告：" + poolId + ", 类型：" + positionType);
        // 生成缓存key
        String cacheKey = String.valueOf(positionType);
        // 检查当前广告组在兜底缓存池是否需要填充
        boolean result = needFill(positionType);
        // A fill is requested only when the cache is below its minimum and fewer loads than that
        // minimum are already in flight for this type. If either condition fails, the item is
        // skipped.
        if (result) {
            // 通过读写锁获取当前填充计数
            int currentCount;
            try {
                lock.readLock().lock();
                Integer count = fillCounts.get(cacheKey);
                currentCount = count != null ? count.intValue() : 0;
            } finally {
                lock.readLock().unlock();
            }

            // 正在填充的数量未达到最小缓存个数时才发起填充
            if (currentCount < getMinCacheCount(positionType)) {
                // 更新填充计数
                lock.writeLock().lock();
                // The in-flight count is raised before the load starts, so a later item of the
                // same type in this pass sees it. With a minimum of 2, counts go 0 to 1 and 1 to
                // 2, so two items start loads and a third is skipped.
                try {
                    Integer count = fillCounts.get(cacheKey);
                    int newCount = count != null ? 1 + count.intValue() : 1;
                    fillCounts.put(cacheKey, newCount);
                } finally {
                    lock.writeLock().unlock();
                }
                // 构造请求广告对象，填充兜底缓存池
                YGAdHolder adHolder = new YGAdHolder(YGSdk.getApplication(), new YGAdRequest(poolId),
                        new YGAdHolderParams(),
                        new BottomAdPoolListener(this, cacheKey, poolId, positionType, bottomPoolConfigList));
                BottomAdPoolItemHolder holder = new BottomAdPoolItemHolder(configItem);
                // The listener holds the same list object that the item is removed from next. This
                // method then returns without touching the next item, since the remaining list has
                // been handed to the listener.
                adHolder.loadFillBottomAdPool(holder);

                bottomPoolConfigList.remove(configItem);
                LogUtils.logi("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "开始填充兜底广告，物理广告位：" + poolId + "，广告类型：" + positionType);
                return;
            }
        }
        // 无需填充，跳过当前项
        LogUtils.logi("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "当前广告组在兜底" + (!result ? "缓存池已满足个数" : "正在填充中")
                + "，不需要继续填充，物理广告位：" + poolId + "，广告类型：" + positionType);
        // A skipped item is removed and the walk recurses at once, so a run of skipped items is
        // handled in one call chain.
        bottomPoolConfigList.remove(configItem);
        //继续下一个广告类型的填充
        startFillPools(bottomPoolConfigList);
    }

    /**
     * 判断下发的指定广告位是否启用兜底池
     * <p>
     * 判断逻辑：
     * 从全局配置的兜底池过滤列表判断：如果广告位在这个列表，则关闭兜底
     */
    public boolean isBottomPoolEnabled(String positionId, PositionConfigBean positionConfig) {
        GlobalConfigBean localConfig = AdConfigCache.getGlobalConfigBean();
        // Filtering is opt-out: with no position config, no global config or an empty filter list,
        // every position counts as enabled.
        if (positionConfig == null || localConfig == null || localConfig.basePoolConfigList == null
                || localConfig.basePoolConfigList.size() == 0) {
            LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "全局配置没有兜底池过滤配置，默认开启兜底池");
            return true;
        }
        // 打印当前全局兜底池过滤配置
        if (YGSdk.isDebug()) {
            StringBuilder sb = StringBuilderFactory.newStringBuilder("当前全局兜底池过滤配置为：");
            for (GlobalConfigBean.PoolConfig config : localConfig.basePoolConfigList) {
                sb.append("类型【").append(config.adType).append("】:");
                if (config.positionIds != null) {
                    for (String positionId1 : config.positionIds) {
                        sb.append(positionId1).append(", ");
                    }
                }
                sb.append("=======");
            }
            LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", sb.toString());
        }
        int adPositionType = positionConfig.getAdPositionType();
        for (GlobalConfigBean.PoolConfig config : localConfig.basePoolConfigList) {
            // Only the first entry whose adType matches decides the result, so later entries for
            // the same type are never read.
            if (adPositionType == config.adType) {
                //查看广告位是否在这个列表里面，如果在，说明这个广告位的兜底池不能开启，进行日志输出
                if (config.positionIds == null || config.positionIds.isEmpty()) {
                    LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "当前广告类型：" + adPositionType
                            + ", 没有配置广告位过滤规则，视为支持兜底池");
                    return true;
                }
                // A position is disabled only when its id is listed under its own ad type.
                boolean enable = !config.positionIds.contains(positionId);
                LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                        "检查当前广告位：" + positionId + ", 类型：" + adPositionType + ", 是否启用兜底池: " + enable);
                return enable;
            }
        }
        LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                "当前广告类型：" + adPositionType + ", 没有配置广告位过滤规则，视为支持兜底池");
        return true;
    }

    /**
     * 判断指定广告组是否在兜底缓存池需要填充
     *
     * @param adPositionType 广告位类型
     * @return 是否需要填充
     */
    public final boolean needFill(int adPositionType) {
        // 读取该广告类型的缓存个数
        PoolCountCache poolCountCache = AdCacheFactory.getPoolCountCache();
        String posid = String.valueOf(adPositionType);
        // Reads the cached count keyed by the type's decimal string, the same key form that
        // fillCounts uses.
        int poolSize = poolCountCache.getCount(posid, false);
        int minCacheAdCount = getMinCacheCount(adPositionType);
        // The comparison is strict: with a minimum of 3, a cache of 2 needs filling and a cache of
        // 3 does not. A minimum of 0 never needs filling for a non-negative count.
        boolean result = poolSize < minCacheAdCount;
        LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", LogMessageBuilder.build("兜底池缓存，类型【", adPositionType,
                        "】的缓存个数：", poolSize, "，配置的最小缓存个数为：").append(minCacheAdCount)
                .append("，是否需要填充：").append(result).toString());
        return result;
    }

    /**
     * 获取广告位的最小缓存个数
     *
     * @param positionTyepe 广告位类型
     * @return 最小缓存个数
     */
    public final int getMinCacheCount(int positionTyepe) {
        // 检查广告池配置
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            // Success items are searched first, so a type listed in both lists uses the minimum
            // from the success list.
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionTyepe == item.getAdPositionType()) {
                    int minCacheCount = item.minCacheAdCount;
                    LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                            "广告类型[" + positionTyepe + "]配置的最小兜底缓存个数为：" + minCacheCount);
                    return minCacheCount;
                }
            }
        }

        // A type found only in the error list yields 0, which keeps needFill from reporting a
        // shortfall for it.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (positionTyepe == item.getAdPositionType()) {
                    LogUtils.logw("ygsdk_AD_LOAD_BOTTOM_AD_POOL",
                            StringBuilderFactory.newStringBuilder("兜底池[").append(item.getAdPoolId())
                                    .append("]配置异常: ").append(item.errorMsg)
                                    .append(", 返回个数0，不触发该兜底广告位").toString());
                    return 0;
                }
            }
        }

        // 未配置时返回0
        LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "广告类型[" + positionTyepe + "]没有配置最小兜底缓存个数, 返回个数0，不触发该兜底广告位");
        // An unlisted type also yields 0, with the same effect on needFill.
        return 0;
    }
}
