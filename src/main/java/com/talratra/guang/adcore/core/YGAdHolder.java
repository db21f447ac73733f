/*
 * Runs one ad position's load and show cycle. A load entry method sets bit flags in loadMode and
 * calls performLoad. performLoad then does one of three things: it serves a cached loader, it
 * hands pool-filling work to an executor, or it fetches the position config with a
 * ConfigResultListener. On config success that listener builds a chain of stratify groups, starts
 * it and posts a timeout on mainHandler. The proxy built in setAdListener cancels that timeout,
 * clears the loading flag and sets loadCallbackDone once a load succeeds or fails. Per-session
 * statistics live in unitStates, and uploadAdUnitRequestEvent reports them once per session before
 * merging this worker's own pool into the shared pool for its mode.
 */
package com.talratra.guang.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.cache.LoaderEcpmComparator;
import com.talratra.guang.adcore.ad.controller.AdRequestParams;
import com.talratra.guang.adcore.ad.controller.PositionConfigController;
import com.talratra.guang.adcore.ad.data.AdInfo;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.listener.IPositionConfigListener;
import com.talratra.guang.adcore.ad.listener.SimpleAdListenerProxy;
import com.talratra.guang.adcore.ad.loader.AbstractAdLoaderStratifyGroup;
import com.talratra.guang.adcore.ad.loader.AdCacheSelector;
import com.talratra.guang.adcore.ad.loader.AdGroupParams;
import com.talratra.guang.adcore.ad.loader.AdHighEcpmPoolLoader;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.AdLoaderFactory;
import com.talratra.guang.adcore.ad.loader.BiddingFeedbackControl;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.ad.loader.BottomAdPoolLoader;
import com.talratra.guang.adcore.ad.loader.CacheStratifyGroup;
import com.talratra.guang.adcore.ad.loader.MeteorEcpmCorrector;
import com.talratra.guang.adcore.ad.loader.cache.AdCacheFactory;
import com.talratra.guang.adcore.ad.loader.cache.AdCachePool;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.cache.CacheEntry;
import com.talratra.guang.adcore.ad.loader.config.AdConfigCenter;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.ad.loader.manager.AutoStrategyBundle;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.AdPrepareStatisticsBean;
import com.talratra.guang.adcore.ad.statistics.bean.AdUnitStatistics;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.adcore.core.bean.BottomAdPoolItemHolder;
import com.talratra.guang.adcore.core.bean.CacheAdInfo;
import com.talratra.guang.adcore.core.bean.CustomAudienceParams;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.adcore.core.managers.BidRecordManager;
import com.talratra.guang.base.common.ad.YGAdRequest;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.base.utils.thread.CommonCachedExecutors;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.debug.LogMts;
import com.talratra.guang.statistics.StatisticsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import unnamed.CountLogAppender;
import unnamed.DispatchRunnable;
import unnamed.FillPoolTask;
import unnamed.LogAppendUtils;
import unnamed.LogAppender;
import unnamed.MultiTypeTask;
import unnamed.AdLoadTask;
import unnamed.StringAppendUtils;
import unnamed.StringBuilderFactory;

/**
 * Each instance is bound to one positionId for its whole life and can be loaded many times. Every
 * load entry method clears loadMode before adding its own bits, so flags from an earlier load
 * never carry over into the next. Most fields are public because the nested listener classes, the
 * pool-fill tasks and the bridge read and write them directly. Changing what a field means
 * therefore requires checking those users as well.
 */
public class YGAdHolder {

    @Deprecated
    public static final String AD_LOG_TAG = "ygsdk";
    public static long TEST_LOADING_DELAY = 5000L;
    /**
     * App级别的公频人群参数
     */
    public static final CustomAudienceParams globalCrowdParams = new CustomAudienceParams();

    /**
     * App层侦听器代理类
     */
    public SimpleAdListenerProxy adListenerProxy;
    /**
     * 虚拟广告位ID
     */
    public String vAdPosId;
    /**
     * Set to true by loadFromCacheLoader, both here and on the cached loader's original target
     * worker. Nothing in this class sets it back to false, so isCacheMode keeps answering true for
     * later loads on the same instance.
     */
    public boolean fromCache;
    /**
     * Random id created by performLoad for every load that is not a pool fill. It keys unitStates
     * and is handed to ConfigResultListener. uploadAdUnitRequestEvent compares it with loaders'
     * own session ids to decide whose statistics to report.
     */
    public String sessionId;
    /**
     * Uptime in milliseconds, taken in performLoad right after the pool-fill branches have
     * returned. onGetConfigSuccess subtracts it from the current uptime and gives the difference
     * to the loader factory as requestTime. Pool-fill loads return before it is set, so they see
     * the value an earlier load left, which is 0 on a new instance.
     */
    public long startTime;
    /**
     * Key of the pool this worker writes into. The normal and virtual-position paths set it to
     * getNormalCacheKey(). On config success the high-ecpm and bottom pool modes set it to the ad
     * position type as a string, for example type 3 gives "3". getAdCachePool,
     * refreshCacheToAdCachePool and the destroyed-but-loaded branch of onAdLoaded all read it.
     */
    public String cacheKey;
    /**
     * 最低ecpm广告缓存
     */
    public CacheAdInfo lowestEcpmInfo;
    /**
     * Stored by loadFillBottomAdPool just before performLoad runs, while loadMode holds only bit
     * 1024.
     */
    public BottomAdPoolItemHolder bottomPoolConfig;
    /**
     * Config item for a high-ecpm pool fill. getBidLimitEcpmWhenFillHighEcpmPoolMode returns its
     * bidLimitEcpm, or null when no item has been set.
     */
    public HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Created on first use by appendDebugMessage or getDebugMessage. Outside debug builds
     * appendDebugMessage never touches it, so getDebugMessage then returns an empty string.
     */
    public StringBuilder debugMessageBuilder;
    /**
     * One-shot listener that showCache installs when no position config is cached yet.
     * ConfigResultListener reads it, sets the field to null and only then calls it, so a config
     * result reaches it at most once.
     */
    public IPositionConfigListener configListener;
    /**
     * Created lazily by getAdCachePool. Its kind (high-ecpm, bottom or normal) is fixed by the
     * mode active on that first call and uses the cacheKey of that moment. It is not rebuilt when
     * either of them changes later.
     */
    public AdCachePool adCachePool;
    /**
     * Start time passed to loadFillHighEcpmPool. highEcpmPoolFinishTime holds the matching end
     * time, which the config statistics use as the finish time in high-ecpm pool mode instead of
     * the current uptime.
     */
    public long highEcpmPoolTime;
    /**
     * 标识是否onAdLoaded或onAdFailed回调执行了
     */
    public boolean loadCallbackDone;
    /**
     * Loader supplied by loadVAdPosIdRequest. In virtual-position request mode, performLoad or
     * onGetConfigSuccess wraps it in a one-loader group through loadFromLoader instead of
     * requesting new ads.
     */
    public AdLoader vAdPosIdLoader;
    /**
     * Head of the chain of stratify groups for the current load; later groups are reached through
     * getNextAdLoaderStratifyGroup. It is null until some load builds a group.
     * allAdLoaderLoadError, getSucceedLoader and isReady treat null as nothing loaded.
     */
    public AbstractAdLoaderStratifyGroup loaderStratifyGroup;
    public long highEcpmPoolFinishTime;
    /**
     * Ad position type from the position config. performLoad resets it to 0 before a config
     * request when no config is cached. Its decimal string is the key for the high-ecpm, share and
     * bottom pools.
     */
    public int adPositionType;
    /**
     * 标识是否广告已经关闭
     */
    public boolean adClosed;
    /**
     * Extra listeners handed to the proxy together with the primary one. The copy-on-write list
     * lets them be iterated while another thread adds or removes entries.
     */
    public List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    /**
     * 是否已经销毁
     */
    public final AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * Bit set of load modes, combined with addLoadMode and tested with hasLoadMode. The bits are:
     * 1 normal, 2 push cache, 4 high-ecpm fill, 8 virtual-position request, 16 virtual-position
     * host, 32 virtual-position cache fill, 64 high-ecpm pool fill, 128 safe push, 256 start
     * preload, 512 preload after impression, 1024 bottom pool fill, 2048 abnormal-check push. A
     * value of 0 means no load was ever started, and showCache and showCacheWithConfig then do
     * nothing.
     */
    public int loadMode = 0;
    /**
     * Per-session statistics, created on demand by getUnitState. A concurrent map is used because
     * pool fills run on an executor while show and callback work is routed to the UI thread, so
     * several threads touch these entries.
     */
    public final Map<String, AdUnitStatistics> unitStates = new ConcurrentHashMap<>();
    /**
     * 标识ShowCache可展示状态
     */
    public boolean showCacheReady = false;
    /**
     * Loader last shown through the show-cache path. uploadAdUnitRequestEvent reports it in place
     * of the group's loader when it belongs to the same session and has the higher ecpm.
     * checkShowCachePreload pushes cache through it.
     */
    public AdLoader showCacheAdLoader = null;
    /**
     * Can be null; newCacheAdWorker substitutes the application context. It is passed on to the
     * config controller, the loader groups and the loader factory.
     */
    public Context context;
    /**
     * Main-looper handler used here only for the load timeout. Every removal in this class calls
     * removeCallbacksAndMessages(null), which drops everything pending on this handler. Anything
     * else posted to it would be cancelled along with the timeout.
     */
    public final Handler mainHandler;
    /**
     * 产品位ID
     */
    public final String productId;
    /**
     * 代码位ID
     */
    public final String positionId;
    /**
     * Replaced by show(activity, adStyle, params) only when the new value is non-null. Readers
     * here check for null and fall back to no ad scene and no event data.
     */
    public YGAdHolderParams params;
    public YGAdRequest request;
    /**
     * Log tag built in the constructor as "ygsdk_AD_LOAD_" followed by positionId, so each
     * position logs under its own tag unless setAdWorkerLog replaces it.
     */
    public String adWorkerLog;
    /**
     * 记录当前广告加载状态
     */
    public final AtomicBoolean loading;
    /**
     * Holds the prepare statistics bean that performLoad resets at the start of each load. It also
     * holds the first-show time that getCallShowTime reads.
     */
    public final MTrackController adTracker;

    /**
     * Creates a worker with no extra params. setAdListener still runs with a null listener, so
     * adListenerProxy is set after construction in every case.
     */
    public YGAdHolder(Context context, @NonNull YGAdRequest request) {
        this(context, request, null, null);
    }

    /**
     * 生成一个新的 AdWorker，沿用原 AdWorker 的请求和参数
     */
    public static YGAdHolder newCacheAdWorker(YGAdHolder adWorker) {
        // Builds a fresh worker on the same request object and a copy() of the original's params,
        // using the application when the original had no context. Listeners of the original are
        // not passed on, so the new worker's proxy wraps a null listener.
        Context context = adWorker.context;
        if (context == null) {
            context = YGSdk.getApplication();
        }
        YGAdHolderParams params = null;
        if (adWorker.params != null) {
            params = adWorker.params.copy();
        }
        return new YGAdHolder(context, adWorker.request, params);
    }

    /**
     * 添加App级别的公频人群参数
     */
    public static void putGlobalCrowdParam(String key, String value) {
        // Writes into the one static globalCrowdParams, so the value is shared by every YGAdHolder
        // in the process. The int and boolean overloads write to the same store. AdHolderBridge
        // reads it back through getGlobalCrowdParams and writeGlobalCrowdParams.
        globalCrowdParams.setCustomParam(key, value);
    }

    /**
     * 移除直接设置的公频人群自定义参数
     */
    public static void removeGlobalCrowdParam(String key) {
        globalCrowdParams.removeCustomParam(key);
    }

    /**
     * 比较2个加载器的ecpm，第一个不低于第二个时返回第一个，否则返回第二个；第二个为空时返回第一个
     */
    public final AdLoader pickHigherEcpmLoader(AdLoader loader1, AdLoader loader2) {
        // Ties go to loader1, and a null loader1 loses to any non-null loader2. For example, ecpm
        // 10 vs 10 returns loader1. Null vs 7 returns loader2, 4 vs null returns loader1, and two
        // nulls return null.
        if (loader2 != null) {
            return (loader1 != null && loader1.getEcpm() >= loader2.getEcpm()) ? loader1 : loader2;
        }
        else {
            return loader1;
        }
    }

    /**
     * 检查ShowCache展示后预加载
     */
    public final void checkShowCachePreload(PositionConfigBean positionConfigBean) {
        // Needs both a show-cache loader and a current group. The loader is re-parented onto the
        // current group, then asked to check and push cache under its target worker's cacheKey. If
        // either piece is missing, only an info line is logged.
        if (this.showCacheAdLoader != null
                && this.loaderStratifyGroup != null) {
            this.showCacheAdLoader.setParentAdLoaderStratifyGroup(this.loaderStratifyGroup);
            if (this.showCacheAdLoader.getTargetWorker() != null) {
                this.showCacheAdLoader.checkPushCache(this.showCacheAdLoader.getTargetWorker().getCacheKey());
            } else {
                LogUtils.logi("ygsdk_AD_LOAD",
                        "ShowCache\u68c0\u67e5\u5c55\u793a\u540e\u9884\u52a0\u8f7d\u5931\u8d25\uff0cshowCacheAdLoader.getTargetWorker()\u4e3a\u7a7a");
            }
        } else {
            LogUtils.logi("ygsdk_AD_LOAD",
                    StringBuilderFactory.newStringBuilder("ShowCache\u68c0\u67e5\u5c55\u793a\u540e\u9884\u52a0\u8f7d\u5931\u8d25\uff0cshowCacheAdLoader=")
                            .append(this.showCacheAdLoader).append(", group=").append(this.loaderStratifyGroup).toString());
        }
    }

    /**
     * 获取（不存在时创建）sessionId 对应的Unit统计数据
     */
    public AdUnitStatistics getUnitState(String sessionId) {
        // Creates the entry on first access and copies the position's source-request-upload flag
        // from AdConfigCenter at that moment. A later config change does not alter an existing
        // session's entry.
        AdUnitStatistics unitStat;
        if (unitStates.containsKey(sessionId)) {
            unitStat = unitStates.get(sessionId);
        } else {
            unitStat = new AdUnitStatistics();
            unitStat.setSourceRequestUpload(AdConfigCenter.getInstance().positionIsSourceRequestUpload(positionId));
            unitStates.put(sessionId, unitStat);
        }
        return unitStat;
    }

