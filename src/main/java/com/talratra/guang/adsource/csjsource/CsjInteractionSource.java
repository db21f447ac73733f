/*
 * Loads and shows a TTAdSdk full-screen video ad that the ad core treats as an INTERACTION source
 * with isVideo false. loadAfterInitNormalOrS2S requests the ad with the inherited buildAdSlot. On
 * success it stores the ad, saves its request ids and builds an interaction listener that forwards
 * show, click, skip, complete and close events to the shared adListener, then reports onAdLoaded.
 * On error it calls loadNext and loadFailStat instead. doShow works only after a successful load,
 * because it needs both fullScreenVideoAd and interactionListener, and the static accessors give
 * the anonymous callbacks their view of the inherited fields.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.controller.VideoAdFloatController;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.base.utils.log.LogUtils;

public class CsjInteractionSource extends CsjBaseLoader {

    public CsjInteractionSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, YGAdHolderParams params, String bidId) {
        super(context, source, positionConfig, adListener, params,bidId);
    }

    /**
     * Set only by the load callback, so it stays null until a load succeeds and becomes null again
     * after destroy; in either case doShow does nothing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built in the same callback that sets fullScreenVideoAd, so after a successful load both are
     * non-null together; doShow attaches it again on every show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    public void destroy() {
        // The base cleanup runs first, then only this reference to the ad is dropped; no method is
        // called on the ad object itself.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        // Returns silently when no ad has loaded or no Activity is given, so the caller gets
        // neither an error nor a listener event for that case.
        if (fullScreenVideoAd != null && null != activity) {
            fullScreenVideoAd.setDownloadListener(new CsjDownloadListener());
            // The download and interaction listeners are set again here even though the load
            // callback already set them, so the ad always reports to this instance's current
            // listener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public Object getAdvertisersInformation() {
        // Passes the loaded ad to the inherited searchAdvertiserInfo; before a successful load
        // that argument is null.
        return searchAdvertiserInfo(fullScreenVideoAd);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // Uses the inherited buildAdSlot, unlike the reward source, which builds its own slot; the
        // result arrives through the listener below, not as a return value.
        createTTAdNative().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(getLogTagOnError(CsjInteractionSource.this), this.toString() + " CSJLoader onError," + "sceneAdId:" + getSceneAdIdOnError(CsjInteractionSource.this) + "," + "position:" + getPositionIdOnError(CsjInteractionSource.this) + ","
                        + "code: " + code + ", " + "message: " + message);
                // The error path calls loadNext first and then loadFailStat with code and message
                // joined by a dash, so code 5 with message abc gives "5-abc".
                advanceLoad(CsjInteractionSource.this);
                reportLoadFail(CsjInteractionSource.this, code + "-" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(getLogTagOnLoad(CsjInteractionSource.this), this.toString() + " CSJLoader onFullScreenVideoAdLoad" + " sceneAdId:" + getSceneAdIdOnLoad(CsjInteractionSource.this) + "," + "position:" + getPositionIdOnLoad(CsjInteractionSource.this));
                // The ad is stored in the field first, because saveRequestIds and the listener
                // setup below reach the new ad through the field rather than the parameter.
                CsjInteractionSource.this.fullScreenVideoAd = ad;
                saveRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                CsjInteractionSource.this.fullScreenVideoAd.setDownloadListener(new CsjDownloadListener());
                // Every event below is guarded by a null check on adListener; the check and the
                // call go through different accessors, but both read the same field.
                CsjInteractionSource.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    /**
                     * 插全屏广告关闭事件
                     */
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(getLogTagOnClose(CsjInteractionSource.this), "CSJLoader onAdClose");
                        if (getAdListenerOnCloseCheck(CsjInteractionSource.this) != null) {
                            // Inside one null check, onRewardFinish is reported before onAdClosed,
                            // so a listener sees the reward end before the close.
                            getAdListenerOnReward(CsjInteractionSource.this).onRewardFinish();
                            getAdListenerOnClosed(CsjInteractionSource.this).onAdClosed();
                        }
                    }

                    /**
                     * 插全屏广告展示事件
                     */
                    @Override
                    public void onAdShow() {
                        LogUtils.logi(getLogTagOnShow(CsjInteractionSource.this), "CSJLoader onAdShow" + " sceneAdId:" + getSceneAdIdOnShow(CsjInteractionSource.this) + "," + "position:" + getPositionIdOnShow(CsjInteractionSource.this));
                        if (getAdListenerOnShowCheck(CsjInteractionSource.this) != null) {
                            getAdListenerOnShow(CsjInteractionSource.this).onAdShowed();
                        }
                        //show float window tip
                        VideoAdFloatController.getIns(getApplicationOnShow(CsjInteractionSource.this)).showTip(getParamsOnShow(CsjInteractionSource.this) != null ? getParamsForTips(CsjInteractionSource.this).getVideoTips() : "");
                    }

                    /**
                     * 插全屏广告的点击事件
                     */
                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(getLogTagOnBarClick(CsjInteractionSource.this), "CSJLoader onAdVideoBarClick");
                        if (getAdListenerOnBarClickCheck(CsjInteractionSource.this) != null) {
                            getAdListenerOnClick(CsjInteractionSource.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(getLogTagOnSkip(CsjInteractionSource.this), "CSJLoader onSkippedVideo");
                        if (getAdListenerOnSkipCheck(CsjInteractionSource.this) != null) {
                            getAdListenerOnSkip(CsjInteractionSource.this).onSkippedVideo();
                        }
                    }

                    /**
                     * 插全屏广告播放完成事件
                     */
                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(getLogTagOnComplete(CsjInteractionSource.this), "CSJLoader onVideoComplete");
                        if (getAdListenerOnVideoCheck(CsjInteractionSource.this) != null) {
                            getAdListenerOnVideoFinish(CsjInteractionSource.this).onVideoFinish();
                        }
                        //hide float window tip
                        VideoAdFloatController.getIns(getApplicationOnComplete(CsjInteractionSource.this)).hideTip();
                    }
                };
                // The listener is attached before onAdLoaded fires, so a show that starts from
                // inside onAdLoaded already has it.
                CsjInteractionSource.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getAdListenerOnLoad(CsjInteractionSource.this) != null) {
                    getAdListenerOnLoaded(CsjInteractionSource.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only this no-argument cached callback logs; the overload below that takes the ad
                // is empty.
                LogUtils.logi(getLogTagOnCached(CsjInteractionSource.this), this.toString() + " CSJLoader onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * Each static accessor from here down returns one inherited field of the given instance or
     * forwards one call to it, and the anonymous callbacks above use them. Several share a target:
     * getAdListenerOnLoad and getAdListenerOnLoaded, for example, both return adListener.
     */
    public static IAdListener getAdListenerOnLoad(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static IAdListener getAdListenerOnLoaded(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static String getLogTagOnCached(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static String getLogTagOnLoad(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static String getSceneAdIdOnLoad(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.sceneAdId;
    }

    public static String getPositionIdOnLoad(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.positionId;
    }

    public static String getLogTagOnError(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static String getSceneAdIdOnError(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.sceneAdId;
    }

    public static String getLogTagOnShow(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static String getSceneAdIdOnShow(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.sceneAdId;
    }

    public static String getPositionIdOnShow(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.positionId;
    }

    public static IAdListener getAdListenerOnShowCheck(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static IAdListener getAdListenerOnShow(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static YGAdHolderParams getParamsOnShow(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.params;
    }

    public static YGAdHolderParams getParamsForTips(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.params;
    }

    public static Application getApplicationOnShow(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.application;
    }

    public static String getLogTagOnBarClick(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnBarClickCheck(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static String getPositionIdOnError(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.positionId;
    }

    public static IAdListener getAdListenerOnClick(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static String getLogTagOnClose(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnCloseCheck(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static IAdListener getAdListenerOnReward(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static IAdListener getAdListenerOnClosed(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static String getLogTagOnComplete(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnVideoCheck(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static IAdListener getAdListenerOnVideoFinish(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static Application getApplicationOnComplete(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.application;
    }

    public static String getLogTagOnSkip(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnSkipCheck(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    public static IAdListener getAdListenerOnSkip(CsjInteractionSource csjInteractionSource) {
        return csjInteractionSource.adListener;
    }

    /**
     * Called only from the load error path; it forwards to loadNext.
     */
    public static void advanceLoad(CsjInteractionSource csjInteractionSource) {
        csjInteractionSource.loadNext();
    }

    /**
     * Receives the combined "code-message" text and hands it to loadFailStat.
     */
    public static void reportLoadFail(CsjInteractionSource csjInteractionSource, String str) {
        csjInteractionSource.loadFailStat(str);
    }

    @Override
    public String getBiddingToken2() {
        // Builds a fresh slot from the base buildAdSlot for the token. The reward source passes
        // the same boolean and number, while the native source passes false and 1.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(),true,8);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // INTERACTION, together with isVideo returning false, is what separates this class from
        // the otherwise matching reward source.
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isVideo() {
        return false;
    }
}
