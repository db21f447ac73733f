/*
 * Packs many unrelated deferred jobs into one Runnable. Each constructor stores its argument as an
 * untyped payload together with a type number, and run() switches on that number to cast the
 * payload back and do the job. The jobs include logging config, persisting strategy IDs, show
 * counts and bid records to MMKV, and starting ad loads through the ad SDK's load manager. Others
 * report identifier timeouts and resume SDK init, device activation, bidding timeouts or
 * bottom-pool scans. Both fields are final and set only as a pair, so the cast in run() always
 * matches the constructor used.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.kwad.sdk.api.KsAdSDK;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.OaidHelper;
import com.talratra.guang.adcore.ad.controller.AutoStrategyCacheManager;
import com.talratra.guang.adcore.ad.data.AutoStrategyConfig;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.ad.loader.BottomAdPoolLoader;
import com.talratra.guang.adcore.ad.loader.BiddingStratifyGroup;
import com.talratra.guang.adcore.ad.loader.cache.AdConfigCache;
import com.talratra.guang.adcore.ad.loader.cache.AutoStrategyConfigStore;
import com.talratra.guang.adcore.ad.loader.config.GlobalConfigBean;
import com.talratra.guang.adcore.core.MTrackController;
import com.talratra.guang.adcore.core.YGAdHolder;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.core.YGSdkParams;
import com.talratra.guang.adcore.core.managers.BidRecordManager;
import com.talratra.guang.base.utils.MMKVUtils;
import com.talratra.guang.adsource.kuaishousource.DrawLoader;
import com.talratra.guang.adsource.kuaishousource.FullScreenLoader;
import com.talratra.guang.adsource.kuaishousource.FullScreenVideoLoader;
import com.talratra.guang.adsource.kuaishousource.InterstitialLoader;
import com.talratra.guang.adsource.kuaishousource.NativeLoader;
import com.talratra.guang.adsource.kuaishousource.RewardVideoLoader;
import com.talratra.guang.adsource.kuaishousource.SplashLoader;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.base.utils.MiitHelper;
import com.talratra.guang.base.utils.log.LogUtils;
import com.talratra.guang.deviceActivate.DeviceActivateManagement;
import com.talratra.guang.heartbeat.HeartbeatScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 实现一个能够执行多种任务的工具类
 */
public final class MultiTypeTask implements Runnable {
    /**
     * Each constructor sets a distinct value from 0 to 21, and every one of those values has a
     * case in run().
     */
    public final int taskType;

    /**
     * Cast in run() to the type its constructor accepted. Only the type 5 branch tests it for null
     * before use.
     */
    public final Object payload;

    /**
     * Type 0 is log-only: run() serialises this bean for a debug message and stores nothing.
     */
    public MultiTypeTask(GlobalConfigBean bean) {
        taskType = 0;
        payload = bean;
    }

    public MultiTypeTask(BottomAdPoolLoader loader) {
        taskType = 1;
        payload = loader;
    }

    public MultiTypeTask(AdConfigCache.TypeShowCount bean) {
        taskType = 2;
        payload = bean;
    }

    public MultiTypeTask(AdConfigCache.SourcesShowCount bean) {
        taskType = 3;
        payload = bean;
    }

    public MultiTypeTask(AdConfigCache.PositionShowCount bean) {
        taskType = 4;
        payload = bean;
    }

    public MultiTypeTask(AutoStrategyConfig bean) {
        taskType = 5;
        payload = bean;
    }

    /**
     * Type 6 is a bidding-layer timeout. run() works on the strategy group held by this task
     * rather than on the task itself.
     */
    public MultiTypeTask(AdLoadFailTask task) {
        taskType = 6;
        payload = task;
    }

    public MultiTypeTask(YGAdHolder.ShowTrackTask wrapper) {
        taskType = 7;
        payload = wrapper;
    }

    public MultiTypeTask(YGAdHolder.ConfigResultListener bean) {
        taskType = 8;
        payload = bean;
    }