    /**
     * 执行加载流程：检查配置、缓存，必要时请求广告位配置
     */
    public final void performLoad() {
        // Shared entry for all load methods, each of which sets loadMode just before calling it.
        // The order is: SDK and destroy checks, server-closed positions, statistics reset and
        // pool-fill hand-off. Normal mode then runs the virtual-position dedupe, the
        // duplicate-load guards and the cache path. After that come the virtual-position and
        // safe-push shortcuts, and finally a config request whose listener continues the load. An
        // uninitialised SDK fails at once through the proxy.
        if (!YGSdk.hasSdkInit()) {
            if (this.adListenerProxy != null) {
                this.adListenerProxy.onAdFailed("pleases init sdk first");
            }
            return;
        }

        // A destroyed worker returns silently. Neither onAdLoaded nor onAdFailed is called, so a
        // caller waiting on them hears nothing.
        if (this.isDestroy()) {
            LogUtils.loge(adWorkerLog, "AdWorker \u5df2\u7ecf\u6267\u884cdestroy() \u4e86");
            return;
        }
        // Clearing showCacheReady first makes getSucceedLoader return only the group's own loader
        // during this load, never a show-cache pick left from an earlier show.
        showCacheReady = false;
        // 服务器配置关闭的广告位不再请求
        GlobalConfigBean globalConfigBean = AdConfigCache.getGlobalConfigBean();
        List<String> closePositionIdList = null;
        if (globalConfigBean != null) {
            closePositionIdList = globalConfigBean.closePositionList;
        }

        // A position found in the global config's closePositionList fails at once through
        // onAdFailed and never reaches the network. With no global config, or an empty list, every
        // position may load.
        if (closePositionIdList != null
                && closePositionIdList.size() > 0
                && closePositionIdList.contains(this.positionId)) {
            LogUtils.logw(this.adWorkerLog,
                    "=========================\u8be5\u5e7f\u544a\u4f4d\u670d\u52a1\u5668\u5df2\u914d\u7f6e\u4e3a[\u5173\u95ed]\uff0c\u4e0d\u518d\u53d1\u8d77\u5e7f\u544a\u8bf7\u6c42===========================");
            if (this.adListenerProxy != null) {
                this.adListenerProxy.onAdFailed("\u8be5\u5e7f\u544a\u4f4d\u670d\u52a1\u5668\u5df2\u914d\u7f6e\u4e3a[\u5173\u95ed]\uff0c\u4e0d\u518d\u53d1\u8d77\u5e7f\u544a\u8bf7\u6c42");
            }
            return;
        }
        // 重置打点数据
        MTrackController adTracker = this.adTracker;
        // Resets the prepare statistics before any branch, so pool fills, cache hits and network
        // loads all report from the same starting state. That state is: show status 2, error code
        // -1, show ecpm -1.0, cache and realtime ecpm 0.0, fill count 0, and empty source and
        // placement ids.
        adTracker.statBean.setUnitRequestTake(0L);
        adTracker.firstShowTime = null;
        adTracker.statBean.setShowStatus(2);
        adTracker.statBean.setHasCache(null);
        adTracker.statBean.setShowTime(null);
        adTracker.statBean.setErrorCode(-1);
        adTracker.statBean.setCacheEcpm(0.0);
        adTracker.statBean.setRealtimeEcpm(0.0);
        adTracker.statBean.setShowEcpm(-1.0);
        adTracker.statBean.setSourceId("");
        adTracker.statBean.setPlacementId("");
        adTracker.statBean.setFillCount(0);

        // 高价广告填充在此分支
        if (this.isFillHighEcpmPoolMode()) {
            LogUtils.logd(this.adWorkerLog,
                    StringBuilderFactory.newStringBuilder("AdWorker \u5f00\u59cb\u586b\u5145\u9ad8\u4ef7\u6c60\u5e7f\u544a\u4f4d\uff1a")
                            .append(this.positionId).toString());
            // The high-ecpm pool fill goes to FillPoolTask with argument 0 on the shared cached
            // executor. The method returns before a session id or startTime is created, so such
            // loads keep the previous sessionId.
            CommonCachedExecutors.getInstance().execute(new FillPoolTask(this, 0));
            return;
        }

        // Tested after the high-ecpm pool bit, so if bits 64 and 1024 were both set the high-ecpm
        // path would win; each load method sets only one of them. The bottom fill uses
        // FillPoolTask with argument 1.
        if (this.isFillBottomAdPoolMode()) {
            // 兜底池广告位
            LogUtils.logd(this.adWorkerLog,
                    StringBuilderFactory.newStringBuilder("AdWorker \u5f00\u59cb\u586b\u5145\u515c\u5e95\u6c60\u5e7f\u544a\u4f4d\uff1a")
                            .append(this.positionId).toString());
            CommonCachedExecutors.getInstance().execute(new FillPoolTask(this, 1));
            return;
        }

        startTime = SystemClock.uptimeMillis();
        // Reads the position config from the local config cache. It is null when nothing has been
        // cached for this position. In that case bidStrategyMode stays 0 and every cache shortcut
        // below is skipped, leaving only the config request.
        PositionConfigBean positionConfig = AdConfigCache.getAdConfigStatus(this.positionId);
        int bidStrategyMode = 0;
        if (positionConfig != null) {
            bidStrategyMode = positionConfig.getBidStrategyType();
        }

        LogUtils.logd(this.adWorkerLog,
                StringBuilderFactory.newStringBuilder("\u5f53\u524d\u4ee3\u7801\u4f4d[").append(this.getPosition())
                        .append("]\u8bf7\u6c42\u6a21\u5f0f\u4e3a\uff1a")
                        .append(AdRequestParams.describeAlgorithm(bidStrategyMode)).toString());

        // Each pass through here starts a new session. Statistics from a previous load stay under
        // their old key in unitStates and are never merged into the new one.
        final String sessionId = StatisticsHelp.randomSessionId();
        this.sessionId = sessionId;
        // Only normal loads (bit 1, set by load()) report the start event, dedupe by virtual
        // position and try cached ads first. Preload and push modes go straight to the checks
        // after this block.
        if (this.isNormalMode()) {
            StatisticsAdBean bean = new StatisticsAdBean();
            bean.setAdPosId(positionId);
            bean.setSessionId(sessionId);
            StatisticsHelp.mustangAdStart(bean);
            if (positionConfig != null) {
                this.vAdPosId = positionConfig.getVAdPosId();
                this.adPositionType = positionConfig.getAdPositionType();
                positionConfig.getAdPositionTypeName();

                this.adTracker.fillPositionInfo(positionConfig, sessionId);
                // 更新缓存池名称
                this.cacheKey = this.getNormalCacheKey();
                if (!TextUtils.isEmpty(this.vAdPosId)) {
                    // When addRequest returns true, the method returns at once, without setting
                    // loading and without any callback. When it returns false, this worker carries
                    // on and loads for that virtual position itself.
                    if (VAdRequestDispatchCenter.SingletonHolder.instance.addRequest(this.vAdPosId, this)) {
                        LogUtils.logv(this.adWorkerLog,
                                this.positionId + " " + this.vAdPosId
                                        + " \u8be5\u5e7f\u544a\u6709\u76f8\u540c\u865a\u62df\u4f4d\u5728\u52a0\u8f7d");
                        return;
                    }
                    LogUtils.logv(this.adWorkerLog,
                            this.positionId + " " + this.vAdPosId
                                    + " \u8be5\u5e7f\u544a\u4f5c\u4e3a\u865a\u62df\u4f4d\u5bbf\u4e3b\u5728\u52a0\u8f7d");
                }
            }
            // 正在加载中，拦截重复加载
            if (!this.loading.compareAndSet(false, true)) {
                // compareAndSet(false, true) lets only one load run per worker at a time. The
                // proxy's onAdLoaded and onAdFailed clear the flag again. A second call made while
                // loading only logs and returns, with no callback.
                LogUtils.loge(this.adWorkerLog,
                        "\u5f53\u524d AdWorker \u6b63\u5728\u52a0\u8f7d\u4e2d\uff0c\u62e6\u622aload\u91cd\u590d\u52a0\u8f7d");
                return;
            }
            // 有广告填充但未展示时，拦截重复加载
            if (!this.allAdLoaderLoadError()) {
                // If the chain still holds a successful loader that has not been shown, passes the
                // bid threshold and has not expired, the load ends with a fresh onAdLoaded instead
                // of replacing that loader. The callback goes through the proxy, which also clears
                // the loading flag set just above.
                AdLoader successAdLoader = this.getSucceedLoader();
                if (successAdLoader != null
                        && !successAdLoader.isHasTransferShow()
                        && !this.isBidEcpmLimit(positionConfig, successAdLoader)
                        && !CacheEntry.isExpired(successAdLoader)) {
                    LogUtils.loge(this.adWorkerLog,
                            "\u5f53\u524d AdWorker \u6709\u5e7f\u544a\u586b\u5145\u4f46\u672a\u5c55\u793a\uff0c\u62e6\u622aload\u91cd\u590d\u52a0\u8f7d");
                    if (this.adListenerProxy != null) {
                        this.adListenerProxy.onAdLoaded();
                    }
                    return;
                }
            }

            // M_prepare is tracked only after the duplicate guards, so rejected repeat loads are
            // not counted as prepares.
            String entryFrom = this.getParams() != null ? this.getParams().getAdScene() : null;
            this.adTracker.trackMPrepare(entryFrom);
            if (positionConfig != null) {
                this.vAdPosId = positionConfig.getVAdPosId();
                this.adPositionType = positionConfig.getAdPositionType();
                positionConfig.getAdPositionTypeName();

                // Passing false takes the cached loader for real, so its quote count is
                // incremented. A bidding loader under the threshold is not used, and the load
                // continues to the later branches and the config request.
                AdLoader finalLoader = pickCachedLoader(positionConfig, false);
                if (finalLoader != null && !this.isBidEcpmLimit(positionConfig, finalLoader)) {
                    // 从缓存中的最优的广告
                    this.loadFromCacheLoader(positionConfig, finalLoader, sessionId);
                    // 如果不是实时竞价，主动请求广告配置
                    if (!AdRequestParams.isRealTimeBid(bidStrategyMode)) {
                        // For a strategy that is not realtime bidding, the config is still
                        // refreshed. No ConfigResultListener is attached, so the reply does not
                        // continue this load, which has already been served from cache.
                        AdRequestParams adRequestParams =
                                AdRequestParams.newBuilder()
                                        .setPreStgId(this.productId)
                                        .setPosition(this.positionId)
                                        .setPositionType(this.adPositionType)
                                        .setSessionId(sessionId)
                                        .setCachePrice(this.getLowestEcmp())
                                        .setStgType(this.getRequestStgType())
                                        .setRealTimeBidType(bidStrategyMode)
                                        .build();
                        PositionConfigController.getInstance(this.context)
                                .fetchPositionConfig(adRequestParams);
                    }
                    return;
                }
            }
        }

        // Virtual-position request mode needs a cached config; without one it falls through to the
        // config request, and onGetConfigSuccess repeats this branch. With a config but no
        // vAdPosIdLoader, it returns without any callback.
        if (this.isVAdPosIdRequestMode() && positionConfig != null) {
            // 作为虚拟位主机逻辑
            this.vAdPosId = positionConfig.getVAdPosId();
            this.adPositionType = positionConfig.getAdPositionType();
            positionConfig.getAdPositionTypeName();

            this.cacheKey = this.getNormalCacheKey();
            if (this.vAdPosIdLoader != null) {
                this.loadFromLoader(positionConfig, this.vAdPosIdLoader);
                LogUtils.logv(this.adWorkerLog,
                        this.positionId + " " + this.vAdPosId
                                + " \u8be5\u5e7f\u544a\u4ece\u5176\u4ed6\u7269\u7406\u4f4d\u52a0\u8f7d\u865a\u62df\u4f4d\u4e2d\u83b7\u53d6\u5e7f\u544a\u6e90");
            }
            return;
        }

        // Safe push (bits 2 and 128 together) skips filling when a usable cache already exists.
        // Passing true only checks, leaving the quote count unchanged, and the listener is still
        // told the ad is loaded.
        if (this.isPushCacheSafeMode() && positionConfig != null) {
            this.vAdPosId = positionConfig.getVAdPosId();
            AdLoader cacheLoader = this.pickCachedLoader(positionConfig, true);
            // 再处理一次bid门槛限制ecpm
            if (cacheLoader != null && !this.isBidEcpmLimit(positionConfig, cacheLoader)) {
                LogAppender.appendAndLog(new StringBuilder().append(this.positionId).append(" "), this.vAdPosId,
                        " \u8be5\u5e7f\u544a\u5df2\u7ecf\u6709\u7f13\u5b58\u4e86\uff0c\u4e0d\u586b\u5145\u4e86", this.adWorkerLog);
                this.adTracker.recordShowConfig(positionConfig);
                if (this.adListenerProxy != null) {
                    this.adListenerProxy.onAdLoaded();
                }
                return;
            }
        }

        LogUtils.logv(this.adWorkerLog,
                StringBuilderFactory.newStringBuilder("\u7269\u7406\u4f4d\uff1a").append(this.positionId)
                        .append("\uff0c\u5f00\u59cb\u8bf7\u6c42\u5e7f\u544a\u914d\u7f6e\u6570\u636e").toString());

        // 开始请求策略
        getUnitState(sessionId).setConfigRequestStartTime(SystemClock.uptimeMillis());
        // The config request's start time is stored on the session. ConfigResultListener later
        // subtracts it to log how long the request took and reports it as the unit's start time.
        if (positionConfig != null) {
            this.adPositionType = positionConfig.getAdPositionType();
        } else {
            this.adPositionType = 0;
        }
        // cachePrice is the lowest cached ecpm given to loadFillHighEcpm and is null in other
        // modes. stgType comes from getRequestStgType and is -1 for a plain normal load.
        AdRequestParams.Builder builder = AdRequestParams.newBuilder()
                .setPreStgId(this.productId)
                .setPosition(this.positionId)
                .setPositionType(this.adPositionType)
                .setSessionId(sessionId)
                .setCachePrice(this.getLowestEcmp())
                .setStgType(this.getRequestStgType())
                .setRealTimeBidType(bidStrategyMode)
                .setPositionConfigListener(new ConfigResultListener(this, sessionId));
        // setBidSupport receives the params' isUseLocalConfigFirst flag; with no params it is
        // false.
        YGAdHolderParams params = this.params;
        // 策略获取支持本地
        final AdRequestParams adRequestParams = builder
                .setBidSupport(params != null && params.isUseLocalConfigFirst())
                .build();

        PositionConfigController.getInstance(context)
                .fetchPositionConfig(adRequestParams);
    }

    /**
     * True only when every bit of the argument is set. Example: loadPushCacheSafe leaves loadMode
     * = 2 | 128 = 130. hasLoadMode(2) computes 130 & 2 = 2 and returns true, while hasLoadMode(4)
     * computes 0 and returns false. hasLoadMode(0) is always true.
     */
    public final boolean hasLoadMode(int loadMode) {
        return (this.loadMode & loadMode) == loadMode;
    }

    /**
     * 理论填充数据+1
     */
    public void addAdLoadedSuccessCount(String sessionId) {
        // Increments the session's fill count, creating the entry if needed.
        // uploadAdUnitRequestEvent reads this count once and copies it into the unit report;
        // addUnitRequestNum below follows the same pattern for network requests.
        AdUnitStatistics unitStat = getUnitState(sessionId);
        unitStat.setFillCount(unitStat.getFillCount() + 1);
    }

    /**
     * 网络层请求计数
     */
    public void addUnitRequestNum(String sessionId) {
        AdUnitStatistics unitStat = getUnitState(sessionId);
        unitStat.setUnitRequestNum(unitStat.getUnitRequestNum() + 1);
    }

    /**
     * @return true 为所有分层组都加载失败，或尚未开始加载
     */
    public boolean allAdLoaderLoadError() {
        // A missing chain counts as failed, which lets performLoad's unshown-fill guard pass on a
        // first load. Otherwise the groups are walked in order, and the first group that has not
        // fully failed ends the walk with false.
        if (this.loaderStratifyGroup == null) {
            return true;
        }
        AbstractAdLoaderStratifyGroup loaderStratifyGroup = this.loaderStratifyGroup;

        while (loaderStratifyGroup != null) {
            if (!loaderStratifyGroup.allAdLoaderLoadError()) {
                // 有一组未全部失败即可
                return false;
            }
            loaderStratifyGroup = loaderStratifyGroup.getNextAdLoaderStratifyGroup();
        }
        return true;
    }

    public String appendDebugMessage(String message) {
        // Returns the whole accumulated text, one message per line. Outside debug builds it
        // returns a fixed string and does not keep the message.
        if (!YGSdk.isDebug()) {
            return "\u975e\u6d4b\u8bd5\u73af\u5883\u4e0d\u8f93\u51fa";
        }
        if (debugMessageBuilder == null) {
            debugMessageBuilder = new StringBuilder("");
        }
        debugMessageBuilder.append(message);
        debugMessageBuilder.append("\n");
        return debugMessageBuilder.toString();
    }

    /**
     * 从各缓存池中按ecpm排序取出最优的缓存
     */
    public AdLoader autoGetCache(boolean includeHighEcpmPool, boolean checkOnly) {
        // Gathers one candidate per pool: high-ecpm only when asked, share and normal always, and
        // bottom only when the bottom pool is enabled for this position. It sorts them with
        // LoaderEcpmComparator and returns the first element. checkOnly is passed to every pool
        // except the bottom one.
        String normalCacheKey = getNormalCacheKey();
        String highEcpmPoolCacheKey = getHighEcpmPoolCacheKey();
        String adCodeSharePoolCacheKey = getAdCodeSharePoolCacheKey();
        String bottomAdPoolCacheKey = getBottomAdPoolCacheKey();
        ArrayList list = new ArrayList<>();
        if (includeHighEcpmPool) {
            list.add(AdCacheFactory.getHighEcpmPool().getCache(highEcpmPoolCacheKey, checkOnly));
        }
        list.add(AdCacheFactory.getSharePool().getCache(adCodeSharePoolCacheKey, getPosition(), getVAdPosId(), checkOnly));
        list.add(AdCacheFactory.getNormalPool().getCache(normalCacheKey, checkOnly));
        PositionConfigBean adConfigStatus = AdConfigCache.getAdConfigStatus(positionId);
        if (BottomAdPoolLoader.getInstance().isBottomPoolEnabled(positionId, adConfigStatus)) {
            list.add(AdCacheFactory.getBottomPool().getCache(bottomAdPoolCacheKey));
        }
        Collections.sort(list, new LoaderEcpmComparator());
        return (AdLoader) list.get(0);
    }

