/*
 * Builds and reports the M_prepare, M_get and M_show tracking events for one ad scene. All event
 * fields live in one AdPrepareStatisticsBean, which each method fills before passing it to
 * StatisticsHelp. The config and position methods copy strategy and position data into the bean.
 * trackMPrepare stamps a prepare time and a new session id, trackMGet adds bid and load-progress
 * data, and handleMShowTimeout and trackMShow add the fill level. The two atomic flags link the
 * calls: trackMShowInner reads them to decide whether an M_get must go out first, and
 * handleMShowTimeout clears them once M_show is sent. Load levels come from walking the chain of
 * stratify groups from the first waterfall group, skipping a leading bidding group at priority 0.
 */
package com.talratra.guang.adcore.core;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AbstractAdLoaderStratifyGroup;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.ad.loader.BidStrategyLoader;
import com.talratra.guang.adcore.ad.loader.CacheStratifyGroup;
import com.talratra.guang.adcore.ad.statistics.StatisticsHelp;
import com.talratra.guang.adcore.ad.statistics.bean.AdPrepareStatisticsBean;
import com.talratra.guang.adcore.ad.statistics.bean.AdUnitStatistics;
import com.talratra.guang.adcore.ad.statistics.bean.StatisticsAdBean;
import com.talratra.guang.base.utils.SceneUtil;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告的M_Track相关事件的埋点逻辑集合类
 */
public class MTrackController {

    public final String adScene;
    public final AdPrepareStatisticsBean statBean;
    /**
     * Set true by refreshSessionId and cleared after an M_show is sent; trackMGet's compareAndSet
     * refreshes the session id only when it finds this false.
     */
    public final AtomicBoolean sessionConsumed;
    /**
     * Set true when trackMGet gets past its early returns, and cleared after an M_show is sent;
     * trackMShowInner sends a catch-up M_get while it is false.
     */
    public final AtomicBoolean mGetTracked;

    // 首次展示时间
    public Long firstShowTime;

    /**
     * The scene id also becomes the bean's ad position id. Both flags start false, so the first
     * trackMShowInner refreshes the session and sends an M_get.
     */
    public MTrackController(String adScene) {
        this.adScene = adScene;
        this.statBean = new AdPrepareStatisticsBean();
        this.statBean.setAdPosId(adScene);
        this.sessionConsumed = new AtomicBoolean(false);
        this.mGetTracked = new AtomicBoolean(false);
    }

    /**
     * Setting sessionConsumed here is what stops trackMGet from refreshing a second time straight
     * after trackMPrepare or trackMShowInner has refreshed.
     */
    public final void refreshSessionId() {
        statBean.setSessionId(SceneUtil.newSessionId());
        LogUtils.logd("M_track", "设置新的SessionId " + statBean.getSessionId());
        sessionConsumed.set(true);
    }