    /**
     * Type 9 runs the SDK start-up steps. The application is used only to preload the device ID.
     */
    public MultiTypeTask(Application bean) {
        taskType = 9;
        payload = bean;
    }

    public MultiTypeTask(BidRecordManager bean) {
        taskType = 10;
        payload = bean;
    }

    public MultiTypeTask(RewardVideoLoader bean) {
        taskType = 11;
        payload = bean;
    }

    public MultiTypeTask(FullScreenLoader bean) {
        taskType = 12;
        payload = bean;
    }

    public MultiTypeTask(FullScreenVideoLoader bean) {
        taskType = 13;
        payload = bean;
    }

    public MultiTypeTask(NativeLoader bean) {
        taskType = 14;
        payload = bean;
    }

    public MultiTypeTask(DrawLoader bean) {
        taskType = 15;
        payload = bean;
    }

    public MultiTypeTask(SplashLoader bean) {
        taskType = 16;
        payload = bean;
    }

    public MultiTypeTask(InterstitialLoader bean) {
        taskType = 17;
        payload = bean;
    }

    public MultiTypeTask(BaseActivity bean) {
        taskType = 18;
        payload = bean;
    }

    public MultiTypeTask(MiitHelper bean) {
        taskType = 19;
        payload = bean;
    }

    public MultiTypeTask(DeviceActivateManagement bean) {
        taskType = 20;
        payload = bean;
    }

    /**
     * Types 19 and 21 are identifier-fetch timeouts and share the same report-then-clear handling.
     */
    public MultiTypeTask(OaidHelper bean) {
        taskType = 21;
        payload = bean;
    }