    /**
     * 向缓存中推送广告
     */
    public void autoPutCache(String cacheKey, AdLoader loader) {
        // Writes into this worker's own pool from getAdCachePool, not into the shared pools;
        // refreshCacheToAdCachePool merges it later. The cacheKey argument need not equal the
        // cacheKey field.
        getAdCachePool().putCache(cacheKey, loader);
    }

    /**
     * 关闭广告，已展示的广告加载器会被销毁
     */
    public void close() {
        // Listeners hear about the close first. Afterwards, a loader that was already shown is
        // destroyed, while an unshown one is kept and can still satisfy the unshown-fill guard of
        // a later performLoad.
        if (this.adListenerProxy != null) {
            this.adListenerProxy.onAdClosed();
        }
        AdLoader successLoader = this.getSucceedLoader();
        if (successLoader != null && successLoader.isHasTransferShow()) {
            successLoader.getParentAdLoaderStratifyGroup();
            successLoader.destroy();
        }
    }

    public void destroy() {
        // Hands destruction to FillPoolTask with argument 2 through ThreadUtils.runInUIThread.
        // This method does not set the destroyed flag itself; isDestroy reads that flag.
        ThreadUtils.runInUIThread(new FillPoolTask(this, 2), false);
    }

    public IAdListener2 getADListener() {
        return this.adListenerProxy;
    }

    public AdCachePool getAdCachePool() {
        // The pool is built once and then reused. The first call picks the high-ecpm, bottom or
        // normal kind from loadMode and uses the current cacheKey, which is still null if no load
        // has set it yet.
        if (this.adCachePool != null) {
            return this.adCachePool;
        }
        if (this.isFillHighEcpmPoolMode()) {
            this.adCachePool = AdCacheFactory.createHighEcpmCachePool(this.cacheKey);
        }
        else if (this.isFillBottomAdPoolMode()) {
            this.adCachePool = AdCacheFactory.createBottomCachePool(this.cacheKey);
        }
        else {
            this.adCachePool = AdCacheFactory.createNormalCachePool(this.cacheKey);
        }
        return this.adCachePool;
    }

    public String getAdCodeSharePoolCacheKey() {
        // Same key as the high-ecpm and bottom pools, so entries are grouped by ad type alone. For
        // example, every position of type 2 uses key "2".
        return String.valueOf(adPositionType);
    }

    public AdInfo getAdInfo() {
        // Null when no loader has succeeded. The result can come from a show-cache pick, as
        // getSucceedLoader explains.
        AdLoader succeedLoader = this.getSucceedLoader();
        if (succeedLoader != null) {
            return succeedLoader.getAdInfo();
        }
        return null;
    }

    public AbstractAdLoaderStratifyGroup getAdLoaderStratifyGroup() {
        return loaderStratifyGroup;
    }

