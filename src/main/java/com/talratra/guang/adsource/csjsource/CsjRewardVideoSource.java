/*
 * Loads and shows a TTAdSdk full-screen video ad that the ad core treats as a FULL_VIDEO source
 * with isVideo true. loadAfterInitNormalOrS2S requests the ad with its own buildAdSlot3. On
 * success it stores the ad and a newly built interaction listener and fires onAdLoaded; on error
 * it calls loadNext and loadFailStat. doShow needs that successful load first. The static
 * accessors expose the inherited fields to the anonymous callbacks, and destroy is inherited
 * unchanged from the base loader.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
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

public class CsjRewardVideoSource extends CsjBaseLoader {

    public CsjRewardVideoSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, YGAdHolderParams params,String bidId) {
        super(context, source, positionConfig, adListener, params,bidId);
    }

    /**
     * Null until onFullScreenVideoAdLoad assigns it; both doShow and getAdvertisersInformation
     * read it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created fresh on every successful load, replacing any listener left by an earlier load.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    @Override
    public void doShow(Activity activity) {
        // When either the ad or the Activity is missing, the method returns without showing
        // anything or notifying anyone.
        if (fullScreenVideoAd != null && null != activity) {
            fullScreenVideoAd.setDownloadListener(new CsjDownloadListener());
            // Attached again before each show, so the shown ad reports through the listener from
            // the latest load.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad with the GAME_GIFT_BONUS scene constant and no custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public Object getAdvertisersInformation() {
        return searchAdvertiserInfo(fullScreenVideoAd);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // buildAdSlot3 is also used for the bidding token, so the load request and the token
        // request describe the same slot.
        AdSlot adSlot = buildAdSlot3();
        createTTAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.loge(getLogTagOnError(CsjRewardVideoSource.this), this.toString() + " CSJLoader onError," + "sceneAdId:" + getSceneAdIdOnError(CsjRewardVideoSource.this) + "," + "position:" + getPositionIdOnError(CsjRewardVideoSource.this) + ","
                        + "code: " + code + ", " + "message: " + message);
                // loadNext runs before loadFailStat; the failure text joins code and message with
                // a dash, so 3 and x give "3-x".
                advanceLoad(CsjRewardVideoSource.this);
                reportLoadFail(CsjRewardVideoSource.this, code + "-" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.logi(getLogTagOnLoad(CsjRewardVideoSource.this), this.toString() + " CSJLoader onFullScreenVideoAdLoad" + " sceneAdId:" + getSceneAdIdOnLoad(CsjRewardVideoSource.this) + "," + "position:" + getPositionIdOnLoad(CsjRewardVideoSource.this));
                // Assigned first because the next lines reach the ad through the field rather than
                // the parameter.
                CsjRewardVideoSource.this.fullScreenVideoAd = ad;
                saveRequestIds(fullScreenVideoAd.getMediaExtraInfo());
                // A new CsjDownloadListener instance is set here, and another one is set in
                // doShow.
                CsjRewardVideoSource.this.fullScreenVideoAd.setDownloadListener(new CsjDownloadListener());
                CsjRewardVideoSource.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        LogUtils.logi(getLogTagOnClose(CsjRewardVideoSource.this), "CSJLoader onAdClose");
                        if (getAdListenerOnCloseCheck(CsjRewardVideoSource.this) != null) {
                            // Both calls go to the same adListener inside one null check, with the
                            // reward finish reported first and the close second.
                            getAdListenerOnReward(CsjRewardVideoSource.this).onRewardFinish();
                            getAdListenerOnClosed(CsjRewardVideoSource.this).onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(getLogTagOnShow(CsjRewardVideoSource.this), "CSJLoader onAdShow" + " sceneAdId:" + getSceneAdIdOnShow(CsjRewardVideoSource.this) + "," + "position:" + getPositionIdOnShow(CsjRewardVideoSource.this));
                        if (getAdListenerOnShowCheck(CsjRewardVideoSource.this) != null) {
                            getAdListenerOnShow(CsjRewardVideoSource.this).onAdShowed();
                        }
                        //show float window tip
                        VideoAdFloatController.getIns(getApplicationOnShow(CsjRewardVideoSource.this)).showTip(getParamsOnShow(CsjRewardVideoSource.this) != null ? getParamsForTips(CsjRewardVideoSource.this).getVideoTips() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(getLogTagOnBarClick(CsjRewardVideoSource.this), "CSJLoader onAdVideoBarClick");
                        if (getAdListenerOnBarClickCheck(CsjRewardVideoSource.this) != null) {
                            getAdListenerOnClick(CsjRewardVideoSource.this).onAdClicked();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(getLogTagOnSkip(CsjRewardVideoSource.this), "CSJLoader onSkippedVideo");
                        if (getAdListenerOnSkipCheck(CsjRewardVideoSource.this) != null) {
                            getAdListenerOnSkip(CsjRewardVideoSource.this).onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(getLogTagOnComplete(CsjRewardVideoSource.this), "CSJLoader onVideoComplete");
                        if (getAdListenerOnVideoCheck(CsjRewardVideoSource.this) != null) {
                            getAdListenerOnVideoFinish(CsjRewardVideoSource.this).onVideoFinish();
                        }
                        //hide float window tip
                        VideoAdFloatController.getIns(getApplicationOnComplete(CsjRewardVideoSource.this)).hideTip();
                    }
                };
                // Set before onAdLoaded, so a caller that reacts to onAdLoaded can show the ad
                // straight away.
                CsjRewardVideoSource.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getAdListenerOnLoad(CsjRewardVideoSource.this) != null) {
                    getAdListenerOnLoaded(CsjRewardVideoSource.this).onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Only this no-argument cached callback logs; the overload that takes the ad does
                // nothing.
                LogUtils.logi(getLogTagOnCached(CsjRewardVideoSource.this), this.toString() + " CSJLoader onFullScreenVideoCached");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
        });
    }

    /**
     * Each static accessor below returns one inherited field of the given instance or forwards one
     * call to it, for use by the anonymous callbacks. Pairs such as getAdListenerOnShowCheck and
     * getAdListenerOnShow read the same adListener field.
     */
    public static IAdListener getAdListenerOnLoad(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static IAdListener getAdListenerOnLoaded(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static String getLogTagOnCached(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static String getLogTagOnLoad(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static String getSceneAdIdOnLoad(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.sceneAdId;
    }

    public static String getPositionIdOnLoad(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.positionId;
    }

    public static String getLogTagOnError(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static String getSceneAdIdOnError(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.sceneAdId;
    }

    public static String getLogTagOnShow(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static String getSceneAdIdOnShow(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.sceneAdId;
    }

    public static String getPositionIdOnShow(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.positionId;
    }

    public static IAdListener getAdListenerOnShowCheck(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static IAdListener getAdListenerOnShow(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static YGAdHolderParams getParamsOnShow(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.params;
    }

    public static YGAdHolderParams getParamsForTips(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.params;
    }

    public static Application getApplicationOnShow(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.application;
    }

    public static String getLogTagOnBarClick(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnBarClickCheck(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static String getPositionIdOnError(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.positionId;
    }

    public static IAdListener getAdListenerOnClick(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static String getLogTagOnClose(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnCloseCheck(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static IAdListener getAdListenerOnReward(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static IAdListener getAdListenerOnClosed(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static String getLogTagOnComplete(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnVideoCheck(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static IAdListener getAdListenerOnVideoFinish(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static Application getApplicationOnComplete(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.application;
    }

    public static String getLogTagOnSkip(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOnSkipCheck(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    public static IAdListener getAdListenerOnSkip(CsjRewardVideoSource csjRewardVideoSource) {
        return csjRewardVideoSource.adListener;
    }

    /**
     * Called only from onError; it forwards to loadNext.
     */
    public static void advanceLoad(CsjRewardVideoSource csjRewardVideoSource) {
        csjRewardVideoSource.loadNext();
    }

    public static void reportLoadFail(CsjRewardVideoSource csjRewardVideoSource, String str) {
        csjRewardVideoSource.loadFailStat(str);
    }

    @Override
    public String getBiddingToken2() {
        // Passes true and 8, the same values as the interaction source, with a freshly built slot.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(),true,8);
    }

    public final AdSlot buildAdSlot3() {
        // Asks for a 500 by 500 express view with deep links allowed and orientation 1. bidId is
        // added only when it is not empty, then applyExtraParams gets the builder before build.
        AdSlot.Builder adSlot = new AdSlot.Builder()
                .setCodeId(positionId)
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setSupportDeepLink(true)
                .setOrientation(1);
        if (!TextUtils.isEmpty(bidId)){
            adSlot.withBid(bidId);
        }
        applyExtraParams(adSlot);
        return adSlot.build();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // FULL_VIDEO and isVideo returning true are what separate this class from the interaction
        // source.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public boolean isVideo() {
        return true;
    }
}
