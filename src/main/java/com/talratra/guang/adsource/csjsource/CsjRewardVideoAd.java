/*
 * Loads and shows a rewarded video ad through the openadsdk as one ad source loader.
 * loadAfterInitNormalOrS2S requests the ad with the base class slot. On load it stores the ad,
 * builds rewardInteractionListener and reports onAdLoaded; doShow binds that listener again,
 * starts an AdActionControl monitor under monitorId and shows the video. The listener stops that
 * monitor on show or video error and records show and click statistics in mStatisticsAdBean. It
 * maps close, completion, skip and reward callbacks onto adListener, with rewardGranted making
 * sure success is reported at most once per instance. notifyShowFailed picks the richer
 * IAdListener2 callback when the listener supports it.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.controller.VideoAdFloatController;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.manager.AdActionControl;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.bean.ErrorInfo;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 穿山甲激励视频广告
 */
public class CsjRewardVideoAd extends CsjBaseLoader {

    /**
     * Set in onRewardVideoAdLoad; doShow does nothing while it is null.
     */
    public TTRewardVideoAd rewardVideoAd;

    /** 互动监听器，供 {@link #doShow} 再次设置 */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /** 激励成功只回调一次 */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * Key for the monitor that doShow starts and that onAdShow or onVideoError stops; it includes
     * hashCode so each instance gets its own key.
     */
    public String monitorId;
    /**
     * Activity name prefixes passed to the monitor together with monitorId.
     */
    public ArrayList<String> stubActivityNames;