    /**
     * 统计分层组数量
     */
    public int getAdLoaderStratifyGroupCount() {
        // Counts how many groups the load timeout has to cover. A leading BiddingStratifyGroup is
        // replaced by its next group, and an empty remainder counts as 1. Example: bidding → A → B
        // gives 2, a lone non-bidding group gives 1, and a bidding group with no next group also
        // gives 1.
        AbstractAdLoaderStratifyGroup currentGroup = this.loaderStratifyGroup;
        if (currentGroup instanceof BiddingStratifyGroup) {
            currentGroup = ((BiddingStratifyGroup) currentGroup).getNextGroup();
        }
        int counts = 0;
        if (currentGroup == null) {
            counts = 1;
        }
        while (currentGroup != null) {
            currentGroup = currentGroup.getNextAdLoaderStratifyGroup();
            counts++;
        }
        return counts;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public AdPrepareStatisticsBean getAdPrepareGetStatisticsBean() {
        return adTracker.statBean;
    }

    public AdSource getAdSource() {
        AdLoader successLoader = this.getSucceedLoader();
        return successLoader != null ? successLoader.getSource() : null;
    }

    public String getAdWorkerLog() {
        return adWorkerLog;
    }

    /**
     * 高价广告池填充模式时的bid限制价格
     */
    public Double getBidLimitEcpmWhenFillHighEcpmPoolMode() {
        if (this.highEcpmItem == null) {
            return null;
        }
        return this.highEcpmItem.bidLimitEcpm;
    }

    public String getBottomAdPoolCacheKey() {
        return String.valueOf(adPositionType);
    }

    public AdLoader getCache(String cacheKey, String sessionId, int getType) {
        // Reads this worker's own pool. getShowCacheLoaders asks for getType 0 and getType 1 as
        // two separate candidates.
        return this.getAdCachePool().getCache(cacheKey, sessionId, getType);
    }

    public String getCacheKey() {
        return cacheKey;
    }

    /**
     * 获取首次调用展示的时间，未调用时返回当前时间
     */
    public long getCallShowTime(String sessionId) {
        // performLoad resets firstShowTime to null, so each load reports its own first show.
        // Before any show the current uptime is returned, which makes a caller's elapsed time
        // close to zero.
        MTrackController adTracker = this.adTracker;
        Long firstShowTime = adTracker.firstShowTime;
        long showTime;
        if (firstShowTime != null) {
            showTime = firstShowTime;
        } else {
            showTime = SystemClock.uptimeMillis();
        }
        StringBuilder builder = StringBuilderFactory.newStringBuilder("\u8fd4\u56de\u5e7f\u544a\u4f4d[");
        StringAppendUtils.append_4(builder, adTracker.adScene, "], SessionId[", sessionId,
                "]\u83b7\u53d6\u9996\u6b21\u8c03\u7528\u5c55\u793a\u7684\u65f6\u95f4\uff1a");
        LogUtils.logd("M_track", builder.append(showTime).toString());
        return showTime;
    }

    public String getDebugMessage() {
        if (debugMessageBuilder == null) {
            debugMessageBuilder = new StringBuilder("");
        }
        return debugMessageBuilder.toString();
    }

    public String getHighEcpmPoolCacheKey() {
        return String.valueOf(adPositionType);
    }

    public String getLoadMode() {
        // Binary form of the flags for reports; loadMode 130 becomes "10000010".
        return Integer.toBinaryString(loadMode);
    }

    public Double getLowestEcmp() {
        // Null unless loadFillHighEcpm supplied cache info. The value is sent as cachePrice in
        // config requests and copied into unit statistics.
        if (this.lowestEcpmInfo == null) {
            return null;
        }
        return this.lowestEcpmInfo.getEcpm();
    }

    /**
     * 普通缓存池key：有虚拟位时用虚拟位ID，否则用物理位ID
     */
    public String getNormalCacheKey() {
        // The virtual position wins when set, so positions sharing one virtual position share one
        // normal pool key. A null or empty vAdPosId falls back to positionId.
        if (TextUtils.isEmpty(this.vAdPosId)) {
            return this.positionId;
        }
        return this.vAdPosId;
    }

    public YGAdHolderParams getParams() {
        return params;
    }

    public String getPosition() {
        return this.positionId;
    }

    /**
     * 获取广告请求的策略类型
     */
    public int getRequestStgType() {
        // The first matching bit wins, in the order shown, so bit 4 yields 2. A high-ecpm pool
        // fill (bit 64), a plain normal load and a plain push-cache load match none of these
        // checks and return -1.
        if (this.isCacheHighEcpmMode()) {
            return 2;
        }
        if (this.isFillHighEcpmMode()) {
            return 3;
        }
        if (this.isStartPreLoadMode()) {
            return 4;
        }
        if (this.isPreloadAfterImpressionMode()) {
            return 5;
        }
        if (this.isFillBottomAdPoolMode()) {
            return 6;
        }
        if (this.isPushCacheAfterAbnormalCheckMode()) {
            return 7;
        }
        return -1;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public AdLoader getShowCacheAdLoader() {
        return showCacheAdLoader;
    }

    /**
     * 返回加载成功的AdLoader；ShowCache状态下当前没有可展示的时，返回ShowCache最优AdLoader
     */
    public AdLoader getSucceedLoader() {
        // Logs the group's succeeded loader when there is one. While a show-cache display is
        // active and the group has nothing unshown, the best show-cache candidate is returned
        // instead. That candidate is recomputed by getShowCacheLoaders on every call and can be
        // null.
        AdLoader succeedLoader =
                this.loaderStratifyGroup == null ? null :
                        this.loaderStratifyGroup.getSucceedLoader();
        if (succeedLoader != null) {
            LogUtils.logi("ygsdk_AD_LOAD",
                    StringBuilderFactory.newStringBuilder("succeedLoader: adPosId=").append(succeedLoader.getSceneAdId())
                            .append(", adPositionId=").append(succeedLoader.getPositionId()).append(", vPosId=")
                            .append(succeedLoader.getAdPosId()).append(", isCache=").append(succeedLoader.isCache())
                            .append(", ecpm=").append(succeedLoader.getEcpm()).append(", isBid=")
                            .append(succeedLoader.isBiddingMode()).append(", sessionId=").append(succeedLoader.getSessionId())
                            .append(", workerSessionId=").append(this.loaderStratifyGroup.getSessionId()).toString());
        }
        if (this.showCacheReady &&
                (succeedLoader == null || succeedLoader.isHasTransferShow())) {
            return this.getShowCacheLoaders()[0];
        }
        return succeedLoader;
    }

    public int getUnitRequestNum(String sessionId) {
        return getUnitState(sessionId).getUnitRequestNum();
    }

    public String getUnitRequestType(String sessionId) {
        return getUnitState(sessionId).getUnitRequestType();
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public boolean hasUploadUnit(String sessionId) {
        return getUnitState(sessionId).isUploaded();
    }

    /**
     * 广告位虚拟位ID模式时，使用传入的广告源
     *
     * @param bean 该虚拟位的基础信息
     */
    public final void loadFromLoader(PositionConfigBean bean, AdLoader loader) {
        // Wraps a loader handed over from another position into a one-loader group and starts it.
        // Unlike loadFromCacheLoader, it keeps the loader's own session id, leaves fromCache alone
        // and records the config as a request rather than a show.
        AdGroupParams adGroupParams = new AdGroupParams();
        adGroupParams.setTargetWorker(this);
        adGroupParams.setAdPositionID(this.positionId);
        adGroupParams.setListener(this.adListenerProxy);
        adGroupParams.setContext(this.context);
        adGroupParams.setAdWorkerParams(this.params);
        adGroupParams.setStgId(bean.getStgId());
        adGroupParams.setAdPositionType(bean.getAdPositionType());
        // priorityS is collapsed to 0 or 1: 0 stays 0, and any other value such as 1, 5 or -1
        // becomes 1.
        adGroupParams.setPriorityS(loader.getPriorityS() == 0 ? 0 : 1);
        adGroupParams.setSessionId(loader.getSessionId());
        this.loaderStratifyGroup = CacheStratifyGroup.addCacheAdLoader(adGroupParams, loader);

        appendDebugMessage(StringBuilderFactory.newStringBuilder("\u5e7f\u544a\u6e90\uff1a").append(loader.getSource().getSourceType())
                .toString());
        appendDebugMessage("\u7b56\u7565\u4e2d\u7684\u4f18\u5148\u7ea7\uff1a" + loader.getPriorityS());
        appendDebugMessage("\u4f18\u5148\u7ea7\u4e2d\u7684\u6743\u91cd\uff1a" + loader.getWeightL());
        appendDebugMessage("\u662f\u5426\u4ece\u7f13\u5b58\u83b7\u53d6\uff1afalse");
        appendDebugMessage("\u5e7f\u544a\u6e90ID\uff1a" + loader.getPositionId());
        adTracker.recordRequestConfig(bean);
        this.loaderStratifyGroup.load();
    }

    /**
     * 查询可用的缓存广告加载器
     *
     * @param adPositionBean 广告位配置
     * @param checkOnly      是否仅检查，引用计数不会增加
     */
    public final AdLoader pickCachedLoader(PositionConfigBean adPositionBean, boolean checkOnly) {
        // Looks in up to three pools and returns the highest-ecpm loader, or null. checkOnly only
        // controls the winner's quote count; the high-ecpm and share lookups pass false, and the
        // normal pool is read through takeCache.
        String normalCacheKey = this.getNormalCacheKey();
        String highEcpmCacheKey = this.getHighEcpmPoolCacheKey();
        String shareCacheKey = this.getAdCodeSharePoolCacheKey();

        AdLoader highEcpmLoader = null;
        boolean loadPassHighPool = this.getParams() != null && this.getParams().isLoadPassHighPool();
        // The high-ecpm pool is skipped when params ask to bypass it or the pool loader rules it
        // out for this position. On a miss the pool loader is asked to fill for this ad type, and
        // the current call carries on without a high-ecpm candidate.
        if (!loadPassHighPool && AdHighEcpmPoolLoader.getInstance().shouldUseHighPool(this.positionId, adPositionBean)) {
            // 支持高价广告池
            LogUtils.logi(this.adWorkerLog, "\u652f\u6301\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u83b7\u53d6\u5e7f\u544a");
            highEcpmLoader = AdCacheFactory.getHighEcpmPool().getCache(highEcpmCacheKey, false);
            if (highEcpmLoader != null) {
                LogUtils.logi(this.adWorkerLog,
                        StringBuilderFactory.newStringBuilder("\u9ad8\u4ef7\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a ")
                                .append(highEcpmLoader.getPositionId()).toString());
                LogUtils.logi(this.adWorkerLog,
                        StringBuilderFactory.newStringBuilder("\u9ad8\u4ef7\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM ")
                                .append(highEcpmLoader.getEcpm()).toString());
            }
            else {
                LogUtils.logi(this.adWorkerLog, "\u9ad8\u4ef7\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
                AdHighEcpmPoolLoader.getInstance().fillPoolType(highEcpmCacheKey);
            }
        }
        else {
            if (loadPassHighPool) {
                LogUtils.logi(this.adWorkerLog,
                        "\u672c\u6b21\u52a0\u8f7d\uff0cAdWorker \u53c2\u6570\u6307\u5b9a \u4e0d\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
            }
            else {
                LogUtils.logi(this.adWorkerLog, "\u4e0d\u652f\u6301\u4ece\u9ad8\u4ef7\u5e7f\u544a\u6c60\u67e5\u8be2\u5e7f\u544a");
            }
        }

        // 共享广告池取数据
        AdLoader shareLoader = AdCacheFactory.getSharePool().getCache(shareCacheKey, this.getPosition(), this.getVAdPosId(), false);
        // hasShareCache checks by both the normal key and the share key. Below, even a non-null
        // shareLoader is dropped when neither the high nor the normal pool produced a loader and
        // this check is false.
        boolean hasShareCache = AdCacheFactory.getSharePool().hasCache(normalCacheKey, shareCacheKey);
        if (shareLoader != null) {
            LogUtils.logi(this.adWorkerLog,
                    StringBuilderFactory.newStringBuilder("\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a ")
                            .append(shareLoader.getPositionId()).toString());
            LogUtils.logi(this.adWorkerLog,
                    StringBuilderFactory.newStringBuilder("\u5171\u4eab\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM ")
                            .append(shareLoader.getEcpm()).toString());
        }
        else {
            LogUtils.logi(this.adWorkerLog, "\u5171\u4eab\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
        }
        // 缓存池取数据
        AdLoader normalLoader = null;
        // The normal pool is consulted only when the position config enables caching; otherwise
        // normalLoader stays null.
        if (adPositionBean.isEnableCache()) {
            LogUtils.logi(this.adWorkerLog, "\u5e7f\u544a\u6c60\u914d\u7f6e\u652f\u6301\u7f13\u5b58");
            normalLoader = AdCacheFactory.getNormalPool().takeCache(normalCacheKey);
            if (normalLoader != null) {
                LogUtils.logi(this.adWorkerLog,
                        StringBuilderFactory.newStringBuilder("\u666e\u901a\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544a ")
                                .append(normalLoader.getPositionId()).toString());
                LogUtils.logi(this.adWorkerLog,
                        StringBuilderFactory.newStringBuilder("\u666e\u901a\u5e7f\u544a\u6c60\u4e2d\u67e5\u8be2\u5e7f\u544aECPM ")
                                .append(normalLoader.getEcpm()).toString());
            }
            else {
                LogUtils.logi(this.adWorkerLog, "\u666e\u901a\u5e7f\u544a\u6c60\u65e0\u7f13\u5b58\u5e7f\u544a");
            }
        }
        else {
            LogUtils.logi(this.adWorkerLog,
                    "\u5e7f\u544a\u6c60\u914d\u7f6e\u4e0d\u652f\u6301\u7f13\u5b58\uff0c\u4e0d\u4ece\u666e\u901a\u7f13\u5b58\u6c60\u83b7\u53d6\u5e7f\u544a");
        }
        // 从各级缓存池选择高价值缓存
        AdLoader resultLoader = this.pickHigherEcpmLoader(highEcpmLoader, shareLoader);
        // High beats share on a tie, then normal beats that winner on a tie. Example: high 12,
        // share 8, normal 11 gives high 12. High 10, share 10, normal 10 gives normal.
        resultLoader = this.pickHigherEcpmLoader(normalLoader, resultLoader);
        if (highEcpmLoader == null && normalLoader == null && !hasShareCache) {
            LogUtils.logd(this.adWorkerLog,
                    "\u666e\u901a\u7f13\u5b58\u4e3a\u7a7a \u4e14 \u5171\u4eab\u6c60\u6ca1\u6709\u8be5\u7269\u7406\u4f4d\u6216\u865a\u62df\u4f4d\u7684\u7f13\u5b58\uff0c\u7ee7\u7eed\u8d70\u5b9e\u65f6\u8bf7\u6c42");
            resultLoader = null;
        }

        if (resultLoader != null) {
            // When the high-ecpm candidate loses, its statistics record both its own ecpm and the
            // winner's, for example 6.0 against 9.5.
            if (highEcpmLoader != null && resultLoader != highEcpmLoader) {
                // 高价池没胜出，记录竞胜缓存ecpm
                highEcpmLoader.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpmLoader.getEcpm());
                double winEcpm = resultLoader.getEcpm();
                highEcpmLoader.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(winEcpm);
            }
            LogUtils.logi(this.adWorkerLog,
                    StringBuilderFactory.newStringBuilder("\u6700\u7ec8\u52a0\u8f7d\u7684\u7f13\u5b58\u5e7f\u544a\u4f4d ")
                            .append(resultLoader.getPositionId()).toString());
            // Only a real take (checkOnly false) increments the winner's quote count; onAdLoaded
            // logs that count.
            if (!checkOnly) {
                resultLoader.addCacheQuoteCount();
            }
            if (resultLoader.isHighEcpmPoolCache()) {
                this.cacheKey = highEcpmCacheKey;
            }
            if (resultLoader.isAdCodeSharePoolCache()) {
                this.cacheKey = shareCacheKey;
            }
            this.cacheKey = normalCacheKey;
            return resultLoader;
        }
        return null;
    }

    /**
     * bidding条件下，比较 bid.ecpm 与后台配置 bid门槛值的大小
     *
     * @return 不满足条件返回 true
     */
    public boolean isBidEcpmLimit(PositionConfigBean bean, AdLoader loader) {
        // Only bidding loaders are limited, so a null or non-bidding loader returns false. Without
        // a bean the cached config is used; with no config at all the limit is -1.0. Example:
        // limit 5.0 with ecpm 4.2 returns true, so the loader is rejected; ecpm 5.0 returns false.
        if (loader == null || !loader.isBiddingMode()) {
            return false;
        }

        if (bean == null) {
            bean = AdConfigCache.getAdConfigStatus(this.positionId);
        }
        double bidEcpmLimit = -1.0;
        if (bean != null) {
            bidEcpmLimit = bean.getBidEcpmLimit();
        }

        LogUtils.logi("ygsdk_AD_LOAD",
                StringBuilderFactory.newStringBuilder("\u5e7f\u544a\u4f4d\uff1a").append(this.positionId)
                        .append("\uff0c\u4ee3\u7801\u4f4d\uff1a").append(loader.getPositionId()).append(", ecpm:")
                        .append(loader.getEcpm()).append(", bid\u95e8\u69db\uff1a").append(bidEcpmLimit).toString());
        return loader.getEcpm() < bidEcpmLimit;
    }

    public boolean isCacheHighEcpmMode() {
        // Tests the same bit 4 as isFillHighEcpmMode, so the two methods always agree.
        return this.hasLoadMode(4);
    }

    public boolean isCacheMode() {
        return fromCache;
    }

    public boolean isDestroy() {
        return this.destroyed.get();
    }

    public boolean isFillBottomAdPoolMode() {
        return this.hasLoadMode(1024);
    }

    public boolean isFillHighEcpmMode() {
        return this.hasLoadMode(4);
    }

    public boolean isFillHighEcpmPoolMode() {
        return this.hasLoadMode(64);
    }

    public boolean isFillVAdPosIdCacheMode() {
        return this.hasLoadMode(32);
    }

    public boolean isLoadVAdPosIdHostRequest() {
        return this.hasLoadMode(16);
    }

    public boolean isNormalMode() {
        return this.hasLoadMode(1);
    }

    public boolean isPositionIsSourceRequestUpload(String sessionId) {
        return getUnitState(sessionId).isSourceRequestUpload();
    }

    public boolean isPreloadAfterImpressionMode() {
        return this.hasLoadMode(512);
    }

    public boolean isPushCacheAfterAbnormalCheckMode() {
        return this.hasLoadMode(2048);
    }

    public boolean isPushCacheMode() {
        return this.hasLoadMode(2);
    }

    public boolean isPushCacheSafeMode() {
        return this.hasLoadMode(128);
    }

    public boolean isReady() {
        // Ready means the group reports ready and the succeeded loader, possibly a show-cache
        // pick, passes the bid threshold.
        if (this.loaderStratifyGroup != null && this.loaderStratifyGroup.isReady()) {
            return !this.isBidEcpmLimit(null, this.getSucceedLoader());
        }
        return false;
    }

    public boolean isStartPreLoadMode() {
        return this.hasLoadMode(256);
    }

    public boolean isSuccessLoader(AdLoader loader) {
        if (this.loaderStratifyGroup != null) {
            return this.loaderStratifyGroup.isSuccessLoader(loader);
        }
        return false;
    }

    public boolean isSupportNativeRender() {
        return getSucceedLoader() != null && getSucceedLoader().isSupportNativeRender();
    }

    public boolean isVAdPosIdRequestMode() {
        return this.hasLoadMode(8);
    }

    /**
     * 使用缓存中取出的广告加载器初始化加载器集合
     *
     * @param loader 缓存中取出的广告加载类
     */
    public final void loadFromCacheLoader(PositionConfigBean bean, AdLoader loader, String sessionId) {
        // Wraps a cached loader in a one-loader group under this load's session id and starts it.
        // Both this worker and the loader's original worker get fromCache set. For a loader whose
        // original worker was not filling high ecpm, stgType records whether the config came from
        // local cache ("0") or not ("1"). For a loader from a high-ecpm pool fill, this position's
        // module, names and type are copied onto its statistics.
        AdGroupParams adGroupParams = new AdGroupParams();
        adGroupParams.setTargetWorker(this);
        adGroupParams.setAdPositionID(this.positionId);
        adGroupParams.setListener(this.adListenerProxy);
        adGroupParams.setContext(this.context);
        adGroupParams.setAdWorkerParams(this.params);
        adGroupParams.setStgId(bean.getStgId());
        adGroupParams.setAdPositionType(bean.getAdPositionType());
        adGroupParams.setSessionId(sessionId);
        adGroupParams.setPriorityS(loader.getPriorityS() == 0 ? 0 : 1);
        YGAdHolder target = loader.getTargetWorker();
        if (target != null) {
            target.fromCache = true;
            if (!target.isFillHighEcpmMode() && !target.isFillHighEcpmPoolMode()) {
                if (bean.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType("0");
                } else {
                    loader.getStatisticsAdBean().setStgType("1");
                }
            } else if (target.isFillHighEcpmPoolMode()) {
                loader.getStatisticsAdBean().setAdModule(bean.getModuleId());
                loader.getStatisticsAdBean().setAdModuleName(bean.getModuleName());
                loader.getStatisticsAdBean().setAdPosName(bean.getAdPosName());
                loader.getStatisticsAdBean().setAdPositionType(bean.getAdPositionType());
                loader.getStatisticsAdBean().setAdPositionTypeName(bean.getAdPositionTypeName());
            }
        }
        this.loaderStratifyGroup = CacheStratifyGroup.addCacheAdLoader(adGroupParams, loader);
        this.fromCache = true;
        appendDebugMessage(StringBuilderFactory.newStringBuilder("\u5e7f\u544a\u6e90\uff1a").append(loader.getSource().getSourceType())
                .toString());
        appendDebugMessage("\u7b56\u7565\u4e2d\u7684\u4f18\u5148\u7ea7\uff1a" + loader.getPriorityS());
        appendDebugMessage("\u4f18\u5148\u7ea7\u4e2d\u7684\u6743\u91cd\uff1a" + loader.getWeightL());
        appendDebugMessage("\u662f\u5426\u4ece\u7f13\u5b58\u83b7\u53d6\uff1atrue");
        appendDebugMessage("\u5e7f\u544a\u6e90ID\uff1a" + loader.getPositionId());
        // The config is recorded as a show config here, while loadFromLoader records a request
        // config.
        adTracker.recordShowConfig(bean);
        this.loaderStratifyGroup.load();
    }

    /**
     * 获取ShowCache可用的两个最优AdLoader，按ecpm从高到低
     */
    public final AdLoader[] getShowCacheLoaders() {
        // Returns two slots, best first. The slots start from AdCacheSelector's two picks. Then
        // this worker's own pool is read twice, under getType 0 and getType 1, and each result is
        // inserted in turn. A candidate goes on top if its ecpm is at least slot 0's, or into slot
        // 1 if that slot is empty or the candidate's ecpm is at least slot 1's. Ties favour the
        // newcomer.
        AdLoader stratifyLoader = null;
        AdLoader[] resultLoaders = AdCacheSelector.selectCacheLoaders(this.positionId, this, null, true, false);
        if (resultLoaders != null && resultLoaders[0] != null) {
            LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u7f13\u5b58\u6c60-0: adPosId=")
                    .append(resultLoaders[0].getSceneAdId()).append(", adPositionId=").append(resultLoaders[0].getPositionId())
                    .append(", vPosId=").append(resultLoaders[0].getAdPosId()).append(", isCache=")
                    .append(resultLoaders[0].isCache()).append(", ecpm=").append(resultLoaders[0].getEcpm()).append(", isBid=")
                    .append(resultLoaders[0].isBiddingMode()).append(", sessionId=").append(resultLoaders[0].getSessionId())
                    .append(", workerSessionId="), this.sessionId, "ygsdk_AD_LOAD");
        }
        if (resultLoaders != null && resultLoaders[1] != null) {
            LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u7f13\u5b58\u6c60-2: adPosId=")
                    .append(resultLoaders[1].getSceneAdId()).append(", adPositionId=").append(resultLoaders[1].getPositionId())
                    .append(", vPosId=").append(resultLoaders[1].getAdPosId()).append(", isCache=")
                    .append(resultLoaders[1].isCache()).append(", ecpm=").append(resultLoaders[1].getEcpm()).append(", isBid=")
                    .append(resultLoaders[1].isBiddingMode()).append(", sessionId=").append(resultLoaders[1].getSessionId())
                    .append(", workerSessionId="), this.sessionId, "ygsdk_AD_LOAD");
        }
        String cacheKey = getCacheKey();
        AdLoader timelyCachePoolLoader;
        if (cacheKey != null) {
            stratifyLoader = getCache(cacheKey, this.sessionId, 0);
            if (stratifyLoader != null) {
                LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u4e34\u65f6\u6c60\u7011\u5e03\u6d41: adPosId=")
                        .append(stratifyLoader.getSceneAdId()).append(", adPositionId=").append(stratifyLoader.getPositionId())
                        .append(", vPosId=").append(stratifyLoader.getAdPosId()).append(", isCache=").append(stratifyLoader.isCache())
                        .append(", ecpm=").append(stratifyLoader.getEcpm()).append(", isBid=").append(stratifyLoader.isBiddingMode())
                        .append(", sessionId=").append(stratifyLoader.getSessionId()).append(", workerSessionId="), this.sessionId,
                        "ygsdk_AD_LOAD");
            }
            timelyCachePoolLoader = getCache(cacheKey, this.sessionId, 1);
            if (timelyCachePoolLoader != null) {
                LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u4e34\u65f6\u6c60Bidding: adPosId=")
                        .append(timelyCachePoolLoader.getSceneAdId()).append(", adPositionId=").append(timelyCachePoolLoader.getPositionId())
                        .append(", vPosId=").append(timelyCachePoolLoader.getAdPosId()).append(", isCache=").append(timelyCachePoolLoader.isCache())
                        .append(", ecpm=").append(timelyCachePoolLoader.getEcpm()).append(", isBid=").append(timelyCachePoolLoader.isBiddingMode())
                        .append(", sessionId=").append(timelyCachePoolLoader.getSessionId()).append(", workerSessionId="), this.sessionId,
                        "ygsdk_AD_LOAD");
            }
        } else {
            timelyCachePoolLoader = null;
        }
        // Example: the selector gives [8.0, 5.0]. The getType 0 loader at 6.0 lands in slot 1,
        // giving [8.0, 6.0]. The getType 1 loader at 9.0 goes on top, giving [9.0, 8.0], and 6.0
        // drops out. When slot 0 is empty, it simply takes the candidate and slot 1 keeps the
        // selector's value.
        AdLoader[] result = {resultLoaders[0], resultLoaders[1]};
        if (result[0] != null) {
            if (stratifyLoader != null) {
                if (stratifyLoader.getEcpm() >= result[0].getEcpm()) {
                    result[1] = result[0];
                    result[0] = stratifyLoader;
                }
                else if (result[1] == null || stratifyLoader.getEcpm() >= result[1].getEcpm()) {
                    result[1] = stratifyLoader;
                }
            }
        }
        else {
            result[0] = stratifyLoader;
        }
        if (result[0] != null) {
            if (timelyCachePoolLoader != null) {
                if (timelyCachePoolLoader.getEcpm() >= result[0].getEcpm()) {
                    result[1] = result[0];
                    result[0] = timelyCachePoolLoader;
                }
                else if (result[1] == null || timelyCachePoolLoader.getEcpm() >= result[1].getEcpm()) {
                    result[1] = timelyCachePoolLoader;
                }
            }
        }
        else {
            result[0] = timelyCachePoolLoader;
        }
        return result;
    }

    public final void addLoadMode(int loadMode) {
        // OR keeps existing bits. The load methods zero loadMode first, so only
        // setLoadVAdPosIdHostRequest adds to bits left by an earlier call.
        this.loadMode = loadMode | this.loadMode;
    }

    /**
     * 有广告位配置时执行ShowCache展示逻辑
     */
    public final void showCacheWithConfig(Activity activity, int adStyle, PositionConfigBean bean) {
        LogUtils.logi("ygsdk_AD_LOAD",
                StringBuilderFactory.newStringBuilder("ShowCache\u5f00\u59cb\u7269\u7406\u4f4d").append(this.positionId)
                        .append("\uff1aisStartLoad=").append(this.loaderStratifyGroup != null).append(", isLoadCallback=")
                        .append(loadCallbackDone).append(", adWorker=").append(this).toString());
        // Does nothing, with no failure callback, when the worker is destroyed, was never loaded
        // (loadMode 0) or the bean is null.
        if (!isDestroy() && loadMode != 0 && bean != null) {
            AdLoader succeedLoader = getSucceedLoader();
            // If this worker's own load has already finished with a loader, that loader is
            // remembered as the show-cache loader and shown through the normal show path.
            if (loadCallbackDone && succeedLoader != null) {
                showCacheReady = true;
                showCacheAdLoader = succeedLoader;
                show(activity, adStyle);
                return;
            }
            // Otherwise the best cached candidate across pools is used. vAdPosId and the ad type
            // are taken from the bean first because the cache keys read in getShowCacheLoaders
            // depend on them.
            this.vAdPosId = bean.getVAdPosId();
            this.adPositionType = bean.getAdPositionType();
            bean.getAdPositionTypeName();
            AdLoader[] loaders = getShowCacheLoaders();
            AdLoader loader = loaders[0];
            LogUtils.logi("ygsdk_AD_LOAD", "ShowCache\u662f\u5426\u6709\u53ef\u7528\u7684AdLoader=" + loader);
            // The candidate must not have been shown yet and must pass the bid threshold. If not,
            // control falls through to the 701 failure report.
            if (loader != null && !loader.isHasTransferShow() && !isBidEcpmLimit(bean, loader)) {
                LogUtils.logi("ygsdk_AD_LOAD",
                        StringBuilderFactory.newStringBuilder("ShowCache\u53ef\u5c55\u793a\u7684AdLoader: adPosId=")
                                .append(loader.getSceneAdId()).append(", adPositionId=").append(loader.getPositionId())
                                .append(", vPosId=").append(loader.getAdPosId()).append(", isCache=").append(loader.isCache())
                                .append(", ecpm=").append(loader.getEcpm()).append(", isBid=").append(loader.isBiddingMode())
                                .append(", sessionId=").append(loader.getSessionId()).append(", workerSessionId=")
                                .append(this.sessionId).toString());
                // A cache entry is turned into a live loader bound to this worker, its params,
                // session and proxy. If toEntity returns null, the 701 failure report below runs.
                if (loader.isCache()) {
                    loader = loader.toEntity(activity, this, this.params, this.sessionId, adListenerProxy);
                    if (loader != null) {
                        if (this.loaderStratifyGroup != null) {
                            loader.setParentAdLoaderStratifyGroup(this.loaderStratifyGroup);
                        }
                    }
                }
                if (loader != null) {
                    adTracker.trackMShowInner(this, this.positionId, this.sessionId);
                    showCacheReady = true;
                    showCacheAdLoader = loader;
                    String showSessionId;
                    if (this.loaderStratifyGroup != null) {
                        showSessionId = this.loaderStratifyGroup.getSessionId();
                    } else {
                        showSessionId = getSessionId();
                    }
                    StatisticsHelp.trackMShowStart(this.positionId, showSessionId);
                    // For a loader of the source type checked here, the runner-up loaders[1] is
                    // passed to BiddingFeedbackControl.winBackControl along with the winner.
                    if (loader.getSource() != null && "meteor".equals(loader.getSource().getSourceType())) {
                        BiddingFeedbackControl.winBackControl(loader, loader, loaders[1]);
                    }
                    loader.show(activity, adStyle, true);
                    AdUnitStatistics unitStat = getUnitState(showSessionId);
                    // If this session's unit report was already sent, the preload check runs now.
                    // Otherwise uploadAdUnitRequestEvent runs it after reporting.
                    if (unitStat != null && unitStat.isUploaded()) {
                        checkShowCachePreload(bean);
                    }
                    return;
                }
            }
            // 没有可展示的广告，上报展示失败
            StatisticsAdBean statBean = new StatisticsAdBean();
            // Failure path: builds an impression statistic with code 701 and then calls
            // onAdShowFailed with the same code. Without params, the position, scene and event
            // data fields stay unset.
            YGAdHolderParams params = this.params;
            if (params != null) {
                statBean.setPositionId(params.getAdScene());
                statBean.setAdPosId(this.positionId);
                statBean.setMediationId(this.params.getAdScene());
                statBean.setEventDataJsonObject(this.params.getEventDataJsonObject());
            }
            statBean.setAdPosDbId(bean.getCpAdPosId());
            statBean.setvAdPosId(bean.getVAdPosId());
            statBean.setvAdPosName(bean.getVadPosName());
            statBean.setAdPosName(bean.getAdPosName());
            statBean.setAdPositionType(bean.getAdPositionType());
            statBean.setAdPositionTypeName(bean.getAdPositionTypeName());
            statBean.setMediation("Mustang");
            statBean.setAdStyle(String.valueOf(adStyle));
            statBean.setStgType("0");
            statBean.setStgId(bean.getStgId());
            statBean.setStgName(bean.getStgName());
            statBean.setCrowdId(bean.getCrowdId());
            statBean.setAdModule(bean.getModuleId());
            statBean.setAdModuleName(bean.getModuleName());
            statBean.setEcpmLimit(bean.getEcpmLimit());
            statBean.setSessionId(this.sessionId);
            StatisticsHelp.adImpressionStatistic(statBean, getAdPrepareGetStatisticsBean(), 701,
                    "\u6ca1\u6709\u5e7f\u544a\u586b\u5145");
            if (adListenerProxy != null) {
                ErrorInfo info = new ErrorInfo();
                info.setCode(701);
                info.setMessage("\u6ca1\u6709\u5e7f\u544a\u586b\u5145");
                adListenerProxy.onAdShowFailed(info);
            }
        }
    }

    /**
     * 上报展示填充类型
     */
    public final void fillPreloadType(StatisticsAdBean statisticsAdBean, AdPrepareStatisticsBean prepareBean) {
        // Maps modes to a preload type in this order: high-ecpm fill 3, high-ecpm pool 4, and 0
        // when neither push cache nor virtual-position cache fill is set. Otherwise start preload
        // gives 1, preload after impression or abnormal check gives 2, and anything else 0.
        // Example: loadPushCacheForStartPreLoad sets 256 | 2, which reaches the start-preload test
        // and gives 1.
        statisticsAdBean.setMSessionId(prepareBean.getMSessionId());
        if (isFillHighEcpmMode()) {
            statisticsAdBean.setPreloadType(3);
        }
        else if (isFillHighEcpmPoolMode()) {
            statisticsAdBean.setPreloadType(4);
        }
        else if (!isPushCacheMode() && !isFillVAdPosIdCacheMode()) {
            statisticsAdBean.setPreloadType(0);
        }
        else if (isStartPreLoadMode()) {
            statisticsAdBean.setPreloadType(1);
        }
        else if (isPreloadAfterImpressionMode()) {
            statisticsAdBean.setPreloadType(2);
        }
        else if (isPushCacheAfterAbnormalCheckMode()) {
            statisticsAdBean.setPreloadType(2);
        }
        else {
            statisticsAdBean.setPreloadType(0);
        }
    }

    /**
     * App 主动调用的加载入口
     */
    public void load() {
        // App entry: clears every mode, sets only bit 1 and runs performLoad. Only this mode
        // reports the start event and tries cached ads before asking for config.
        LogUtils.logd(adWorkerLog, this + "\u6267\u884c\u4e86load");
        this.loadMode = 0;
        this.addLoadMode(1);
        this.performLoad();
    }

    public void loadFillBottomAdPool(BottomAdPoolItemHolder poolItemHolder) {
        // Like every load variant, this zeroes loadMode, stores its inputs and then calls
        // performLoad, so the stored values are in place before performLoad reads them.
        this.loadMode = 0;
        this.bottomPoolConfig = poolItemHolder;
        this.addLoadMode(1024);
        this.performLoad();
    }

    /**
     * 高价广告填充，传入当前最低ecpm缓存信息
     */
    public void loadFillHighEcpm(CacheAdInfo lowestEcpmInfo) {
        // lowestEcpmInfo supplies cachePrice for the config request and the cached placement
        // fields in uploadAdUnitRequestEvent.
        this.loadMode = 0;
        this.addLoadMode(4);
        this.lowestEcpmInfo = lowestEcpmInfo;
        this.performLoad();
    }

    /**
     * 高价广告池填充
     *
     * @param item 配置值
     */
    public void loadFillHighEcpmPool(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item,
                                     long startTime,
                                     long endTime) {
        // Bit 64 alone sends performLoad straight to the executor pool-fill path; the two times
        // are kept for statistics.
        this.loadMode = 0;
        this.addLoadMode(64);
        this.highEcpmItem = item;
        this.highEcpmPoolTime = startTime;
        this.highEcpmPoolFinishTime = endTime;
        this.performLoad();
    }

    public void loadFillVADPosIdCache() {
        this.loadMode = 0;
        this.addLoadMode(32);
        this.performLoad();
    }

    public void loadFillVADPosIdCacheEmptyAutoPush() {
        // The virtual-position cache-fill variants pair bit 32 with 512 or 256. The push variants
        // pair bit 2 with 512, 256 or 2048, and those extra bits choose the preload type and
        // stgType.
        this.loadMode = 0;
        this.addLoadMode(512);
        this.addLoadMode(32);
        this.performLoad();
    }

    public void loadFillVADPosIdCacheForStartPreLoad() {
        this.loadMode = 0;
        this.addLoadMode(256);
        this.addLoadMode(32);
        this.performLoad();
    }

    public void loadPushCache() {
        this.loadMode = 0;
        this.addLoadMode(2);
        this.performLoad();
    }

    public void loadPushCacheCheckCacheEmptyAutoPush() {
        this.loadMode = 0;
        this.addLoadMode(512);
        this.addLoadMode(2);
        this.performLoad();
    }

    public void loadPushCacheForAbnormalCheck() {
        this.loadMode = 0;
        this.addLoadMode(2048);
        this.addLoadMode(2);
        this.performLoad();
    }

    public void loadPushCacheForStartPreLoad() {
        this.loadMode = 0;
        this.addLoadMode(256);
        this.addLoadMode(2);
        this.performLoad();
    }

    public void loadPushCacheSafe() {
        // Leaves loadMode = 130; performLoad skips filling when pickCachedLoader(bean, true) finds
        // a loader within the bid threshold.
        this.loadMode = 0;
        this.addLoadMode(2);
        this.addLoadMode(128);
        this.performLoad();
    }

    /**
     * 广告位虚拟位ID广告请求模式
     */
    public void loadVAdPosIdRequest(AdLoader loader) {
        // Bit 8 makes performLoad, or the later config success, load vAdPosIdLoader directly
        // through loadFromLoader.
        this.loadMode = 0;
        this.addLoadMode(8);
        this.vAdPosIdLoader = loader;
        this.performLoad();
    }

    public void refreshCacheToAdCachePool(String cacheKey) {
        // Merges this worker's own pool into the shared pool that matches its mode: high-ecpm,
        // bottom, or normal by default.
        AdCachePool adCachePool = this.getAdCachePool();
        if (this.isFillHighEcpmPoolMode()) {
            AdCacheFactory.getHighEcpmPool().mergeCachePool(cacheKey, adCachePool);
        }
        else if (this.isFillBottomAdPoolMode()) {
            AdCacheFactory.getBottomPool().mergeCachePool(cacheKey, adCachePool);
        }
        else {
            // 存放至普通的广告池
            AdCacheFactory.getNormalPool().mergeCachePool(cacheKey, adCachePool);
        }
    }

    public void setAdListener(IAdListener listener) {
        // Replaces any earlier proxy. The overrides below keep this worker's state in step with
        // every callback and then pass the event on to the listener and adListeners.
        this.adListenerProxy =
                new ShowTrackTask(this, listener, this.adListeners) {
                    @Override
                    public void onAdClosed() {
                        // adClosed lets onGetConfigSuccess tell, in debug builds, whether a reload
                        // came before the previous ad was closed; that method resets it to false.
                        adClosed = true;
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailed(String errorMessage) {
                        // The failure event is recorded only for normal loads.
                        LogUtils.logd(adWorkerLog, YGAdHolder.this + "\uff0c\u6267\u884c\u4e86 onAdFailed");
                        if (YGAdHolder.this.isNormalMode()) {
                            LogMts.adLoadFailure(YGAdHolder.this.positionId, errorMessage);
                        }
                        // 首先处理超时定时任务
                        mainHandler.removeCallbacksAndMessages(null);
                        // Clears the loading flag and marks the cycle done after the timeout has
                        // been cancelled, so a late timeout cannot fire after this failure.
                        loading.compareAndSet(true, false);
                        loadCallbackDone = true;
                        super.onAdFailed(errorMessage);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Corrects the succeeded loader's ecpm before any check. A loader under
                        // the bid threshold is turned into a failure, and onAdFailed then does all
                        // the cleanup.
                        AdLoader successLoader = YGAdHolder.this.getSucceedLoader();
                        MeteorEcpmCorrector.correctMeteorCallbackEcpm(YGAdHolder.this, successLoader);
                        CountLogAppender.appendAndLog(new StringBuilder().append(YGAdHolder.this)
                                        .append("\uff0c\u6267\u884c\u4e86 onAdLoaded \u5f15\u7528\u8ba1\u6570\uff1a "),
                                successLoader != null ? successLoader.getCacheQuoteCount() : -1, adWorkerLog);
                        if (YGAdHolder.this.isBidEcpmLimit(null, successLoader)) {
                            this.onAdFailed("bid\u7adf\u80dc\u4f46\u4f4e\u4e8e\u95e8\u69db\u503c");
                            return;
                        }
                        if (YGAdHolder.this.isNormalMode()) {
                            LogMts.adLoadSuccess(YGAdHolder.this.positionId, YGAdHolder.this.getSucceedLoader());
                        }
                        // 首先处理超时定时任务
                        mainHandler.removeCallbacksAndMessages(null);
                        // Same cleanup as onAdFailed: cancel the timeout, clear loading, set
                        // loadCallbackDone, then notify listeners.
                        loading.compareAndSet(true, false);
                        loadCallbackDone = true;
                        super.onAdLoaded();
                        // 已销毁但广告加载成功且未展示，放入缓存
                        if (YGAdHolder.this.isDestroy()
                                && successLoader != null
                                && !successLoader.isHasTransferShow()
                                && !successLoader.isCache()
                                && successLoader.getPriorityS() != 0) {
                            // If the worker was destroyed while loading, a fresh loader that is
                            // unshown, not from cache and has non-zero priorityS is kept in the
                            // high-ecpm or normal shared pool under cacheKey. A loader with
                            // priorityS 0 is dropped.
                            if (YGAdHolder.this.isFillHighEcpmPoolMode()) {
                                // 缓存到高价广告池
                                AdCacheFactory.getHighEcpmPool().putCache(YGAdHolder.this.cacheKey, successLoader);
                            } else {
                                // 缓存到普通缓存池
                                AdCacheFactory.getNormalPool().putCache(YGAdHolder.this.cacheKey, successLoader);
                            }
                        }
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo errorInfo) {
                        // The error goes to DispatchRunnable on the UI thread and also straight to
                        // the superclass handler.
                        LogMts.adShowFailure(YGAdHolder.this.positionId, errorInfo);
                        // 回调给上层时，需要切换到UI 线程
                        ThreadUtils.runInUIThread(new DispatchRunnable(YGAdHolder.this, errorInfo));
                        super.onAdShowFailed(errorInfo);
                    }

                    @Override
                    public void onAdShowed() {
                        // The success event is recorded and MultiTypeTask is sent to the UI thread
                        // before listeners are told.
                        LogMts.adShowSuccess(YGAdHolder.this.positionId);
                        ThreadUtils.runInUIThread(new MultiTypeTask(this));
                        super.onAdShowed();
                    }
                };
    }

    public void setAdWorkerLog(String adWorkerLog) {
        this.adWorkerLog = adWorkerLog;
    }

    /**
     * 广告请求，作为广告位虚拟位主机
     */
    public void setLoadVAdPosIdHostRequest() {
        // Adds bit 16 without clearing loadMode. A load method called afterwards zeroes loadMode
        // and removes it again.
        this.addLoadMode(16);
    }

    public void show(Activity activity) {
        // Every show overload ends in show(activity, adStyle, params), with adStyle -1 when none
        // is given.
        show(activity, -1, null);
    }

    /**
     * 展示缓存广告，没有广告位配置时等待配置返回
     */
    public void showCache(final Activity activity, final int adStyle) {
        // Does nothing when destroyed or never loaded. With a cached config it shows at once.
        // Otherwise it installs a one-shot configListener that shows on the next config success or
        // reports the config error on failure.
        if (!isDestroy() && loadMode != 0) {
            PositionConfigBean adConfigStatus = AdConfigCache.getAdConfigStatus(this.positionId);
            if (adConfigStatus == null) {
                configListener = new IPositionConfigListener() {
                    @Override
                    public void onGetConfigFail(int errCode, String errMsg) {
                        if (YGAdHolder.this.adListenerProxy != null) {
                            ErrorInfo info = new ErrorInfo();
                            info.setCode(errCode);
                            info.setMessage(errMsg);
                            YGAdHolder.this.adListenerProxy.onAdShowFailed(info);
                        }
                    }

                    @Override
                    public void onGetConfigSuccess(PositionConfigBean bean) {
                        YGAdHolder.this.showCacheWithConfig(activity, adStyle, bean);
                    }
                };
                // If the load cycle already ended with no config, the show fails at once with 701.
                // Otherwise it waits for ConfigResultListener to call the pending listener.
                if (loadCallbackDone) {
                    LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u65e0\u914d\u7f6e\uff0c\u5df2\u56de\u8c03\u4f46\u914d\u7f6e\u4e3a\u7a7a\uff0c\u7269\u7406\u4f4d"),
                            this.positionId, this.adWorkerLog);
                    configListener.onGetConfigFail(701, "\u6ca1\u6709\u5e7f\u544a\u586b\u5145");
                } else {
                    LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u65e0\u914d\u7f6e\uff0c\u7b49\u5f85\u914d\u7f6e\u4fe1\u606f\u8fd4\u56de\uff0c\u7269\u7406\u4f4d"),
                            this.positionId, this.adWorkerLog);
                }
            } else {
                LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("showCache\u6709\u914d\u7f6e\uff0c\u8fdb\u5165showCache\u903b\u8f91\uff0c\u7269\u7406\u4f4d"),
                        this.positionId, this.adWorkerLog);
                showCacheWithConfig(activity, adStyle, adConfigStatus);
            }
        }
    }

    public void trackMGet() {
        // While a load is still running, an error 500 goes to the UI thread through
        // DispatchRunnable after tracking.
        this.getSucceedLoader();
        this.adTracker.trackMGet(this);
        if (this.loading.get()) {
            ErrorInfo error = new ErrorInfo(500, "\u586b\u5145\u8d85\u65f6");
            // 回调给上层时，需要切换到UI 线程
            ThreadUtils.runInUIThread(new DispatchRunnable(this, error));
        }
    }

    @Deprecated
    public void trackMPrepare() {
        // Enables tracking with argument 0 and this worker's ad scene; in debug builds it also
        // shows a toast.
        if (YGSdk.isDebug()) {
            Toast.makeText(context,
                    "\u5982\u9700\u4f7f\u7528MGet\u529f\u80fd\uff0c\u8bf7\u5728SDK\u521d\u59cb\u65f6\u8bbe\u7f6ebuilder.enableMTrack(true)",
                    Toast.LENGTH_SHORT).show();
        }

        MTrackController adTracker = this.adTracker;
        YGAdHolderParams params = this.params;
        adTracker.ensureMTrackEnabled(0, params != null ? params.getAdScene() : null);

        LogUtils.logd("M_track", "\u624b\u52a8\u8c03\u7528M_prepare\uff0c\u8bbe\u7f6eMTrack\u529f\u80fd\u4e3a\u5f00");
    }

    /**
     * 设置Unit超时失败次数
     */
    public void updateUnitAutoConfigWtfCount(String sessionId, int count) {
        // Stores the count on the session's statistics entry, creating the entry if needed.
        getUnitState(sessionId).setAutoConfigWtfCount(count);
    }

    /**
     * 更新自动策略打点数据
     *
     * @param result 返回自动策略数据
     */
    public void updateUnitBeanByAutoConfig(String sessionId,
                                           AutoStrategyBundle.AdPoolManagerEntry result) {
        // A null result leaves statistics unchanged. The strategy type is the configured value
        // when it is above 0, else 2; for example, config 3 gives 3 and 0 gives 2.
        if (result == null) {
            return;
        }
        StatisticsAdBean statBean = getUnitState(sessionId).getStatisticsAdBean();
        if (statBean != null) {
            statBean.setBidSourceId(result.bidSourceId);
            statBean.setBidSourceIdMax(result.bidSourceIdMax);
            statBean.setBidPrice(result.bidPrice);
            statBean.setBidPriceMax(result.bidPriceMax);
            statBean.setAutoStrategyVersion(result.strategyVersion);
            statBean.setAutoStrategyType(2);
            if (statBean.getAutoStrategyTypeConfig() > 0) {
                statBean.setAutoStrategyType(statBean.getAutoStrategyTypeConfig());
            } else {
                statBean.setAutoStrategyType(2);
            }

            AutoStrategyConfig.AutoStrategyConfigItem configItem = result.strategyConfigItem;
            if (configItem != null) {
                // The bid level and range come from the strategy item only when one is present.
                statBean.setBidLevel(configItem.getAbscissa());
                statBean.setBidRange(result.strategyConfigItem.getBidPriceLow(),
                        result.strategyConfigItem.getBidPriceHigh());
            }
        }
    }

    /**
     * 更新共享池上报打点数据
     */
    public void updateUnitBeanByShareCachePoolAd(String sessionId, AdLoader result) {
        // Copies the share pool loader's request ids, source, placement and ecpm values onto this
        // session's unit bean, which uploadAdUnitRequestEvent reports when the shown loader came
        // from the share pool under another session.
        AdUnitStatistics unitStat = getUnitState(sessionId);
        StatisticsAdBean resultStatBean = result.getStatisticsAdBean();
        StatisticsAdBean statBean = unitStat.getStatisticsAdBean();
        if (statBean != null) {
            statBean.setCsjRequestId(resultStatBean.getCsjRequestId());
            statBean.setPlacementRequestId(resultStatBean.getPlacementRequestId());
            statBean.setSourceId(resultStatBean.getSourceId());
            statBean.setPlacementId(resultStatBean.getPlacementId());
            statBean.setAdEcpm(resultStatBean.getAdEcpm());
            statBean.setAdEcpmReveal(resultStatBean.getTrueEcpm());
            statBean.setOpenShare(resultStatBean.getOpenShare());
        }
    }

    public void updateUnitHasAutoConfig(String sessionId, boolean hasConfig) {
        getUnitState(sessionId).getStatisticsAdBean().setHasAutoConfig(hasConfig);
    }

    /**
     * 上报Unit数据，同一sessionId只上报一次
     */
    public synchronized void uploadAdUnitRequestEvent(String sessionId) {
        // Synchronized so two callers cannot both see uploaded as false for the same session and
        // report twice. The counters are read first so the report carries the values as of this
        // call.
        AdUnitStatistics unitStat = getUnitState(sessionId);
        final boolean uploaded = unitStat.isUploaded();
        final int fillNum = unitStat.getFillCount();
        final int autoConfigWtfNum = unitStat.getAutoConfigWtfCount();
        final int unitReqNum = unitStat.getUnitRequestNum();
        final String unitReqType = unitStat.getUnitRequestType();
        final StatisticsAdBean unitBean = unitStat.getStatisticsAdBean();
        final int wtfLoaderCount = unitBean.getConfigWtfFillCount();
        final boolean useLocalStrategy = unitBean.isUseLocalStg();
        final String fetchLocalStgReason = unitBean.getFetchLocalStgReason();
        // The prepare bean's session id is copied before branching, so both report paths carry it.
        unitBean.setMSessionId(this.adTracker.statBean.getMSessionId());
        boolean reported;
        if (!uploaded) {
            AdLoader showLoader = getSucceedLoader();
            final long startRequestTime = unitBean.getStartRequestTime();
            long start = SystemClock.uptimeMillis();
            // The show-cache loader replaces the group's loader when it has the same session id
            // and a higher ecpm, or when the group has nothing. Example: group 4.0 against
            // show-cache 7.5 reports the show-cache loader.
            AdLoader showCacheAdLoader = this.showCacheAdLoader;
            if (showCacheAdLoader != null && showCacheAdLoader.getSessionId().equals(sessionId)
                    && (showLoader == null || showLoader.getEcpm() < this.showCacheAdLoader.getEcpm())) {
                showLoader = this.showCacheAdLoader;
                LogUtils.logd("ygsdk_AD_STATIST_" + positionId,
                        "showCache\u5df2\u5c55\u793a\u4e86\u5b9e\u65f6\u52a0\u8f7d\u7684AdLoader\u4ee3\u7801\u4f4d"
                                + showLoader.getPositionId());
            }
            if (showLoader != null) {
                StatisticsAdBean vadBean;
                // A loader taken from the share pool under another session reports with this
                // session's unit bean, filled earlier by updateUnitBeanByShareCachePoolAd.
                // Otherwise the loader's own bean is reported.
                if (showLoader.isAdCodeSharePoolCache() && !showLoader.getSessionId().equals(sessionId)) {
                    LogUtils.logi("ygsdk_AD_STATIST_" + positionId,
                            "\u5982\u679c\u662f\u4ece\u5171\u4eab\u7f13\u5b58\u6c60\u91cc\u62ff\u51fa\u6765\u7684\u5e7f\u544a\uff0c\u90a3\u4e48\u5b83\u7684ad_unit \u57cb\u70b9\uff0c\u9700\u8981\u7528\u539f\u6765\u5e7f\u544a\u81ea\u5df1\u7684\uff0c\u4e0d\u80fd\u7528\u5171\u4eab\u6c60\u91cc\u7684\u5e7f\u544a\u7684");
                    if (isFillHighEcpmMode()) {
                        unitBean.setCurrentPlacementId(unitBean.getPlacementId());
                        unitBean.setCurrentSourceId(unitBean.getSourceId());
                        unitBean.setCurrentPlacementEcpm(unitBean.getAdEcpm());
                        unitBean.setCurrentPlacementPriority(unitBean.getPriority());
                        unitBean.setCacheTake(SystemClock.elapsedRealtime() - lowestEcpmInfo.getCacheTime());
                    }
                    vadBean = unitBean;
                } else {
                    vadBean = showLoader.getStatisticsAdBean();
                    vadBean.setPlacementId(showLoader.getPositionId());
                    if (isFillHighEcpmMode()) {
                        vadBean.setCurrentPlacementId(showLoader.getPositionId());
                        vadBean.setCurrentSourceId(showLoader.getSource().getSourceType());
                        vadBean.setCurrentPlacementEcpm(showLoader.getEcpm());
                        vadBean.setCurrentPlacementPriority(showLoader.getStatisticsAdBean().getPriority());
                        vadBean.setCacheTake(showLoader.getCacheTime() - lowestEcpmInfo.getCacheTime());
                    }
                }
                LogUtils.logd("ygsdk_AD_STATIST_" + positionId,
                        "\u5f53\u524dUnit\u6240\u4f7f\u7528\u7684\u4ee3\u7801\u4f4d\uff1a" + vadBean.getPlacementId()
                                + ",\u6765\u81ea\u7269\u7406\u4f4d\uff1a" + vadBean.getAdPosId() + ", ecpm : " + vadBean.getAdEcpm());

                // stgType is set only for the special modes; a plain load keeps whatever stgType
                // the bean already has.
                fillPreloadType(vadBean, getAdPrepareGetStatisticsBean());
                if (isFillHighEcpmMode()) {
                    vadBean.setStgType("2");
                    vadBean.setCachePlacementId(this.lowestEcpmInfo.getPlacementId());
                    vadBean.setCacheSourceId(this.lowestEcpmInfo.getSourceId());
                    vadBean.setCachePlacementEcpm(this.lowestEcpmInfo.getEcpm());
                    vadBean.setCachePlacementPriority(this.lowestEcpmInfo.getPriority());
                }
                else if (isFillHighEcpmPoolMode()) {
                    vadBean.setStgType("3");
                }
                else if (isFillBottomAdPoolMode()) {
                    vadBean.setStgType("6");
                }
                else if (isStartPreLoadMode()) {
                    vadBean.setStgType("4");
                }
                else if (isPreloadAfterImpressionMode()) {
                    vadBean.setStgType("5");
                }
                else if (isPushCacheAfterAbnormalCheckMode()) {
                    vadBean.setStgType("7");
                }

                // 从高价广告池取出来的数据；用目标AdWorker的hashCode
                if (showLoader.getTargetWorker() != null) {
                    // With a target worker, the report carries that worker's hash code rather than
                    // this one's.
                    vadBean.setTargetAdWorkerHashCode(showLoader.getTargetWorker().hashCode());
                }
                vadBean.setHasAutoConfig(unitBean.getHasAutoConfig());
                vadBean.setFillCount(fillNum);
                vadBean.setAutoConfigWtfCount(autoConfigWtfNum);
                vadBean.setUnitRequestNum(unitReqNum);
                vadBean.setUnitRequestType(unitReqType);
                vadBean.setConfigWtfFillCount(wtfLoaderCount);
                vadBean.setUseLocalStg(useLocalStrategy);
                vadBean.setFetchLocalStgReason(fetchLocalStgReason);

                // Time from unit start to now. If it is 0 or negative, it is recomputed from a
                // fresh uptime. Example: start 1000 and now 3500 give 2500 ms.
                long unitRequestStart = unitStat.getUnitStartTime();
                long totalTime = start - unitRequestStart;
                if (totalTime <= 0L) {
                    totalTime = SystemClock.uptimeMillis() - unitRequestStart;
                }
                this.adTracker.statBean.setUnitRequestTake(totalTime);

                LogUtils.logd("ygsdk_AD_LOAD", "=================================================");
                LogUtils.logd("ygsdk_AD_LOAD",
                        "\u5f00\u59cb\u4e0a\u62a5Unit " + vadBean.getPlacementId() + ", take : " + totalTime);
                LogUtils.logd("ygsdk_AD_LOAD", "=================================================");
                StatisticsHelp.adUnitRequestStatistic(vadBean, unitRequestStart, start, totalTime);
                unitStat.setUploaded(true);
                // 是否有延迟上报M_show
                if (unitStat.isDelayMShow()) {
                    // An M_show deferred earlier is reported now, once, and the flag is cleared
                    // first so it cannot repeat.
                    unitStat.setDelayMShow(false);
                    LogUtils.logd("M_track",
                            "\u8d85\u65f6\u5931\u8d25\u5ef6\u8fdf\u4e0a\u62a5\u7684\u60c5\u51b5\uff0c\u5f00\u59cb\u4e0a\u62a5MShow");
                    this.adTracker.trackMShow(this.loaderStratifyGroup);
                }

                // Bid records are told of a loaded ad using the reported loader's statistics and
                // the wall-clock time.
                StatisticsAdBean bidStatisticsAdBean = showLoader.getStatisticsAdBean();
                BidRecordManager.getInstance().notifyLoaded(
                        true,
                        bidStatisticsAdBean.getSessionId(),
                        showLoader.getSourceSessionId(),
                        bidStatisticsAdBean.getAdPosId(),
                        showLoader.getPositionId(),
                        showLoader.getPositionType(),
                        bidStatisticsAdBean.getTrueEcpm(),
                        bidStatisticsAdBean.getSourceId(),
                        false,
                        System.currentTimeMillis()
                );
            } else {
                // No shown loader: the unit bean is reported with this worker's hash code and its
                // own stored request time.
                fillPreloadType(unitBean, getAdPrepareGetStatisticsBean());
                if (isFillHighEcpmMode()) {
                    unitBean.setStgType("2");
                }
                else if (isFillHighEcpmPoolMode()) {
                    unitBean.setStgType("3");
                }
                else if (isFillBottomAdPoolMode()) {
                    unitBean.setStgType("6");
                }
                else if (isStartPreLoadMode()) {
                    unitBean.setStgType("4");
                }
                else if (isPreloadAfterImpressionMode()) {
                    unitBean.setStgType("5");
                }
                else if (isPushCacheAfterAbnormalCheckMode()) {
                    unitBean.setStgType("7");
                }
                unitBean.setTargetAdWorkerHashCode(this.hashCode());
                unitBean.setFillCount(fillNum);
                unitBean.setAutoConfigWtfCount(autoConfigWtfNum);
                unitBean.setUnitRequestNum(unitReqNum);
                unitBean.setUnitRequestType(unitReqType);
                unitBean.setFinishRequestTime(SystemClock.uptimeMillis());
                StatisticsHelp.adUnitRequestStatistic(unitBean, startRequestTime, start, unitBean.getAdRequestTake());
                LogUtils.logd("ygsdk_AD_LOAD", "=================================================");
                LogUtils.logd("ygsdk_AD_LOAD",
                        "\u5f00\u59cb\u4e0a\u62a5Unit " + positionId + " , take : " + unitBean.getAdRequestTake());
                LogUtils.logd("ygsdk_AD_LOAD", "=================================================");
                this.adTracker.statBean.setUnitRequestTake(unitBean.getAdRequestTake());
                unitStat.setUploaded(true);
                if (unitStat.isDelayMShow()) {
                    unitStat.setDelayMShow(false);
                    LogUtils.logd("M_track",
                            "\u8d85\u65f6\u5931\u8d25\u5ef6\u8fdf\u4e0a\u62a5\u7684\u60c5\u51b5\uff0c\u5f00\u59cb\u4e0a\u62a5MShow");
                    this.adTracker.trackMShow(this.loaderStratifyGroup);
                }
            }
            reported = true;
        } else {
            LogUtils.logd("ygsdk_AD_LOAD_" + positionId,
                    "\u5df2\u4e0a\u62a5\u8fc7Unit\uff0c\u4e0d\u91cd\u590d\u4e0a\u62a5");
            reported = false;
        }
        // This merge runs on every call, even when the session was already reported; the preload
        // check runs only after a new report.
        refreshCacheToAdCachePool(this.cacheKey);
        if (reported) {
            this.checkShowCachePreload(null);
        }
    }

    public YGAdHolder(Context context, @NonNull YGAdRequest request, YGAdHolderParams params) {
        this(context, request, params, null);
    }

    public static void putGlobalCrowdParam(String key, int value) {
        globalCrowdParams.setCustomParam(key, value);
    }

    public void show(Activity activity, YGAdHolderParams params) {
        show(activity, -1, params);
    }

    public YGAdHolder(Context context, @NonNull YGAdRequest request, YGAdHolderParams params,
                      IAdListener listener) {
        // positionId comes from the product id mapping when AdConfigCenter knows the product id.
        // Otherwise the request's product id is used as positionId and productId is null.
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigCenter.getInstance()
                .hasConfigProductADId(request.getAdProductId())) {
            productId = request.getAdProductId();
            positionId = AdConfigCenter.getInstance()
                    .adProductIdToAdPositionId(productId);
        } else {
            productId = null;
            positionId = request.getAdProductId();
        }
        this.params = params;
        // 初始化监听器
        setAdListener(listener);
        // request, adWorkerLog, loading and adTracker are assigned after setAdListener; the
        // proxy's overrides read these fields only when a callback runs.
        this.request = request;
        this.adWorkerLog = StringBuilderFactory.newStringBuilder("ygsdk_AD_LOAD_").append(positionId).toString();
        this.loading = new AtomicBoolean(false);
        this.adTracker = new MTrackController(positionId);
    }

    public static void putGlobalCrowdParam(String key, boolean value) {
        globalCrowdParams.setCustomParam(key, value);
    }

    public void show(Activity activity, int adStyle) {
        show(activity, adStyle, null);
    }

    public void show(Activity activity, int adStyle, YGAdHolderParams params) {
        // Non-null params replace the stored ones before the show task is posted, so that task
        // sees them.
        if (params != null) {
            this.params = params;
        }
        // The show itself runs as AdLoadTask through ThreadUtils.runInUIThread.
        ThreadUtils.runInUIThread(new AdLoadTask(this, activity, adStyle));
    }

    /**
     * AdHolder数据打点桥接类
     */
    public static final class AdHolderBridge {

        public final YGAdHolder holder;

        /**
         * Thin wrapper that gives callers a fixed set of calls into one holder's tracker, load
         * state and unit statistics, plus static access to the shared crowd params.
         */
        public AdHolderBridge(YGAdHolder holder) {
            this.holder = holder;
        }

        public static boolean hasGlobalCrowdParams() {
            return YGAdHolder.globalCrowdParams.hasCustomParams();
        }

        /**
         * 记录自动策略版本，版本有变化时更新
         */
        public void recordAutoStrategyVersion(AutoStrategyBundle.AdPoolManagerEntry entry) {
            // The strategy version is stored only when it is non-empty and differs from the
            // current one, so a null entry or empty version never clears it.
            MTrackController adTracker = this.holder.adTracker;
            String version;
            if (entry != null) {
                version = entry.strategyVersion;
            } else {
                version = null;
            }
            if (!TextUtils.isEmpty(version)) {
                String currentVersion = adTracker.statBean.getAutoStrategyVersion();
                if (TextUtils.isEmpty(currentVersion) || !version.equals(currentVersion)) {
                    adTracker.statBean.setAutoStrategyVersion(version);
                }
            }
        }

        /**
         * 加载流程是否已经结束，无广告、有广告、超时任一
         */
        public boolean isLoadCallbackDone() {
            return this.holder.loadCallbackDone;
        }

        public void markHasAdConfig() {
            this.holder.adTracker.markHasAdConfig();
        }

        /**
         * 竞价层生成了加载策略，上报 M_prepare
         */
        public void reportMPrepare() {
            YGAdHolderParams params = this.holder.params;
            // Reports M_prepare with the holder's ad scene, or null without params.
            this.holder.adTracker.trackMPrepare(params != null ? params.getAdScene() : null);
        }

        /**
         * 竞价层开始加载，记录 M_show 的请求层级
         */
        public void reportMShow() {
            this.holder.adTracker.trackMShow(this.holder.loaderStratifyGroup);
        }

        public void markNoAdConfig() {
            this.holder.adTracker.markNoAdConfig();
        }

        public void updateBidInfo(double ecpm, String sourceId, String sessionId) {
            // Sets both the bid price and the maximum to the same ecpm and source. Nothing changes
            // when the session has no statistics bean yet.
            StatisticsAdBean statBean = this.holder.getUnitState(sessionId).getStatisticsAdBean();
            if (statBean != null) {
                statBean.setBidPriceMax(ecpm);
                statBean.setBidPrice(ecpm);
                statBean.setBidSourceIdMax(sourceId);
                statBean.setBidSourceId(sourceId);
            }
        }

        public static Map<String, String> getGlobalCrowdParams() {
            return YGAdHolder.globalCrowdParams.getCustomParams();
        }

        public static void writeGlobalCrowdParams(JSONObject json) {
            YGAdHolder.globalCrowdParams.writeToJson(json);
        }
    }

    /**
     * AdHolder 的监听代理，展示时带着 AdHolder 上报 M_show
     */
    public abstract static class ShowTrackTask extends SimpleAdListenerProxy {

        public final YGAdHolder holder;

        public ShowTrackTask(YGAdHolder holder, IAdListener adListener, List<IAdListener> adListeners) {
            // Keeps the holder so the anonymous subclass in setAdListener can reach it.
            super(adListener, adListeners);
            this.holder = holder;
        }
    }

    /**
     * 加载流程是否已结束（有填充、无填充或超时）
     */
    public static final class LoadStateChecker {

        public final YGAdHolder holder;

        public LoadStateChecker(YGAdHolder holder) {
            this.holder = holder;
        }

        public boolean isLoadFinished() {
            // Reads loadCallbackDone directly, with no synchronization.
            return holder.loadCallbackDone;
        }
    }

    /**
     * 广告位配置请求结果回调
     */
    public static class ConfigResultListener implements IPositionConfigListener {

        /**
         * Session captured when the request was made. Statistics and the unit state are written
         * under this id even if the holder has started another load since.
         */
        public final String sessionId;

        public final YGAdHolder holder;

        public ConfigResultListener(YGAdHolder adWorker, String sessionId) {
            this.sessionId = sessionId;
            this.holder = adWorker;
        }

        @Override
        public void onGetConfigFail(int errCode, String errMsg) {
            // Ignored after destroy. The pending show-cache listener is cleared before it is
            // called, so it runs at most once.
            if (this.holder == null || this.holder.isDestroy()) {
                return;
            }
            IPositionConfigListener pendingListener = this.holder.configListener;
            if (pendingListener != null) {
                this.holder.configListener = null;
                pendingListener.onGetConfigFail(errCode, errMsg);
            }
            // Time since the request started, stored by performLoad; logged as the config cost.
            final long configStart = holder.getUnitState(sessionId).getConfigRequestStartTime();
            // Code -2 gets a framed error banner asking to check keys; any other code gets a
            // single line.
            if (errCode == -2) {
                LogUtils.loge(null, "===================================================================");
                LogUtils.loge(null,
                        "========         " + holder.positionId + " \u9519\u8bef\u7801: " + errCode + " " + errMsg
                                + "        =========");
                LogUtils.loge(null, "==                                                               ==");
                LogUtils.loge(null,
                        "===========\u8bf7\u68c0\u67e5Mustang Appkey\u3001SecurityKey \u662f\u5426\u914d\u7f6e\u6b63\u786e============");
                LogUtils.loge(null, "==                                                               ==");
                LogUtils.loge(null, "===================================================================");
            }
            else {
                LogUtils.loge(null, holder.positionId + " \u9519\u8bef\u7801: " + errCode + " " + errMsg);
            }
            long currentTaken = SystemClock.uptimeMillis() - configStart;
            LogUtils.logi(null,
                    StringBuilderFactory.newStringBuilder("\u8bf7\u6c42\u5e7f\u544a").append(holder.positionId)
                            .append("\u914d\u7f6e\u8017\u65f6\uff1a ").append(currentTaken).toString());
            // The request statistic uses code 1 as the default stgType, where onGetConfigSuccess
            // chooses between "0" and "1" from the config source.
            StatisticsAdBean statBean = new StatisticsAdBean();
            statBean.setTargetAdWorkerHashCode(holder.hashCode());
            statBean.setSessionId(sessionId);
            statBean.setAdPosId(holder.positionId);
            statBean.setStartRequestTime(configStart);
            // 高价广告池填充使用填充结束时间
            if (holder.isFillHighEcpmPoolMode()) {
                // High-ecpm pool fills report the stored finish time rather than the current
                // uptime.
                statBean.setFinishRequestTime(holder.highEcpmPoolFinishTime);
            }
            else {
                statBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (holder.isFillHighEcpmMode()) {
                statBean.setStgType("2");
            }
            else if (holder.isFillHighEcpmPoolMode()) {
                statBean.setStgType("3");
            }
            else if (holder.isFillBottomAdPoolMode()) {
                statBean.setStgType("6");
            }
            else if (holder.isStartPreLoadMode()) {
                statBean.setStgType("4");
            }
            else if (holder.isPreloadAfterImpressionMode()) {
                statBean.setStgType("5");
            }
            else if (holder.isPushCacheAfterAbnormalCheckMode()) {
                statBean.setStgType("7");
            }
            else {
                statBean.setStgType("1");
            }
            statBean.setConfigResultCode(errCode);
            statBean.setConfigResultMessage(errMsg);
            statBean.setLoadMode(holder.getLoadMode());
            YGAdHolderParams params = holder.params;
            if (params != null) {
                statBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            // The error is reported twice, as a request statistic and as an error stat with type
            // 3, before being sent to the UI thread.
            StatisticsHelp.doAdRequestStatistic(statBean);
            StatisticsManager.getIns(holder.context)
                    .doAdErrorStat(3, holder.positionId, "", "", errMsg);
            // 通知上层
            ThreadUtils.runInUIThread(new DispatchRunnable(this, errMsg));
        }

        /**
         * 策略成功获取结果
         */
        @Override
        public void onGetConfigSuccess(PositionConfigBean bean) {
            // Ignored after destroy. Otherwise any pending show-cache listener runs first, then
            // the holder takes the virtual position and type from the config.
            if (this.holder == null || this.holder.isDestroy()) {
                return;
            }
            IPositionConfigListener pendingListener = this.holder.configListener;
            if (pendingListener != null) {
                this.holder.configListener = null;
                pendingListener.onGetConfigSuccess(bean);
            }
            this.holder.vAdPosId = bean.getVAdPosId();
            this.holder.adPositionType = bean.getAdPositionType();
            bean.getAdPositionTypeName();
            this.holder.adTracker.fillPositionInfo(bean, this.sessionId);

            // Pool fill modes key their pool by ad type; other modes use the virtual or physical
            // position id.
            if (!this.holder.isFillHighEcpmPoolMode() &&
                    !this.holder.isFillBottomAdPoolMode()) {
                // 更新缓存池名称
                this.holder.cacheKey = this.holder.getNormalCacheKey();
            }
            else {
                // 高价广告池，兜底池 key 用广告类型区分
                this.holder.cacheKey = String.valueOf(bean.getAdPositionType());
            }

            // 自动策略，bid策略，设置全局开启Bidding填充放缓存
            if (bean.isAutoStrategy() || bean.isBidStrategy()) {
                // Auto or bid strategies switch AdConfigCenter into auto-strategy use for the
                // whole process.
                LogUtils.logi(StatisticsHelp.AD_LOG_TAG,
                        this.holder.getPosition()
                                + "\u4f7f\u7528\u81ea\u52a8\u7b56\u7565\uff0c\u8bbe\u7f6e\u5168\u5c40\u5f00\u542fBidding\u586b\u5145\u653e\u7f13\u5b58");
                AdConfigCenter.getInstance().markUsingAutoStrategy();
            }
            // Normal mode repeats performLoad's virtual-position dedupe and cache lookup, which
            // had no config there; a cache hit ends the load here.
            if (this.holder.isNormalMode()) {
                if (!TextUtils.isEmpty(this.holder.vAdPosId)) {
                    if (VAdRequestDispatchCenter.SingletonHolder.instance.addRequest(this.holder.vAdPosId, this.holder)) {
                        LogUtils.logv(this.holder.adWorkerLog,
                                StringBuilderFactory.newStringBuilder("\u7269\u7406\u4f4d\uff1a").append(this.holder.positionId)
                                        .append(",\u865a\u62df\u4f4d\uff1a").append(this.holder.vAdPosId)
                                        .append(" \u8be5\u5e7f\u544a\u6709\u76f8\u540c\u865a\u62df\u4f4d\u5728\u52a0\u8f7d")
                                        .toString());
                        return;
                    }
                    LogUtils.logv(this.holder.adWorkerLog,
                            StringBuilderFactory.newStringBuilder("\u7269\u7406\u4f4d\uff1a").append(this.holder.positionId)
                                    .append(",\u865a\u62df\u4f4d\uff1a").append(this.holder.vAdPosId)
                                    .append(" \u8be5\u5e7f\u544a\u4f5c\u4e3a\u865a\u62df\u4f4d\u5bbf\u4e3b\u5728\u52a0\u8f7d")
                                    .toString());
                }

                // 首先尝试获取最优缓存
                AdLoader finalLoader = this.holder.pickCachedLoader(bean, false);
                if (finalLoader != null) {
                    this.holder.loadFromCacheLoader(bean, finalLoader, this.sessionId);
                    return;
                }
            }
            // Virtual-position request mode with no loader falls through to a normal network load.
            if (this.holder.isVAdPosIdRequestMode()) {
                AdLoader vAdPosIdLoader = this.holder.vAdPosIdLoader;
                if (vAdPosIdLoader != null) {
                    this.holder.loadFromLoader(bean, vAdPosIdLoader);
                    LogUtils.logv(this.holder.adWorkerLog,
                            this.holder.positionId + " " + this.holder.vAdPosId
                                    + " \u8be5\u5e7f\u544a\u4ece\u5176\u4ed6\u7269\u7406\u4f4d\u52a0\u8f7d\u865a\u62df\u4f4d\u4e2d\u83b7\u53d6\u5e7f\u544a\u6e90");
                    return;
                }
            }
            // Safe push stops here when a cached loader exists, without a bid threshold check,
            // unlike performLoad.
            if (this.holder.isPushCacheSafeMode() && this.holder.pickCachedLoader(bean, true) != null) {
                LogAppender.appendAndLog(new StringBuilder().append(this.holder.positionId).append(" "), this.holder.vAdPosId,
                        " \u8be5\u5e7f\u544a\u5df2\u7ecf\u6709\u7f13\u5b58\u4e86\uff0c\u4e0d\u586b\u5145\u4e86", this.holder.adWorkerLog);
                this.holder.adTracker.recordShowConfig(bean);
                if (this.holder.adListenerProxy != null) {
                    this.holder.adListenerProxy.onAdLoaded();
                }
                return;
            }

            // From here on the config is recorded as a request config and a network load is set
            // up.
            this.holder.adTracker.recordRequestConfig(bean);

            // 获取策略等待时间
            int timeout = AdConfigCenter.getInstance()
                    .getGlobalConfigByAdType(bean.getAdPositionType()).overTime;

            // timeout is the per-group wait for this ad type; originalTaken is the time the config
            // request started.
            AdUnitStatistics unitState = this.holder.getUnitState(this.sessionId);
            final long originalTaken = unitState.getConfigRequestStartTime();
            // 过滤空策略
            if (bean.isEmpty() && !TextUtils.isEmpty(bean.getStgId())) {
                // A strategy with an id but no content is reported with result code 0 and ends the
                // load through DispatchRunnable on the UI thread.
                StatisticsAdBean statBean = StatisticsAdBean.makeCommonStatisticsAdBean(bean);
                statBean.setTargetAdWorkerHashCode(this.holder.hashCode());
                StatisticsHelp.mergeAdLimitStatisticsBean(statBean, bean);
                statBean.setSessionId(this.sessionId);
                statBean.setAdPosId(this.holder.positionId);
                statBean.setStartRequestTime(SystemClock.uptimeMillis());
                if (this.holder.isFillHighEcpmMode()) {
                    statBean.setStgType("2");
                }
                else if (this.holder.isFillHighEcpmPoolMode()) {
                    statBean.setStgType("3");
                }
                else if (this.holder.isFillBottomAdPoolMode()) {
                    statBean.setStgType("6");
                }
                else if (this.holder.isStartPreLoadMode()) {
                    statBean.setStgType("4");
                }
                else if (this.holder.isPreloadAfterImpressionMode()) {
                    statBean.setStgType("5");
                }
                else if (this.holder.isPushCacheAfterAbnormalCheckMode()) {
                    statBean.setStgType("7");
                }
                else {
                    // In plain modes stgType is "0" for a config from local cache and "1"
                    // otherwise.
                    statBean.setStgType(!bean.isConfigFromCache() ? "1" : "0");
                }
                statBean.setUseLocalStg(bean.isConfigFromCache());

                if (this.holder.isFillHighEcpmPoolMode()) {
                    statBean.setFinishRequestTime(this.holder.highEcpmPoolFinishTime);
                }
                else {
                    statBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                statBean.setConfigResultCode(0);
                statBean.setStratifyBestWaiting(timeout);
                statBean.setLoadMode(this.holder.getLoadMode());
                YGAdHolderParams params = this.holder.params;
                if (params != null) {
                    statBean.setEventDataJsonObject(params.getEventDataJsonObject());
                }
                StatisticsHelp.doAdRequestStatistic(statBean);
                LogUtils.logv(this.holder.adWorkerLog,
                        this.holder.positionId + " " + this.holder.vAdPosId
                                + " \u5e7f\u544a\u4f4d\u7b56\u7565\u4e3a\u7a7a");
                // 策略为空通知回调
                ThreadUtils.runInUIThread(new DispatchRunnable(this, bean));
                // Ends the load without building groups, so loading stays set until the dispatched
                // handler or a later callback clears it.
                return;
            }

            // Unit start time for uploadAdUnitRequestEvent's duration.
            final long start = SystemClock.uptimeMillis();
            unitState.setUnitStartTime(start);
            // 上报Unit用的数据
            StatisticsAdBean statBean = StatisticsAdBean.makeCommonStatisticsAdBean(bean);
            // This bean stays on the unit state and becomes the unit report if no loader is shown;
            // it starts at the current uptime.
            statBean.setSessionId(this.sessionId);
            statBean.setAdPosId(this.holder.positionId);
            statBean.setConfigWtfFillCount(bean.getFillAdTargetNum());
            statBean.setStartRequestTime(start);
            if (this.holder.isFillHighEcpmMode()) {
                statBean.setStgType("2");
            }
            else if (this.holder.isFillHighEcpmPoolMode()) {
                statBean.setStgType("3");
            }
            else if (this.holder.isFillBottomAdPoolMode()) {
                statBean.setStgType("6");
            }
            else if (this.holder.isStartPreLoadMode()) {
                statBean.setStgType("4");
            }
            else if (this.holder.isPreloadAfterImpressionMode()) {
                statBean.setStgType("5");
            }
            else if (this.holder.isPushCacheAfterAbnormalCheckMode()) {
                statBean.setStgType("7");
            }
            else {
                statBean.setStgType(bean.isConfigFromCache() ? "0" : "1");
            }
            long bestWaiting = timeout;
            statBean.setStratifyBestWaiting(bestWaiting);
            statBean.setUseLocalStg(bean.isConfigFromCache());
            statBean.setUsePresetStrategy(bean.isUsePresetCache());
            statBean.setFetchLocalStgReason(bean.getUseLocalStgReason());
            statBean.setLoadMode(this.holder.getLoadMode());
            YGAdHolderParams params = this.holder.params;
            if (params != null) {
                statBean.setEventDataJsonObject(params.getEventDataJsonObject());
            }
            statBean.setCachePrice(this.holder.getLowestEcmp());
            // 合并相关属性
            StatisticsHelp.mergeAdLimitStatisticsBean(statBean, bean);
            unitState.setStatisticsAdBean(statBean);

            // A second bean, sent at once as the request statistic, starts at the original config
            // request time instead.
            StatisticsAdBean unitBean = StatisticsAdBean.makeCommonStatisticsAdBean(bean);
            StatisticsHelp.mergeAdLimitStatisticsBean(unitBean, bean);
            unitBean.setSessionId(this.sessionId);
            unitBean.setTargetAdWorkerHashCode(this.holder.hashCode());
            unitBean.setAdPosId(this.holder.positionId);
            unitBean.setStartRequestTime(originalTaken);
            if (this.holder.isFillHighEcpmMode()) {
                unitBean.setStgType("2");
            }
            else if (this.holder.isFillHighEcpmPoolMode()) {
                unitBean.setStgType("3");
            }
            else if (this.holder.isFillBottomAdPoolMode()) {
                unitBean.setStgType("6");
            }
            else if (this.holder.isStartPreLoadMode()) {
                unitBean.setStgType("4");
            }
            else if (this.holder.isPreloadAfterImpressionMode()) {
                unitBean.setStgType("5");
            }
            else if (this.holder.isPushCacheAfterAbnormalCheckMode()) {
                unitBean.setStgType("7");
            }
            else {
                unitBean.setStgType(bean.isConfigFromCache() ? "0" : "1");
            }
            unitBean.setUseLocalStg(bean.isConfigFromCache());
            unitBean.setFetchLocalStgReason(bean.getUseLocalStgReason());

            if (this.holder.isFillHighEcpmPoolMode()) {
                unitBean.setFinishRequestTime(this.holder.highEcpmPoolFinishTime);
            }
            else {
                unitBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }

            unitBean.setConfigResultCode(0);
            unitBean.setStratifyBestWaiting(bestWaiting);
            unitBean.setLoadMode(this.holder.getLoadMode());
            YGAdHolderParams holderParams = this.holder.params;
            if (holderParams != null) {
                unitBean.setEventDataJsonObject(holderParams.getEventDataJsonObject());
            }
            StatisticsHelp.doAdRequestStatistic(unitBean);

            // debug模式下输出关键信息
            this.holder.appendDebugMessage(StringBuilderFactory.newStringBuilder("\u4ea7\u54c1\u4f4dID\uff1a")
                    .append(this.holder.productId).toString());
            this.holder.appendDebugMessage(StringBuilderFactory.newStringBuilder("\u7269\u7406\u4f4dID\uff1a")
                    .append(this.holder.positionId).toString());
            this.holder.appendDebugMessage(StringBuilderFactory.newStringBuilder("\u5168\u5c40\u7269\u7406\u4f4dID\uff1a")
                    .append(bean.getCpAdPosId()).toString());
            this.holder.appendDebugMessage(StringBuilderFactory.newStringBuilder("\u865a\u62df\u5e7f\u544a\u4f4dID\uff1a")
                    .append(bean.getVAdPosId()).toString());
            this.holder.appendDebugMessage(StringBuilderFactory.newStringBuilder("\u5e7f\u544a\u4f4d\u540d\u79f0\uff1a")
                    .append(bean.getAdPosName()).toString());
            this.holder.appendDebugMessage(StringBuilderFactory.newStringBuilder("\u7b56\u7565ID\uff1a").append(bean.getStgId())
                    .toString());

            LogAppender.appendAndLog(StringBuilderFactory.newStringBuilder("\u4ea7\u54c1\u4f4dID\uff1a").append(this.holder.productId)
                            .append("\uff0c\u7269\u7406\u4f4dID\uff1a"), this.holder.positionId,
                    "\uff0c\u5e7f\u544a\u914d\u7f6e\u8bf7\u6c42\u6210\u529f", this.holder.adWorkerLog);

            LogUtils.logd(this.holder.adWorkerLog,
                    StringBuilderFactory.newStringBuilder("\u4ea7\u54c1\u4f4dID\uff1a").append(this.holder.productId)
                            .append("\uff0c\u7269\u7406\u4f4dID\uff1a").append(this.holder.positionId)
                            .append("\uff0c\u865a\u62df\u4f4d\uff1a").append(bean.getVAdPosId()).toString());

            // Groups are rebuilt only when the config has ads or uses bid strategy. An older chain
            // is destroyed first, and in debug builds a reload while the previous ad is unshown
            // and unclosed is flagged with logs and a toast.
            if (bean.getAdConfig() != null || bean.isBidStrategy()) {
                if (this.holder.loaderStratifyGroup != null) {
                    if (YGSdk.isDebug()) {
                        AdLoader lastLoader = this.holder.getSucceedLoader();
                        if (lastLoader != null &&
                                !lastLoader.isHasTransferShow() &&
                                !this.holder.adClosed) {
                            LogUtils.loge(this.holder.adWorkerLog,
                                    "\u91cd\u590d\u8c03\u7528androidx.core.support.adcore.core.AdWorker.load\uff0c\u987b\u5728androidx.core.support.adcore.core.IAdListener.onAdClosed\u4e2d\u8c03\u7528");
                            LogUtils.loge(this.holder.adWorkerLog,
                                    "\u5f53\u524dAdWorker\u672a\u8d70\u5b8c\u4e00\u4e2a\u5e7f\u544a\u5c55\u793a\u5468\u671f\uff0c\u91cd\u590d\u8c03\u7528androidx.core.support.adcore.core.AdWorker.load\uff0c\u4f1a\u5bfc\u81f4\u5f53\u524d\u5c55\u793a\u7684\u5e7f\u544a\u6e90\u65e0\u56de\u8c03\uff0c\u8bf7\u8c03\u6574\u81f3androidx.core.support.adcore.core.IAdListener.onAdClosed\u4e2d\u8c03\u7528androidx.core.support.adcore.core.AdWorker.load");
                            ToastUtils.showShort("\u91cd\u590d\u8c03\u7528AdWorker.load\uff0c\u987b\u5728onAdClosed\u4e2d\u8c03\u7528");
                        }
                    }
                    this.holder.adClosed = false;
                    this.holder.loaderStratifyGroup.destroy();
                }
                // 从加载开始到现在的耗时
                final long taken = SystemClock.uptimeMillis() - this.holder.startTime;
                // Any pool or push mode marks the groups as a preload.
                boolean isPreload = this.holder.isPushCacheMode() ||
                        this.holder.isFillHighEcpmMode() ||
                        this.holder.isFillVAdPosIdCacheMode() ||
                        this.holder.isFillHighEcpmPoolMode() ||
                        this.holder.isFillBottomAdPoolMode();
                AdLoaderFactory.LoaderRequest factoryConfig = new AdLoaderFactory.LoaderRequest();
                factoryConfig.adPositionId = this.sessionId;
                factoryConfig.virtualPositionId = this.holder.productId;
                factoryConfig.preLoad = isPreload;
                factoryConfig.context = this.holder.context;
                factoryConfig.holder = this.holder;
                factoryConfig.positionConfig = bean;
                factoryConfig.request = this.holder.request;
                factoryConfig.requestTime = taken;

                // The factory may return null, which is handled just below.
                this.holder.loaderStratifyGroup = AdLoaderFactory.createLoaderStratifyGroup(factoryConfig);
            }
            // A null chain at this point means the config produced no loaders; MultiTypeTask is
            // sent to the UI thread and the load ends.
            AbstractAdLoaderStratifyGroup loaderStratifyGroup = this.holder.loaderStratifyGroup;
            if (loaderStratifyGroup == null) {
                // 该策略组无数据
                LogUtils.loge(this.holder.adWorkerLog,
                        StringBuilderFactory.newStringBuilder("\u4ea7\u54c1\u4f4dID\uff1a").append(this.holder.productId)
                                .append("\uff0c\u7269\u7406\u4f4dID\uff1a").append(this.holder.positionId)
                                .append("\uff0c\u5e7f\u544a\u914d\u7f6e\u89e3\u6790\u83b7\u53d6loader\u4e3a\u7a7a")
                                .toString());
                ThreadUtils.runInUIThread(new MultiTypeTask(this));
                return;
            }

            // 标识是否为bidding混合分层
            boolean isMixStratify = loaderStratifyGroup instanceof BiddingStratifyGroup;

            // Groups with fewer than 2 loaders count as serial, others as parallel; the walk stops
            // as soon as both kinds are seen.
            boolean isSerialStratify = false;
            boolean isParallelStratify = false;

            while (loaderStratifyGroup != null) {
                if (loaderStratifyGroup.getAdLoadersSize() < 2) {
                    isSerialStratify = true;
                }
                else {
                    isParallelStratify = true;
                }

                if (isSerialStratify && isParallelStratify) {
                    break;
                }

                loaderStratifyGroup = loaderStratifyGroup.getNextAdLoaderStratifyGroup();
            }

            // One of four labels is chosen from isParallelStratify and whether the head group is a
            // BiddingStratifyGroup; the label is stored as the session's unit request type.
            String stratifyType;
            if (isParallelStratify) {
                stratifyType = isMixStratify ? "\u6df7\u5408\u4e32\u5e76\u884c" : "\u4e32\u5e76\u884c";
            }
            else {
                stratifyType = isMixStratify ? "\u5e76\u884c" : "\u4e32\u884c";
            }
            this.holder.getUnitState(this.sessionId).setUnitRequestType(stratifyType);

            LogAppendUtils.appendAndLog(StringBuilderFactory.newStringBuilder("\u5f00\u59cb\u7b2c\u4e00\u4e2a\u5e7f\u544a\u5206\u5c42\u7ec4\u52a0\u8f7d \u7269\u7406\u4f4dID:"),
                    this.holder.positionId, this.holder.adWorkerLog);

            // loadCallbackDone is cleared before the groups start, so a fast success or failure is
            // not overwritten.
            this.holder.loadCallbackDone = false;
            this.holder.loaderStratifyGroup.load();

            // 超时时长为最佳等待时间乘以分层组数量
            int counts = this.holder.getAdLoaderStratifyGroupCount();
            // Pending messages are dropped before the new timeout is posted, so only one timeout
            // exists per load.
            this.holder.mainHandler.removeCallbacksAndMessages(null);
            // The timeout is the best wait of the head group times the group count. Example: 3000
            // ms and bidding → A → B give 3000 × 2 = 6000 ms, after which FillPoolTask with
            // argument 5 runs.
            this.holder.mainHandler.postDelayed(
                    new FillPoolTask(this.holder, 5),
                    this.holder.loaderStratifyGroup.getBestWaiting() * counts
            );
        }
    }
}
