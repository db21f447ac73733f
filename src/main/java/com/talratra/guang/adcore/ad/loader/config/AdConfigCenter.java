/*
 * Holds the SDK's ad configuration in one process-wide instance. It maps product ad IDs to
 * physical position IDs, keeps global and per-ad-type settings, and decides whether a position's
 * source request is uploaded. initConfig seeds the local position map from AdConfigCache and
 * schedules a remote load. loadPositionConfig then fills the remote map under positionLock, and
 * lookups prefer the remote map. Global config arrives through loadConfigGlobalConfigFormInit,
 * which reuses a cache younger than 30 minutes, or through loadConfigGlobalConfig; both paths end
 * in applyGlobalConfig. positionIsSourceRequestUpload re-requests the global config and the auto
 * strategy once their load timestamps are older than 12 hours.
 */
package com.talratra.guang.adcore.ad.loader.config;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.controller.AutoStrategyManager;
import com.talratra.guang.adcore.ad.controller.GlobalConfigManager;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.dynamic_ad_id.DynamicIdCache;
import com.talratra.guang.adcore.ad.loader.ImpressionLimiter;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.adcore.core.SourceManager;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.event.AdCacheNoticeChecker;
import com.talratra.guang.AdFailureReporter;
import com.talratra.guang.base.net.ICommonRequestListener;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.base.utils.device.Machine;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;
import com.talratra.guang.base.utils.thread.ThreadUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

import unnamed.CloseClickListener;
import unnamed.AdConfigLoadTask;
import unnamed.VolleyErrorDispatcher;
import unnamed.StringBuilders;
import unnamed.CallbackListener;

/**
 * 广告配置中心
 */
public class AdConfigCenter {

    /**
     * Product IDs that have already triggered an auto-strategy refresh. It is static, so it is
     * shared by the whole process; tryRefreshAutoConfigByAdId adds an ID before refreshing and
     * skips IDs already present.
     */
    public static final Set<String> refreshedAutoConfigAdIds = new HashSet<>();
    /**
     * Guards both position maps: lookups take the read lock and loadPositionConfig takes the write
     * lock while it merges server results.
     */
    public final ReadWriteLock positionLock = new ReentrantReadWriteLock();
    /**
     * Filled from the server. Whenever it is non-empty, lookups use it instead of
     * localPositionMap.
     */
    public final Map<String, String> remotePositionMap = new HashMap<>();
    /**
     * Seeded from the cached position list in initConfig, and cleared once a non-empty remote list
     * has been merged.
     */
    public final Map<String, String> localPositionMap = new HashMap<>();
    /**
     * Keyed by adType. A later config with the same adType overwrites the earlier one, and
     * applyGlobalConfig never removes entries.
     */
    public final Map<Integer, GlobalConfigBean.ConfigsBean> globalConfigsByAdType = new HashMap<>();
    /**
     * Value -1 means never loaded. Otherwise it holds the elapsedRealtime of the last applied
     * config, or 0 after a failed request.
     */
    public long globalConfigLoadTime = -1;
    public long autoStrategyLoadTime = -1;
    public boolean bidByClient;
    public List<String> unusedSharePoolPositions;
    public List<String> sourceRequestUploadMissPosition;
    /**
     * Upload sampling threshold compared against nextInt(99). With 30, draws 0..29 pass, which is
     * 30 of the 99 possible values.
     */
    public int sourceRequestRate = 100;
    /**
     * Values below 1 are replaced by 3 in getBidCacheLimit.
     */
    public int bidCacheLimit = 3;
    public BigDecimal winPrice;
    public BigDecimal lossPrice;
    public String projectId;
    /**
     * Set by initConfig when the position list load is deferred. checkDelayLoadPosList consumes it
     * once.
     */
    public boolean pendingPositionLoad = false;
    public Integer bidType; // 优量汇bidding类型，来自动态ID配置
    /**
     * Set by compareAndSet in loadAutoStrategyConfigNew, so a call made while it is true starts no
     * second fetch.
     */
    public final AtomicBoolean autoStrategyLoading = new AtomicBoolean(false);
    public final AtomicBoolean globalConfigLoading = new AtomicBoolean(false);
    /**
     * 本次进程是否已使用自动策略（自动策略配置调用Bidding时，强制全局开启Bidding填充资源收集）
     */
    public boolean usingAutoStrategy;

    public AdConfigCenter() {
    }

