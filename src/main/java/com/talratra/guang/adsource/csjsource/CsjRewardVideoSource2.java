/*
 * Loads a full-screen video ad through the SDK's loadFullScreenVideoAd and presents itself as a
 * REWARD_VIDEO source with isVideo true. loadAfterInitNormalOrS2S stores the ad, saves its request
 * ids, builds the interaction listener and reports onAdLoaded at once, without waiting for the
 * cache callback. doShow re-binds the download and interaction listeners and shows the ad in the
 * given Activity. The interaction listener forwards SDK events to IAdListener and shows or hides a
 * floating tip through VideoAdFloatController.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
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

import unnamed.StringBuilderFactory;

public class CsjRewardVideoSource2 extends CsjBaseLoader {

    public TTFullScreenVideoAd videoAd;

    /**
     * Kept so doShow can install the same listener created at load time.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public CsjRewardVideoSource2(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener callback, YGAdHolderParams params, String bidId) {
        super(context, adSource, positionConfigItem, callback, params, bidId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public Object getAdvertisersInformation() {
        return searchAdvertiserInfo(videoAd);
    }

    @Override
    public String getBiddingToken2() {
        AdSlot adSlot = createAdSlot();
        // The token is built from the same slot settings as the real load.
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
    }

    @Override
    public void doShow(Activity activity) {
        // Without a loaded ad or an Activity the call does nothing and logs nothing.
        if (videoAd != null && activity != null) {
            videoAd.setDownloadListener(new CsjDownloadListener());
            videoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows under the GAME_GIFT_BONUS scene constant with a null scene name.
            videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createTTAdNative();
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Inside this anonymous listener, toString() resolves to the listener object's own
                // method, not the loader's, so the log prefix identifies the listener.
                LogUtils.loge(AD_LOG_TAG, toString() + " CsjLoader27 onError,sceneAdId:"
                        + sceneAdId + ",position:" + positionId + ",code: " + code + ", message: " + message);
                // loadNext runs before the failure stat is recorded.
                loadNext();
                loadFailStat(code + "-" + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                LogUtils.logi(AD_LOG_TAG, toString() + " CsjLoader27 onFullScreenVideoAdLoad sceneAdId:" + sceneAdId + ",position:" + positionId);
                videoAd = fullScreenVideoAd;
                saveRequestIds(videoAd.getMediaExtraInfo());
                videoAd.setDownloadListener(new CsjDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.logi(AD_LOG_TAG, StringBuilderFactory.newStringBuilder("CsjLoader27 onAdShow sceneAdId:")
                                .append(sceneAdId).append(",position:").append(positionId).toString());
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // The tip text comes from params, or is an empty string when params is
                        // null; it is shown on every onAdShow.
                        VideoAdFloatController.getIns(application).showTip(
                                params != null ? params.getVideoTips() : ""
                        );
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.logi(AD_LOG_TAG, "CsjLoader27 onAdVideoBarClick");
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.logi(AD_LOG_TAG, "CsjLoader27 onAdClose");
                        // Every close reports onRewardFinish and then onAdClosed, whether or not
                        // the video completed; skips are reported separately through
                        // onSkippedVideo.
                        if (adListener != null) {
                            adListener.onRewardFinish();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.logi(AD_LOG_TAG, "CsjLoader27 onVideoComplete");
                        if (adListener != null) adListener.onVideoFinish();
                        // This is the only callback here that hides the tip shown in onAdShow.
                        VideoAdFloatController.getIns(application).hideTip();
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.logi(AD_LOG_TAG, "CsjLoader27 onSkippedVideo");
                        if (adListener != null) adListener.onSkippedVideo();
                    }
                };
                videoAd.setFullScreenVideoAdInteractionListener(interactionListener);

                // Loaded is reported right after the ad object arrives; the cache callbacks below
                // only log or do nothing.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // The one-argument cache overload is left empty, and the no-argument one only logs.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ignore) {
            }

            @Override
            public void onFullScreenVideoCached() {
                LogUtils.logi(AD_LOG_TAG, toString() + " CsjLoader27 onFullScreenVideoCached");
            }
        });
    }

    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder();
        // Asks for a 500x500 express size in vertical orientation; no ad count is set here.
        builder.setCodeId(positionId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // A bid id is attached only when non-empty, before applyExtraParams runs.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyExtraParams(builder);
        return builder.build();
    }
}