    public CsjRewardVideoAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
            IAdListener adListener, YGAdHolderParams params, String token) {
        super(context, adSource, configItem, adListener, params, token);
        // For example, position type 3 and hash code 12345 give "CSJ312345".
        monitorId = "CSJ" + configItem.getAdPositionType() + hashCode();
        stubActivityNames = new ArrayList<>();
        stubActivityNames.add("com.bytedance.sdk.openadsdk.stub.activity.");
    }

    @Override
    public void doShow(Activity activity) {
        // Both the loaded ad and an activity are required; without them the call does nothing and
        // no monitor is started.
        if (rewardVideoAd != null && activity != null) {
            // 每次 show 前再次设置互动监听器
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // The monitor starts before showRewardVideoAd, so onAdShow can stop it and read
            // whether the show happened while it was watching.
            AdActionControl.getInstance().startMonitor(monitorId, stubActivityNames);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public Object getAdvertisersInformation() {
        return searchAdvertiserInfo(rewardVideoAd);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        TTAdNative adNative = createTTAdNative();
        // Built with the same buildAdSlot call as getBiddingToken2, so the bidding token and the
        // load match.
        AdSlot adSlot = buildAdSlot();

        TTAdNative.RewardVideoAdListener rewardVideoAdListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Here loadNext runs before the failure is recorded.
                LogUtils.loge(AD_LOG_TAG,CsjRewardVideoAd.this.getClass().getSimpleName() + " CSJLoader onError,sceneAdId:"
                        + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                // 加载失败，加载下一个
                loadNext();
                loadFailStat(code + "-" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogUtils.logi(AD_LOG_TAG,CsjRewardVideoAd.this.getClass().getSimpleName() + " CSJLoader onRewardVideoAdLoad,sceneAdId:"
                        + sceneAdId + ",position:" + positionId);
                // Request ids are saved as soon as the ad arrives, before any interaction callback
                // can fire.
                rewardVideoAd = ttRewardVideoAd;
                saveRequestIds(rewardVideoAd.getMediaExtraInfo());
                // 设置下载监听
                rewardVideoAd.setDownloadListener(new CsjDownloadListener());
                // 创建互动监听器并保存到成员变量，供每次 show 前再次设置
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG,"CSJLoader onAdShow,sceneAdId:" + sceneAdId + ",position:"
                                + positionId);
                        // stopMonitor's result is recorded as whether the show came with a view.
                        // saveResuourceId under the "CSJ" key reports whether this request id
                        // counts as the same resource, and that is stored as well.
                        boolean isShowWithView = AdActionControl.getInstance().stopMonitor(monitorId);
                        mStatisticsAdBean.setIsShowWithView(isShowWithView);
                        boolean isSameResource = AdActionControl.getInstance().saveResuourceId("CSJ",
                                mStatisticsAdBean.getCsjRequestId());
                        mStatisticsAdBean.setIsSameResource(isSameResource);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // 显示广告时，显示TIP
                        VideoAdFloatController.getIns(application).showTip(params != null ? params.getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG,"CSJLoader onAdVideoBarClick");
                        if (adListener != null) {
                            // The click-same flag is recorded only when there is a listener to
                            // notify.
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG,CsjRewardVideoAd.this.getClass().getSimpleName() + " CSJLoader onAdClose");
                        // adClose回调时，认为是完成观看回调
                        if (adListener != null) {
                            // Every close is treated as a finished view, so onRewardFinish is
                            // always sent before onAdClosed, including after a skip.
                            adListener.onRewardFinish();
                            mStatisticsAdBean.setIsCilckSame(AdActionControl.getInstance().isClickSame());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG,CsjRewardVideoAd.this.getClass().getSimpleName() + " CSJLoader onVideoComplete");
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // 视频播放完毕，隐藏TIP
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onVideoError() {
                        // The monitor is stopped here as well, since onAdShow may not run when
                        // playback fails.
                        AdActionControl.getInstance().stopMonitor(monitorId);
                        LogUtils.logi(AD_LOG_TAG,CsjRewardVideoAd.this.getClass().getSimpleName() + " CSJLoader onVideoError sceneAdId:"
                                + sceneAdId + ",position:" + positionId);
                        VideoAdFloatController.getIns(application).hideTip();
                        // The ad counts as expired when the current time has passed its expiration
                        // timestamp. The stat then gets the suffix " 广告过期"; notifyShowFailed gets
                        // the same message either way.
                        boolean isExpired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();
                        showFailStat("500-穿山甲激励视频：onVideoError" + (isExpired ? " 广告过期" : ""));
                        // The code -500 sent to the listener matches the "500" prefix in the stat
                        // message.
                        notifyShowFailed(CsjRewardVideoAd.this, -500, "穿山甲激励视频：onVideoError");
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Bundle getters return 0, 0f or null when a key is absent, so missing
                        // details show up as zero or null in the log.
                        int errCode = extraInfo.getInt("reward_extra_key_error_code");
                        String errMsg = extraInfo.getString("reward_extra_key_error_msg");
                        String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                        int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                        float rewardPercent = extraInfo.getFloat("reward_extra_key_reward_propose");
                        LogUtils.logi(AD_LOG_TAG,"Callback --> rewardVideoAd has onRewardArrived \n"
                                + "奖励是否有效：" + isRewardValid + "\n"
                                + "奖励类型：" + rewardType + "\n"
                                + "奖励名称：" + rewardName + "\n"
                                + "奖励数量：" + rewardAmount + "\n"
                                + "建议奖励百分比：" + rewardPercent);
                        if (!isRewardValid) {
                            LogUtils.logw(AD_LOG_TAG,"发送奖励失败 code：" + errCode + "\n msg：" + errMsg);
                            // An invalid reward is reported only to listeners that implement
                            // IAdListener2; plain IAdListener receives nothing.
                            if (adListener instanceof IAdListener2) {
                                ((IAdListener2) adListener).onStimulateFail(new ErrorInfo(errCode, errMsg));
                            }
                        } else {
                            // 校验有效，回调激励
                            if (rewardType == 0) {
                                // Both branches end the same way; rewardType only changes the log.
                                // compareAndSet on rewardGranted lets just one onStimulateSuccess
                                // through per instance, since the flag is never reset.
                                LogUtils.logd(AD_LOG_TAG,"普通奖励发放，name:" +
                                        rewardName + "\namount:" + rewardAmount);
                                if (adListener != null && rewardGranted.compareAndSet(false, true)) {
                                    adListener.onStimulateSuccess();
                                }
                            } else {
                                if (adListener != null && rewardGranted.compareAndSet(false, true)) {
                                    adListener.onStimulateSuccess();
                                }
                            }
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                            int errorCode, String errorMsg) {
                        // This deprecated callback only logs; rewards are handled in
                        // onRewardArrived.
                        LogUtils.logd(AD_LOG_TAG,"CSJLoader onRewardVerify " + rewardVerify);
                    }
                };
                // 首次设置互动监听器
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                // 加载成功，回调外层
                if (adListener != null) {
                    // Loaded is reported when the ad object arrives; the caching callbacks below
                    // do nothing.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }
        };
        adNative.loadRewardVideoAd(adSlot, rewardVideoAdListener);
    }

    @Override
    public String getBiddingToken2() {
        // Same slot as the load, passed to the SDK's token call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    /**
     * Static helper used by onVideoError. An IAdListener2 gets the code and message in an
     * ErrorInfo, a plain IAdListener gets the no-argument callback, and a null listener gets
     * nothing.
     */
    public static void notifyShowFailed(CsjRewardVideoAd adLoaderBase, int errorCode, String errorMsg) {
        IAdListener adListener = adLoaderBase.adListener;
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(errorCode, errorMsg));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    public boolean isVideo() {
        // Always true, marking this loader as a video source.
        return true;
    }
}