    @Override
    public final void run() {
        // Every case returns straight after its work, so no case falls through and the order of
        // the cases has no effect.
        switch (taskType) {
            case 0:
                LogUtils.logd("ygsdk_NET_REQUEST", "全局接口 Protobuf bean 转 原始Bean : " + JSON.toJSONString((GlobalConfigBean) payload));
                return;

            case 5:
                String cacheKey5 = AutoStrategyConfigStore.configKey;
                AutoStrategyConfig autoStrategyConfig5 = (AutoStrategyConfig) payload;
                // A null config returns before anything in storage is touched.
                if (autoStrategyConfig5 == null) {
                    return;
                }
                MMKV mmkvWithID5 = MMKVUtils.mmkvWithID("CONFIG_AUTO_STRATEGY_CONFIG");
                // The older stored config entry is removed on every save, before the new ID list
                // is written.
                mmkvWithID5.remove("CONFIG_AUTO_STRATEGY_CONFIG_V3");
                StringBuilder strategyStringBuider = new StringBuilder();
                // Both strategy lists are merged, v1 first and then v2. Either list may be null,
                // in which case it is skipped.
                List<AutoStrategyConfig.AutoStrategyConfigTables> mAutoLocalStrategies = new ArrayList<>();
                if (autoStrategyConfig5.getAutoStrategies() != null) {
                    mAutoLocalStrategies.addAll(autoStrategyConfig5.getAutoStrategies());
                }
                if (autoStrategyConfig5.getAutoV2Strategies() != null) {
                    mAutoLocalStrategies.addAll(autoStrategyConfig5.getAutoV2Strategies());
                }
                try {
                    // Builds a comma-separated ID list with no trailing comma. For example, IDs
                    // 11, 12 and 30 give "11,12,30", and an empty merge gives an empty string.
                    for (int i = 0; i < mAutoLocalStrategies.size(); i++) {
                        strategyStringBuider.append(mAutoLocalStrategies.get(i).getAutoStrategyId());
                        if (i != mAutoLocalStrategies.size() - 1) {
                            strategyStringBuider.append(",");
                        }
                    }
                    String newValue = strategyStringBuider.toString();
                    // The previous list is read before it is overwritten, so the two lists can be
                    // compared below.
                    String oldValue = mmkvWithID5.decodeString("CONFIG_AUTO_STRATEGY_CONFIG_V4_KEY_ID");
                    mmkvWithID5.encode("CONFIG_AUTO_STRATEGY_CONFIG_V4_KEY_ID", newValue);
                    mmkvWithID5.encode("CONFIG_AUTO_STRATEGY_CONFIG_LOCAL_TIME", System.currentTimeMillis());
                    // When no old list exists or it is empty, nothing is pruned.
                    if (!TextUtils.isEmpty(oldValue)) {
                        String[] oldValues = oldValue.split(",");
                        String[] newValues = newValue.split(",");
                        // Each old ID missing from the new list has its own MMKV entry and its
                        // cache file removed. For example, old "11,12" and new "12,30" removes
                        // only 11. The match uses exact string equality.
                        for (String val : oldValues) {
                            boolean hasVal = false;
                            for (String strategyId : newValues) {
                                if (val.equals(strategyId)) {
                                    hasVal = true;
                                    break;
                                }
                            }
                            if (!hasVal) {
                                mmkvWithID5.remove(val);
                                AutoStrategyCacheManager cacheManager = AutoStrategyCacheManager.getInstance();
                                cacheManager.deleteFile(cacheManager.getCacheFile(val));
                            }
                        }

                    }
                    LogUtils.logd("ygsdk_AUTO_STG", "保存自动策略配置完成,存储全部ID: " + newValue);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.logw("ygsdk_AUTO_STG", "保存自动策略配置失败：" + e);
                }

                return;
            case 21:
                OaidHelper oaidHelper = (OaidHelper) payload;
                // This branch reports a timeout as error code 500 and then nulls the callback. A
                // second run of this branch therefore reports nothing.
                if (oaidHelper.callback != null) {
                    oaidHelper.callback.OnError(500);
                    LogUtils.loge(null, "获取OAID超时");
                    oaidHelper.callback = null;
                }
                return;

            case 20:
                DeviceActivateManagement deviceActivateManagement = (DeviceActivateManagement) payload;
                // The scheduled flag is cleared before activation is retried, marking that this
                // pending delayed run has fired.
                deviceActivateManagement.delayedActivateScheduled = false;
                deviceActivateManagement.deviceActivate();
                return;

            case 19:
                MiitHelper miitHelper = (MiitHelper) payload;
                // Uses the same report-500-then-clear pattern as type 21, on the helper's updater
                // field.
                if (miitHelper.appIdsUpdater != null) {
                    miitHelper.appIdsUpdater.OnError(500);
                    LogUtils.loge(null, "获取OAID超时");
                    miitHelper.appIdsUpdater = null;
                }
                return;

            case 18:
                ((BaseActivity) payload).finish();
                return;

            case 17:
                InterstitialLoader interstitialLoader = (InterstitialLoader) payload;
                // Types 11 to 17 each build the loader's scene request and start the matching ad
                // SDK load. The listener passed in wraps the same loader, so load results come
                // back to it.
                KsAdSDK.getLoadManager().loadInterstitialAd(interstitialLoader.getSceneBuilder().build(), new InterstitialAdLoadListener(interstitialLoader));
                return;

            case 16:
                SplashLoader splashLoader = (SplashLoader) payload;
                KsAdSDK.getLoadManager().loadSplashScreenAd(splashLoader.getSceneBuilder().build(), new SplashAdLoadListener(splashLoader));
                return;

            case 15:
                DrawLoader drawLoader = (DrawLoader) payload;
                KsAdSDK.getLoadManager().loadDrawAd(drawLoader.getSceneBuilder().build(), new DrawAdLoadListener(drawLoader));
                return;

            case 14:
                NativeLoader nativeLoader = (NativeLoader) payload;
                KsAdSDK.getLoadManager().loadNativeAd(nativeLoader.getSceneBuilder().build(), new NativeAdLoadListener(nativeLoader));
                return;

            case 13:
                FullScreenVideoLoader fullScreenVideoLoader = (FullScreenVideoLoader) payload;
                KsAdSDK.getLoadManager().loadFullScreenVideoAd(fullScreenVideoLoader.getSceneBuilder().build(), new FullScreenVideoLoadListener(fullScreenVideoLoader));
                return;

            case 12:
                FullScreenLoader fullScreenLoader = (FullScreenLoader) payload;
                // The same full-screen video call and listener as the branch above.
                KsAdSDK.getLoadManager().loadFullScreenVideoAd(fullScreenLoader.getSceneBuilder().build(), new FullScreenVideoLoadListener(fullScreenLoader));
                return;

            case 11:
                RewardVideoLoader rewardLoader = (RewardVideoLoader) payload;
                KsAdSDK.getLoadManager().loadRewardVideoAd(rewardLoader.getSceneBuilder().build(), new RewardVideoLoadListener(rewardLoader));
                return;

            case 10:
                BidRecordManager bidRecordManager = (BidRecordManager) payload;
                // The whole record collection is serialised and overwrites the single stored key.
                // Each run therefore writes a full snapshot rather than appending.
                String jsonStr = JSON.toJSONString(bidRecordManager.bidRecords);
                LogUtils.logv("ygsdk_AD_LOAD_BID_RECORD", "RECORD: currentStr=" + jsonStr);
                bidRecordManager.mmkvStore.encode("KEY_BID_RECORD", jsonStr);
                return;

            case 9:
                Application mApp9 = (Application) payload;
                YGSdkParams params = YGSdk.sdkParams;
                // The OAID and IMEI fetches run only when SDK params exist and ask for them, and
                // initAfterParams also needs params. Heartbeat scheduling and the channel and
                // device-ID preloads run even when params are null.
                if (params != null && params.isNeedInitOaid()) {
                    YGSdk.autoGetOAID();
                }
                YGSdkParams params1 = YGSdk.sdkParams;
                if (params1 != null && params1.isNeedRequestIMEI()) {
                    YGSdk.autoGetIMEI();
                }
                if (YGSdk.sdkParams != null) {
                    YGSdk.initAfterParams();
                }
                HeartbeatScheduler.schedule();
                // 预加载渠道
                YGSdk.getCurChannel();
                // 预加载设备id
                YGSdk.getDeviceId(mApp9);
                return;

            case 8:
                YGAdHolder.ConfigResultListener configResultListener8 = (YGAdHolder.ConfigResultListener) payload;
                YGAdHolder holder8 = configResultListener8.holder;
                // Runs when config parsing yielded no loader. In high-ECPM fill mode, the unit
                // request event is uploaded first with the listener's session ID.
                if (holder8.isFillHighEcpmMode()) {
                    LogUtils.logi(holder8.adWorkerLog, "未加载广告源无大于缓存广告源ecpm");
                    configResultListener8.holder.uploadAdUnitRequestEvent(configResultListener8.sessionId);
                }
                // Failure is reported only if an ad listener is attached, and the message carries
                // the product and position IDs.
                if (holder8.adListenerProxy != null) {
                    holder8.adListenerProxy.onAdFailed("产品位ID：" + holder8.productId + "，物理位ID：" + holder8.positionId + "，广告配置解析获取loader为空");
                }
                return;

            case 7:
                YGAdHolder.ShowTrackTask holderWrapper = (YGAdHolder.ShowTrackTask) payload;
                YGAdHolder holder7 = holderWrapper.holder;
                MTrackController adTracker = holder7.adTracker;
                AdLoader ygAdLoader = holder7.getSucceedLoader();
                // Tracking is filled only when the stat bean has a track ID and the SDK enables
                // it. Otherwise only a debug line is logged.
                if (adTracker.statBean.getTrackId() != null && YGSdk.getParams().isEnableMTrack()) {
                    // ECPM values are copied only when a succeeded loader exists. The show is
                    // still marked successful without it.
                    if (ygAdLoader != null) {
                        adTracker.statBean.setAdEcpm(ygAdLoader.getStatisticsAdBean().getAdEcpm());
                        adTracker.statBean.setAdEcpmReveal(ygAdLoader.getStatisticsAdBean().getAdEcpmReveal());
                    }
                    adTracker.statBean.setShowSuccess(true);
                    adTracker.statBean.setErrorCode(0);
                    adTracker.statBean.setResponseCode(200);
                    adTracker.statBean.setErrorMessage("");
                    LogUtils.logd("M_track", "updateOnAdShow");
                    // The bean is marked as a successful show (error 0, response 200, empty
                    // message) before the show-timeout handling reads it.
                    adTracker.handleMShowTimeout(holder7);
                } else {
                    LogUtils.logd("M_track", "M_get/M_show 功能未启用，不上报trackMShow");
                }
                return;

            case 6:
                AdLoadFailTask adLoadFailTask6 = (AdLoadFailTask) payload;
                // Forcing fill mode happens before either callback is posted, so both paths run
                // with the group already in fill mode.
                adLoadFailTask6.strategyGroup.isForceFillMode = true;
                LogUtils.logi(adLoadFailTask6.strategyGroup.AD_LOG_TAG, adLoadFailTask6.strategyGroup.AD_STRATIFY_TAG + "加载失败，失败原因：竞价层超时 :" + adLoadFailTask6.strategyGroup.bestWaiting, adLoadFailTask6.strategyGroup.isWriteLog);
                // When all bid ads go to cache, success means a highest loaded loader exists, and
                // the fill callback follows. Otherwise, success means any loader has loaded, and
                // the compare callback follows. loadSucceed is set before each post, so the
                // callback sees this outcome.
                if (adLoadFailTask6.strategyGroup.isAllBidAdPutCacheEnable) {
                    adLoadFailTask6.strategyGroup.loadSucceed = adLoadFailTask6.strategyGroup.findHighestLoadedLoader() != null;
                    adLoadFailTask6.strategyGroup.postFillCallback();
                } else {
                    adLoadFailTask6.strategyGroup.loadSucceed = adLoadFailTask6.strategyGroup.hasLoadedLoader();
                    adLoadFailTask6.strategyGroup.postCompareCallback();
                }
                return;

            case 4:
                String cacheKey4 = AdConfigCache.CACHE_KEY_AD_RULE;
                // Types 2, 3 and 4 each write one show-count object as JSON under its own key in
                // the global config store. Any exception is swallowed without logging.
                try {
                    MMKV mmkvWithID4 = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
                    mmkvWithID4.encode("AD_POSITION_CURRENT_SHOW_COUNT",
                            JSON.toJSONString((AdConfigCache.PositionShowCount) payload));
                } catch (Exception e) {
                    return;
                }
                return;

            case 3:
                String cacheKey3 = AdConfigCache.CACHE_KEY_AD_RULE;
                // Stores source show counts under their own key, with the same silent failure
                // handling as type 4.
                try {
                    MMKV mmkvWithID3 = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
                    mmkvWithID3.encode("AD_SOURCES_SHOW_COUNT",
                            JSON.toJSONString((AdConfigCache.SourcesShowCount) payload));
                } catch (Exception e) {
                    return;
                }
                return;

            case 2:
                String cacheKey2 = AdConfigCache.CACHE_KEY_AD_RULE;
                // Stores type show counts under their own key, with the same silent failure
                // handling as type 4.
                try {
                    MMKV mmkvWithID2 = MMKVUtils.mmkvWithID("CONFIG_GLOBAL_CONFIG");
                    mmkvWithID2.encode("AD_TYPE_SHOW_COUNT",
                            JSON.toJSONString((AdConfigCache.TypeShowCount) payload));
                } catch (Exception e) {
                    return;
                }
                return;

            case 1:
                BottomAdPoolLoader adLoader1 = (BottomAdPoolLoader) payload;
                // The retry flag is cleared before the rescan, so it already reads false while
                // checkAndRefreshConfig runs.
                adLoader1.delayRetryScheduled = false;
                LogUtils.logd("ygsdk_AD_LOAD_BOTTOM_AD_POOL", "延时任务开始工作，开始扫描兜底池");
                adLoader1.checkAndRefreshConfig();
                return;

            // No constructor produces a type without a case, so this branch only completes the
            // switch.
            default:
                return;
        }
    }
}