    /**
     * 获取配置中心单例
     */
    public static AdConfigCenter getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns null rather than a number when no frequency config exists, so callers can tell
     * "unset" apart from a configured limit.
     */
    public static Double getADCodeSharePoolLimitEcpm() {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.adCodesharePoolLimitEcpm;
        }
        return null;
    }

    public static boolean isOpenADCodeSharePool() {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.adCodesharePoolStatus;
        }
        return false;
    }

    /**
     * Records request start and finish times for statistics. A successful but empty list records
     * nothing and leaves both maps unchanged.
     */
    public final void loadPositionConfig() {

        final StatisticsAdBean statisticsBean = new StatisticsAdBean();
        statisticsBean.setStartRequestTime(SystemClock.uptimeMillis());

        PositionConfigController.getInstance(YGSdk.getApplication())
                .fetchAdConfigList(new ICommonRequestListener() {
                    @Override
                    public void onSuccess(Object obj) {

                        List<PositionConfigPair> list = (List<PositionConfigPair>) obj;

                        if (!list.isEmpty()) {
                            statisticsBean.setFinishRequestTime(SystemClock.uptimeMillis());
                            statisticsBean.setConfigResultCode(0);
                            StatisticsHelp.doPositionRequest(statisticsBean);

                            try {
                                // Entries are merged with put rather than replacing the map, so
                                // keys from earlier loads stay unless the server overwrites them.
                                positionLock.writeLock().lock();
                                for (int i = 0; i < list.size(); i++) {
                                    PositionConfigPair pair = list.get(i);
                                    remotePositionMap.put(pair.productId, pair.positionId);
                                }

                                // Persisting the merged map lets the next process launch seed
                                // localPositionMap from it in initConfig.
                                if (!remotePositionMap.isEmpty()) {
                                    localPositionMap.clear();
                                    AdConfigCache.putPositionListConfig(remotePositionMap);
                                }
                            } finally {
                                positionLock.writeLock().unlock();
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        statisticsBean.setConfigResultCode(-1);
                        statisticsBean.setFinishRequestTime(SystemClock.uptimeMillis());
                        StatisticsHelp.doPositionRequest(statisticsBean);
                    }
                });
    }

    /**
     * Keeps the previous bidType when no GDT dynamic ID config exists.
     */
    public final void refreshGdtBidType() {
        AdSourceIDConfig adSourceIDConfig = DynamicIdCache.getInstance().getDynamicIdMap("GDT");
        if (adSourceIDConfig != null) {
            bidType = adSourceIDConfig.bidType;
        }
    }

    /**
     * 由产品id经过配置映射转化成真正的物理位ID
     *
     * @param productAdId 虚拟产品位ID
     * @return 真实物理位ID
     */
    public String adProductIdToAdPositionId(String productAdId) {
        // Example: with the remote map {"p1"->"123"}, "p1" returns "123". "p2" returns "p2"
        // unchanged, and so does a key mapped to an empty string.
        try {
            positionLock.readLock().lock();
            Map<String, String> posList = localPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                posList = remotePositionMap;
            }

            if (posList != null && posList.containsKey(productAdId)) {
                String adId = posList.get(productAdId);
                if (!TextUtils.isEmpty(adId)) {
                    return adId;
                }
            }
            return productAdId;
        } finally {
            positionLock.readLock().unlock();
        }
    }

    /**
     * One-shot: the flag is cleared before the load is posted to the UI thread, so repeated calls
     * start only one load.
     */
    public void checkDelayLoadPosList() {
        if (pendingPositionLoad) {
            pendingPositionLoad = false;
            ThreadUtils.runInUIThread(this::loadPositionConfig);
        }
    }

    /**
     * 获取各家缓存数量，配置小于1时使用默认值3
     */
    public int getBidCacheLimit() {
        // Example: a configured 0 yields 3, and a configured 5 yields 5.
        return bidCacheLimit < 1 ? 3 : bidCacheLimit;
    }

    /**
     * 获取GDT请求策略，未配置时为1
     */
    public int getGDTBiddingMode() {
        // Loads the value lazily. If no GDT config exists, bidType stays null, every call retries
        // the refresh, and the result is 1.
        if (bidType == null) {
            refreshGdtBidType();
        }
        return bidType == null ? 1 : bidType;
    }

    /**
     * 获取全局————中台各家大类配置
     *
     * @param type 广告大类
     */
    public GlobalConfigBean.ConfigsBean getGlobalConfigByAdType(int type) {
        // On a miss it returns a new default object; that object is not stored in the map.
        if (globalConfigsByAdType.containsKey(type)) {
            return globalConfigsByAdType.get(type);
        }
        return GlobalConfigBean.ConfigsBean.newDefault();
    }

    public String getIp() {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        return globalConfigBean != null ? globalConfigBean.ip : "";
    }

    public String getKsMediaId() {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        return globalConfigBean != null ? globalConfigBean.ksMediaId : "";
    }

    /**
     * Defaults to 1 when no global config has set it, or when parsing the configured price failed.
     */
    public BigDecimal getLossPrice() {
        if (lossPrice == null) {
            lossPrice = BigDecimal.valueOf(1L);
        }
        return lossPrice;
    }

    public String getProjectId() {
        return projectId;
    }

    public GlobalConfigBean.RiskShow getRiskShow() {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        return globalConfigBean != null ? globalConfigBean.riskShowEcpm : null;
    }

    public BigDecimal getWinPrice() {
        if (winPrice == null) {
            winPrice = BigDecimal.valueOf(1L);
        }
        return winPrice;
    }

    public boolean hasConfigProductADId(String productId) {
        try {
            positionLock.readLock().lock();
            Map<String, String> posList = localPositionMap;
            if (remotePositionMap != null && !remotePositionMap.isEmpty()) {
                posList = remotePositionMap;
            }

            if (posList == null) {
                return false;
            }
            return posList.containsKey(productId);
        } finally {
            positionLock.readLock().unlock();
        }
    }


    /**
     * A null response only resets the upload miss list and the rate to 100; every other field
     * keeps its previous value. The AdCacheNoticeChecker event is posted in both cases.
     */
    public final void applyGlobalConfig(GlobalConfigBean response) {

        if (response != null) {
            sourceRequestUploadMissPosition = response.sourceRequestUploadMissPosition;
            sourceRequestRate = response.sourceRequestRate != null ? response.sourceRequestRate : 100;

            if (response.adFrequencyConfig != null) {
                unusedSharePoolPositions = response.adFrequencyConfig.unusedSharePoolPositionList;
                bidByClient = response.adFrequencyConfig.clientBid;
            }

            // winPrice is parsed first, so a bad winPrice2 also skips lossPrice. A failed parse
            // leaves the earlier prices in place.
            try {
                winPrice = new BigDecimal(response.winPrice2);
                lossPrice = new BigDecimal(response.lossPrice);
            } catch (Exception ignored) {
            }

            String appSourceConfig = response.appSourceConfig;
            projectId = response.projectId;
            // Runs only when a source config is present. The config is stored and DynamicIdCache
            // reloaded before the ID check, so refreshGdtBidType reads the new GDT entry.
            if (!TextUtils.isEmpty(appSourceConfig)) {
                AdConfigCache.setAppSourceConfigJson(appSourceConfig);
                DynamicIdCache.reload();
                //检查dynamicIds的有效性
                try {
                    SourceManager.getInstance().checkDynamicIds();
                    refreshGdtBidType();
                } catch (Exception ignored) {
                }
            }

            if (response.configs != null && !response.configs.isEmpty()) {
                for (GlobalConfigBean.ConfigsBean bean : response.configs) {
                    globalConfigsByAdType.put(bean.adType, bean);
                }
            }

            ImpressionLimiter.initConfig(response);
            // Stored as received; getBidCacheLimit applies the fallback to 3.
            bidCacheLimit = response.bidCacheLimit;
        } else {
            sourceRequestUploadMissPosition = new ArrayList<>();
            sourceRequestRate = 100;
        }

        EventBus.getDefault().post(new AdCacheNoticeChecker(response));
    }

    /**
     * DynamicIdCache is initialised first, before any position or GDT lookup can depend on it.
     */
    public void initConfig() {
        DynamicIdCache.init();

        // load position config 加载广告位配置，存储为本地变量
        Map<String, String> posConfigMap = AdConfigCache.getPositionListConfig();
        if (posConfigMap != null && !posConfigMap.isEmpty()) {
            localPositionMap.putAll(posConfigMap);
        } else {
            // With no cached position list, a background AdConfigLoadTask is started so lookups do
            // not stay unmapped.
            CommonCachedExecutors.runInThread(new AdConfigLoadTask(this, 1));
        }

        // When product IDs are enabled, the list loads 3000 ms later in pre-init, non-privacy
        // mode. Otherwise it waits until checkDelayLoadPosList is called.
        if (YGSdk.getParams().isEnableProductId()) {
            // load position config 加载广告位配置列表（延迟执行）
            if (YGSdk.isOnlyPreInit() && !YGSdk.getParams().isPrivacyPureMode()) {
                // 预加载模式 且非隐私保护模式，延时3s加载广告产品-物理位列表数据
                ThreadUtils.runInUIThreadDelayed(new AdConfigLoadTask(this, 0), 3000);
            } else {
                pendingPositionLoad = true;
            }
        }
    }

    /**
     * 全局配置是否开启所有Bidding广告位开启资源收集。自动策略和全局配置任意一个打开均计为true。
     */
    public boolean isAllBidAdPutCache() {
        // Once markUsingAutoStrategy has run, this returns true whatever the global bidCacheStatus
        // says.
        if (usingAutoStrategy) {
            LogUtils.logi(StatisticsHelp.AD_LOG_TAG, "应用中有广告位在使用 自动策略/实时Bid算法，强制全局开启Bidding填充放缓存");
            return true;
        }
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.bidCacheStatus;
        }
        return false;
    }

    public boolean isBidByClient() {
        return bidByClient;
    }

    public boolean isEnableCSJExtraParams() {
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        if (globalConfigBean != null && globalConfigBean.adFrequencyConfig != null) {
            return globalConfigBean.adFrequencyConfig.enableCSJExtraParams;
        }
        return false;
    }

    public boolean isNotUseSharePoolCache(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        // A null or empty exclusion list means every position may use the share pool.
        if (unusedSharePoolPositions != null && unusedSharePoolPositions.size() > 0) {
            boolean contains = unusedSharePoolPositions.contains(adId);
            LogUtils.logd("ygsdk_AD_LOAD", "物理位[" + adId + "]是否不使用共享池 = " + contains);
            return contains;
        }
        return false;
    }

    public void loadAutoStrategyConfig() {
    }

    /**
     * The cached strategy is reused only when it exists and debug mode is off. On vivo phones it
     * is always reused from 00:00 to 00:10. Elsewhere it is reused when saved within 2 hours
     * (7,200,000 ms): saved 90 minutes ago uses the cache, saved 3 hours ago requests again.
     */
    public void loadAutoStrategyConfigFormInit() {
        if (AdConfigCache.hasAutoStrategyConfigBean() && !YGSdk.isDebug()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            if (Machine.isVivoPhone() && hour == 0 && minute >= 0 && minute <= 10) {
                //vivo 0:00-0:10 直接使用缓存
                LogUtils.logd(null, "全局二维表防抖，使用缓存");
                autoStrategyLoadTime = SystemClock.elapsedRealtime();
                return;
            } else {
                //缓存两小时内有效，直接使用缓存
                long pt = MMKVUtils.mmkvWithID("CONFIG_AUTO_STRATEGY_CONFIG").decodeLong("CONFIG_AUTO_STRATEGY_CONFIG_LOCAL_TIME");
                if (pt > 0 && (System.currentTimeMillis() - pt < 2 * 60 * 60 * 1000)) {
                    LogUtils.logd(null, "全局二维表防抖，使用缓存");
                    autoStrategyLoadTime = SystemClock.elapsedRealtime();
                    return;
                }
            }
        }

        loadAutoStrategyConfigNew();
    }

    public void loadAutoStrategyConfigNew() {
        // The flag is only claimed here; while it stays true, further calls do nothing.
        if (autoStrategyLoading.compareAndSet(false, true)) {
            LogUtils.logd("ygsdk_AD_LOAD", "开始请求自动策略-Ecpm分段");
            AutoStrategyManager.getInstance().fetchProtoStrategy(new CallbackListener(this), new VolleyErrorDispatcher(this));
        }
    }

    /**
     * On success the response is applied, cached, timestamped, and its frequency settings are
     * passed to AdFailureReporter. On failure the cached bean is applied instead, possibly null,
     * and the load time is set to 0.
     */
    public void loadConfigGlobalConfig() {
        final GlobalConfigManager manager = GlobalConfigManager.getInstance(YGSdk.getApplication());
        manager.refreshGlobalConfig(new ICommonRequestListener() {

            @Override
            public void onSuccess(Object object) {
                GlobalConfigBean response = (GlobalConfigBean) object;
                applyGlobalConfig(response);
                AdConfigCache.putGlobalConfigBean(response);
                globalConfigLoadTime = SystemClock.elapsedRealtime();
                GlobalConfigBean.AdFrequencyConfig config = response.adFrequencyConfig;
                if (config != null) {
                    AdFailureReporter.updateFrequencyConfig(config.freqTime, config.freqAdIdCeil, config.fillSkipRate, config.fillAudience);
                }
            }

            @Override
            public void onFail(String s) {
                GlobalConfigBean response = AdConfigCache.getGlobalConfigBean();
                applyGlobalConfig(response);
                globalConfigLoadTime = 0;
            }
        });
    }

    /**
     * The cache window is 30 minutes (1,800,000 ms). The loading flag is cleared on both paths
     * before any network request starts.
     */
    public void loadConfigGlobalConfigFormInit() {
        globalConfigLoading.set(true);
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        if (globalConfigBean != null && !YGSdk.isDebug()) {
            long cacheTime = AdConfigCache.getGlobalConfigBeanCacheTime();
            if (cacheTime > 0 && (System.currentTimeMillis() - cacheTime < 30 * 60 * 1000)) {
                globalConfigLoading.set(false);
                applyGlobalConfig(globalConfigBean);
                globalConfigLoadTime = SystemClock.elapsedRealtime();
                LogUtils.logd(null, "全局配置防抖，使用缓存");
                return;
            }
        }
        globalConfigLoading.set(false);
        loadConfigGlobalConfig();
    }

    /**
     * 记录本次进程使用自动策略
     */
    public void markUsingAutoStrategy() {
        usingAutoStrategy = true;
    }

    public boolean positionIsSourceRequestUpload(String positionId) {
        /* 全局配置与自动策略缓存超过12小时则重新请求 */
        if (globalConfigLoadTime >= 0 && SystemClock.elapsedRealtime() - globalConfigLoadTime > 12 * 60 * 60 * 1000) {
            loadConfigGlobalConfig();
        }
        // A load time of 0 triggers an immediate reload. A value of -1 is skipped.
        if (autoStrategyLoadTime == 0 || (autoStrategyLoadTime > 0 && SystemClock.elapsedRealtime() - autoStrategyLoadTime > 12 * 60 * 60 * 1000)) {
            LogUtils.logi("ygsdk_AD_LOAD", "自动化策略缓存过期，重新发起请求");
            loadAutoStrategyConfigNew();
        }
        // Positions in the miss list always upload, without sampling.
        if (sourceRequestUploadMissPosition != null && sourceRequestUploadMissPosition.contains(positionId)) {
            LogUtils.logd(StatisticsHelp.AD_LOG_TAG, positionId + "：广告配置100%上传");
            return true;
        }

        int randomInt = new Random().nextInt(99);
        CloseClickListener.appendAndLog(StringBuilders.concat(positionId, "，广告命中上传几率："), sourceRequestRate, StatisticsHelp.AD_LOG_TAG);
        if (randomInt < sourceRequestRate) {
            LogUtils.logd(StatisticsHelp.AD_LOG_TAG, positionId + "，广告命中上传几率");
            return true;
        } else {
            LogUtils.logd(StatisticsHelp.AD_LOG_TAG, positionId + "，广告未命中上传几率");
            return false;
        }
    }

    /**
     * Synchronized so that two threads cannot both pass the checks for one ID. Without a network
     * the ID is not recorded, so a later call can still retry. Otherwise the ID is recorded before
     * the request, so a failed request is not repeated for it.
     */
    public synchronized void tryRefreshAutoConfigByAdId(String productId) {
        if ("EMPTY".equals(productId)) {
            return;
        }
        if (refreshedAutoConfigAdIds.contains(productId)) {
            return;
        }
        if (autoStrategyLoading.get()) {
            return;
        }
        if (!Machine.isNetworkOK(YGSdk.getApplication())) {
            LogUtils.logd("ygsdk_AD_LOAD", "无网络，且代码位[" + productId + "]匹配不到自动策略配置,不刷新配置");
            return;
        }
        LogUtils.logw("ygsdk_AD_LOAD", "代码位[" + productId + "]匹配不到自动策略配置，尝试刷新自动策略接口");
        refreshedAutoConfigAdIds.add(productId);
        loadAutoStrategyConfigNew();
    }

    /**
     * The holder creates the instance on the first getInstance call, and JVM class initialisation
     * makes that creation thread-safe.
     */
    public static class InstanceHolder { // 静态内部类：JVM保证类加载时才初始化
        public static final AdConfigCenter INSTANCE = new AdConfigCenter();
    }
}