    /**
     * 记录请求时的策略配置
     */
    public void recordRequestConfig(PositionConfigBean bean) {
        // Source 0 marks request-time config and recordShowConfig writes 1; both overwrite the
        // same bean fields, so the later call wins. Config status is 1 for a non-empty list and 2
        // for a null or empty one.
        statBean.setConfigSource(0);
        statBean.setAutoStrategyId(bean.getAutoStrategyId());
        statBean.setAutoStrategyType(bean.getAutoStrategyType());
        boolean hasAdConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasAdConfig) {
            markHasAdConfig();
        } else {
            markNoAdConfig();
        }
    }

    /**
     * 记录展示时的策略配置
     */
    public void recordShowConfig(PositionConfigBean bean) {
        statBean.setConfigSource(1);
        statBean.setAutoStrategyId(bean.getAutoStrategyId());
        statBean.setAutoStrategyType(bean.getAutoStrategyType());
        boolean hasAdConfig = bean.getAdConfig() != null && bean.getAdConfig().size() > 0;
        if (hasAdConfig) {
            markHasAdConfig();
        } else {
            markNoAdConfig();
        }
    }

    /**
     * 上报M_prepare事件，并刷新SessionId
     */
    public void trackMPrepare(String session) {
        // A null or empty session keeps the previously set ad scene.
        if (!TextUtils.isEmpty(session)) {
            statBean.setAdScene(session);
        }
        // When M_track is off, no prepare time or session id is set, and nothing is reported.
        if (!YGSdk.getParams().isEnableMTrack()) {
            LogUtils.logd("M_track", "M_get/M_show 功能未启用，不调用M_prepare");
            return;
        }
        // Uses the uptime clock because trackMGet subtracts this value from its own uptime reading
        // to get the preTake duration.
        statBean.setPrepareTime(SystemClock.uptimeMillis());
        LogUtils.logd("M_track", "自动调用M_prepare");
        refreshSessionId();
        StatisticsHelp.trackMPrepare(statBean);
    }

    /**
     * 上报M_get事件
     */
    public void trackMGet(YGAdHolder holder) {
        AdLoader succeedLoader = holder.getSucceedLoader();
        YGAdHolderParams params = holder.getParams();
        // An empty string here, when the holder has no stratify group, makes the method return
        // below without reporting.
        String session = holder.getAdLoaderStratifyGroup() != null ?
                holder.getAdLoaderStratifyGroup().getSessionId() : "";
        // Type 1 makes ensureMTrackEnabled run trackMPrepare when the bean has no session id yet,
        // so the first M_get also starts a session.
        ensureMTrackEnabled(1, params != null ? params.getAdScene() : null);

        // Still null only when no session could be started, for example when ensureMTrackEnabled
        // returned early.
        if (statBean.getSessionId() == null) {
            LogUtils.logd("M_track", "MGet功能未启用，不需要上报M_get");
            LogUtils.logd("M_track", "手动调用M_get，设置MTrack功能为开");
            return;
        }

        if (TextUtils.isEmpty(session)) {
            LogUtils.logd("M_track", "先调用AdWorker.load()，再调用trackMGet()");
            return;
        }

        // Marked before reporting so a later trackMShowInner does not send another M_get for this
        // session.
        mGetTracked.set(true);
        long currentTime = SystemClock.uptimeMillis();
        statBean.setMGetTime(currentTime);
        // The first M_get time is kept across calls, while mGetTime is overwritten on each call.
        if (statBean.getFirstMGetTime() == null) {
            statBean.setFirstMGetTime(currentTime);
        }

        // For example, a prepare time of 1000 and an M_get at 1450 give a preTake of 450 ms.
        long PreTakeUsageTime = statBean.getMGetTime() - statBean.getPrepareTime();
        long realPreTakeUsageTime = statBean.getRealPreTake();
        LogUtils.logd("M_track", "本次调用MGet的preTake耗时：" + PreTakeUsageTime + "，真实按第一次调用的preTake："
                + realPreTakeUsageTime);

        StatisticsAdBean statisticsAdBean = holder.getUnitState(session).getStatisticsAdBean();
        // A bid counts as successful only when the unit statistics carry a non-empty max bid
        // source id; then all five bid fields are copied.
        boolean bidSuccess = statisticsAdBean != null && !TextUtils.isEmpty(statisticsAdBean.getBidSourceIdMax());
        if (bidSuccess) {
            statBean.setAdEcpm(statisticsAdBean.getAdEcpm());
            statBean.setAdEcpmReveal(statisticsAdBean.getAdEcpmReveal());
            statBean.setBidPriceMax(statisticsAdBean.getBidPriceMax());
            statBean.setBidSourceIdMax(statisticsAdBean.getBidSourceIdMax());
            statBean.setBidRange(statisticsAdBean.getBidRange());
        } else {
            // 为了保证小于0的数据都归为异常值
            if (statBean.getBidType() == 1) {
                // For bid type 1, a failed bid gets price -1 and empty ids so it falls among the
                // below-zero values; other types only reset the price to 0.
                statBean.setBidPriceMax(-1);
                statBean.setBidSourceIdMax("");
                statBean.setBidRange("");
            } else {
                statBean.setBidPriceMax(0);
            }
        }
        // Reset on each call; it becomes true only when loading has finished with a succeeded
        // loader.
        statBean.setUseLoadedAd(false);

        YGAdHolder.LoadStateChecker loadStateChecker = new YGAdHolder.LoadStateChecker(holder);
        // Status 4 means loading finished with a winning loader, 3 means it finished without one,
        // and a requesting level of -2 matches getRequestingStgLevel's "finished" value.
        if (loadStateChecker.isLoadFinished()) {
            if (succeedLoader != null) {
                statBean.setUseLoadedAd(true);
                statBean.setAdConfigStatus(4);
            } else {
                statBean.setAdConfigStatus(3);
            }
            statBean.setRequestingLevel(-2);
        } else {
            // The wall-clock reading is used only to log how long the level lookup took.
            long now = System.currentTimeMillis();
            int requestingLevel = getRequestingStgLevel(holder.getAdLoaderStratifyGroup());
            statBean.setRequestingLevel(requestingLevel);
            long len = System.currentTimeMillis() - now;
            LogUtils.logi(
                    "M_track",
                    "setMGetRequestingLevel：" + statBean.getRequestingLevel() + "，调用耗时：" + len + "ms");
        }

        // The M_get state is resolved once and kept for later M_get calls on this bean.
        if (statBean.getMGetState() == null) {
            statBean.setMGetState(statBean.resolveMGetState());
        }

        // Refreshes only when a prior M_show cleared the flag, so this M_get is reported under the
        // new session id.
        if (sessionConsumed.compareAndSet(false, true)) {
            LogUtils.logd("M_track", "上一次sessionId，已有展示，刷新sessionId");
            refreshSessionId();
        }

        LogUtils.logd("M_track", "上报M_get");
        StatisticsHelp.trackMGet(statBean);
    }


    /**
     * 填充广告位数据
     */
    public void fillPositionInfo(PositionConfigBean positionConfigBean, String crowdId) {
        // Writes the scene id again, in case the bean's position id was changed after
        // construction.
        statBean.setAdPosId(adScene);
        statBean.setAdPosName(positionConfigBean.getAdPosName());
        statBean.setAdPositionType(positionConfigBean.getAdPositionType());
        statBean.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
        statBean.setVAdPosId(positionConfigBean.getVAdPosId());
        statBean.setVAdPosName(positionConfigBean.getVadPosName());
        statBean.setStgId(positionConfigBean.getStgId());
        statBean.setStgName(positionConfigBean.getStgName());
        statBean.setCrowdId(positionConfigBean.getCrowdId());
        statBean.setTargetCrowdId(crowdId);
        PositionConfigBean.PositionConfigItem mainPosition = null;
        // The last config entry is treated as the main position; for three entries, that is index
        // 2. A null or empty list leaves lastPriorityS at 0.
        if (positionConfigBean.getAdConfig() != null && positionConfigBean.getAdConfig().size() > 0) {
            mainPosition = positionConfigBean.getAdConfig().get(positionConfigBean.getAdConfig().size() - 1);
        }
        statBean.setLastPriorityS(mainPosition != null ? mainPosition.getPriorityS() : 0);
    }

    /**
     * 记录填充层级并上报M_show
     */
    public final void trackMShow(AbstractAdLoaderStratifyGroup adLoaderStratifyGroup) {
        // Fill level is -1 for no group, a cache-first group or no fill, -2 when a leading bidding
        // group has no next group, otherwise the priority of the filling group.
        int level = getFillStgLevel(adLoaderStratifyGroup);
        statBean.setFillLevel(level);
        LogUtils.logd("M_track", "上报M_show");
        StatisticsHelp.trackMShow(statBean);
    }

    public final void handleMShowTimeout(YGAdHolder ygAdHolder) {
        // Error code 500 is handled as a timeout.
        boolean timeOut = statBean.getErrorCode() == 500;
        boolean isShowExposure = false;
        // Only the first timeout for a load session delays M_show; the flag is stored on the unit
        // statistics, so the next call for that session reports normally.
        if (timeOut) {
            String sessionId = statBean.getLoadSessionId();
            if (!TextUtils.isEmpty(sessionId)) {
                AdUnitStatistics state = ygAdHolder.getUnitState(sessionId);
                if (!state.isDelayMShow()) {
                    // 超时失败时首次标记，延后上报M_show
                    state.setDelayMShow(true);
                    isShowExposure = true;
                }
            }
        }
        // The requesting level is recorded whether M_show is sent now or delayed.
        statBean.setShowRequestingLevel(getRequestingStgLevel(ygAdHolder.getAdLoaderStratifyGroup()));
        // After M_show is sent, both flags are cleared, so the next M_get refreshes the session
        // and the next show sends a catch-up M_get.
        if (!isShowExposure) {
            mGetTracked.set(false);
            sessionConsumed.set(false);
            trackMShow(ygAdHolder.getAdLoaderStratifyGroup());
        } else {
            LogUtils.logd("M_track", "超时失败的情况，MShow延时上报");
        }
    }

    /**
     * 展示时按需补发M_get，并记录首次展示的时间
     */
    public void trackMShowInner(YGAdHolder ygAdHolder, String cacheId, String sessionId) {
        // When M_track is off, the first show time is not recorded either.
        if (!YGSdk.getParams().isEnableMTrack()) {
            return;
        }
        boolean sessionState = sessionConsumed.get();
        boolean mGetState = mGetTracked.get();
        // A cleared session flag means a new session id is taken before the catch-up M_get;
        // refreshSessionId sets the flag again, so trackMGet does not refresh a second time.
        if (!sessionState || !mGetState) {
            if (!sessionState) {
                LogUtils.logd("M_track", "触发M_show时，当前sessionId，已被使用过，补充一个M_get，并刷新sessionId");
                refreshSessionId();
            } else {
                LogUtils.logd("M_track", "触发M_show时，没有配套调用mGet，补一个M_get 事件");
            }
            LogUtils.logd("M_track", "调用 trackMGetInner");
            trackMGet(ygAdHolder);
        }
        // Set only once for the life of this controller, because nothing in this class resets it.
        if (firstShowTime == null) {
            long currentTime = SystemClock.uptimeMillis();
            LogUtils.logd("M_track", "记录广告位[" + cacheId + "], SessionId[" + sessionId + "]首次调用展示的时间：" + currentTime);
            firstShowTime = currentTime;
        } else {
            LogUtils.logd("M_track", "广告位[" + cacheId + "], SessionId[" + sessionId + "]多次调用展示，当前时间为："
                    + SystemClock.uptimeMillis() + "，首次调用时间为：" + firstShowTime);
        }
    }

    /**
     * 获取发生填充的广告组层级
     */
    private int getFillStgLevel(AbstractAdLoaderStratifyGroup adLoaderStratifyGroup) {
        // Walks the groups from the first waterfall group and returns the priority of the first
        // one that filled. For example, with priorities 1, 2 and 3 where only the third loaded,
        // the result is 3.
        LogUtils.logv("M_track", "getFillStgLevel " );
        if (adLoaderStratifyGroup == null) {
            LogUtils.logv("M_track", "getFillStgLevel adLoaderStratifyGroup == null" );
            return -1;
        }

        AbstractAdLoaderStratifyGroup firstWaterfallGroup;
        // A bidding group at priority 0 sits in front of the waterfall, so the walk starts from
        // the group after it.
        if (adLoaderStratifyGroup.getPriorityS() == 0 && adLoaderStratifyGroup instanceof BiddingStratifyGroup) {
            firstWaterfallGroup = ((BiddingStratifyGroup) adLoaderStratifyGroup).getNextGroup();
        } else {
            firstWaterfallGroup = adLoaderStratifyGroup;
        }

        if (firstWaterfallGroup == null) {
            LogUtils.logv("M_track", "getFillStgLevel firstWaterfallGroup == null" );
            return -2;
        }

        // A cache group at the start means the ad came straight from cache, which is counted as no
        // fill (-1).
        if (firstWaterfallGroup instanceof CacheStratifyGroup) {
            LogUtils.logv("M_track", "直接使用缓存的情况，不算填充");
            return -1;
        }

        // 从当前adLoaderStratifyGroup（广告策略）开始检查
        AbstractAdLoaderStratifyGroup currentLevel = firstWaterfallGroup;
        // 检查广告配置
        do {
            LogUtils.logv("M_track", "check adConfigs level : " + currentLevel.getPriorityS());
            // A timeout fill is checked before load success, so it takes precedence within the
            // same group.
            if (currentLevel.hasWaterfallTimeoutFill()) {
                int level = currentLevel.getPriorityS();
                LogUtils.logv("M_track", "getFillStgLevel timeout fill level : " + level);
                return level;
            }
            boolean isOverAllGroup = currentLevel.getNextAdLoaderStratifyGroup() == null;
            boolean useCacheFill = currentLevel.isFillFailAndGetFromCachePool();
            // If the last group failed and the ad came from the cache pool, the loop breaks and
            // the method returns -1 as no fill.
            if (isOverAllGroup && useCacheFill) {
                LogUtils.logv("M_track", "getFillStgLevel 搜索到最后一层自身加载失败，由缓存池捞到广告，这里算按无填充来埋点");
                break;
            }

            if (currentLevel.isLoadSucceed()) {
                int level = currentLevel.getPriorityS();
                LogUtils.logv("M_track", "getFillStgLevel isLoadDone level : " + level);
                return level;
            }
        } while ((currentLevel = currentLevel.getNextAdLoaderStratifyGroup()) != null);

        // 没有任何一层发生填充
        return -1;
    }

    /**
     * 获取正在请求的广告组的优先级
     *
     * @param adLoaderStratifyGroup 当前广告策略
     * @return 正在请求的广告组的优先级；没有广告策略时返回-1，已结束请求时返回-2
     */
    public final int getRequestingStgLevel(AbstractAdLoaderStratifyGroup adLoaderStratifyGroup) {
        // Returns -1 for no group, -2 when requesting has ended or no waterfall group exists, 0
        // for an empty loader list in multi-channel or bid-strategy mode, the loading group's
        // priority, or in multi-channel mode the loading loader's ecpm index.
        LogUtils.logv("M_track", "getRequestingStgLevel " );
        if (adLoaderStratifyGroup == null) {
            LogUtils.logv("M_track", "getRequestingStgLevel adLoaderStratifyGroup == null" );
            return -1;
        }

        AbstractAdLoaderStratifyGroup firstWaterfallGroup;
        if (adLoaderStratifyGroup.getPriorityS() == 0 && adLoaderStratifyGroup instanceof BiddingStratifyGroup) {
            firstWaterfallGroup = ((BiddingStratifyGroup) adLoaderStratifyGroup).getNextGroup();
        } else {
            firstWaterfallGroup = adLoaderStratifyGroup;
        }

        if (firstWaterfallGroup == null) {
            LogUtils.logv("M_track", "getRequestingStgLevel firstWaterfallGroup == null" );
            return -2;
        }

        // 从当前adLoaderStratifyGroup（广告策略）开始检查
        AbstractAdLoaderStratifyGroup currentLevel = firstWaterfallGroup;
        // 检查广告配置
        do {
            LogUtils.logv("M_track", "check adConfigs level : " + currentLevel.getPriorityS());
            boolean isLoadDone = currentLevel.isLoadSucceed();
            boolean timeout = currentLevel.isGroupTimeout();

            // A succeeded group means nothing is still requesting, so the method returns -2 rather
            // than that group's level.
            if (isLoadDone) {
                int level = currentLevel.getPriorityS();
                LogUtils.logv("M_track", "getRequestingStgLevel isLoadDone level : " + level);
                return -2;
            }

            // A timed-out group that has a next group is skipped and the walk goes on.
            if (timeout) {
                boolean isOverAllGroup = currentLevel.getNextAdLoaderStratifyGroup() == null;
                if (isOverAllGroup) {
                    LogUtils.logd("M_track", "timeout and no next group, finish!");
                    return -2;
                }
            } else {
                // 判断currentLevel的所有AdLoader
                boolean hasLoading = !currentLevel.allAdLoaderParentHasProcess();
                // Multi-channel mode is checked on the starting group here, but on the current
                // group in the loading branch below.
                if (currentLevel.adLoadersIsEmpty() && (adLoaderStratifyGroup.isMultiChannelMode() || currentLevel instanceof BidStrategyLoader)) {
                    LogUtils.logv("M_track", "getRequestingStgLevel channel mode : 0" );
                    return 0;
                }
                if (hasLoading) {
                    if (!currentLevel.isMultiChannelMode()) {
                        int level = currentLevel.getPriorityS();
                        LogUtils.logv("M_track", "getRequestingStgLevel isLoading level : " + level);
                        return level;
                    } else {
                        // 多渠道模式，取当前加载中的广告渠道组别最高的一项
                        AdLoader curAdLoader = currentLevel.getCurrentLoadingHighestAdLoader();
                        int level = curAdLoader != null ? curAdLoader.getEcpmIndex() : -2;
                        LogUtils.logv("M_track", "getRequestingStgLevel loading ecpmIndex : " + level);
                        return level;
                    }
                }
                // A group that is neither timed out nor loading, with no next group, ends the walk
                // as finished.
                if (currentLevel.getNextAdLoaderStratifyGroup() == null) {
                    LogUtils.logd("M_track", "No next group, finish!");
                    return -2;
                }
            }
        } while ((currentLevel = currentLevel.getNextAdLoaderStratifyGroup()) != null);

        // 所有广告组都已结束请求
        return -2;
    }

    /**
     * 调用者打开M_Track功能
     */
    public final void ensureMTrackEnabled(int type, String scene) {
        // Does nothing when the SDK params are null or the SDK is not initialised; otherwise it
        // turns on the SDK-wide M_track flag.
        YGSdkParams params = YGSdk.getParams();
        if (params == null || !YGSdk.hasSdkInit()) return;
        params.setEnableMTrack(true);
        // Only type 1 with no session id yet triggers M_prepare.
        if (type == 1 && TextUtils.isEmpty(statBean.getSessionId())) {
            trackMPrepare(scene);
        }
    }

    /**
     * 标记有广告配置
     */
    public void markHasAdConfig() {
        // Status 1 and 2 come from config checks; trackMGet later overwrites them with 3 or 4 once
        // loading has finished.
        statBean.setAdConfigStatus(1);
    }

    /**
     * 标记无广告配置
     */
    public void markNoAdConfig() {
        statBean.setAdConfigStatus(2);
    }

}
