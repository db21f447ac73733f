/*
 * Loads one self-rendered feed ad and wraps it in a CsjNativeAdWrapper, so the app's own native
 * views draw it when doShow calls renderNativeView. Unlike the template source there is no render
 * step, and onAdLoaded fires as soon as ad data arrives. The constructor turns on renderControl
 * before any slot is built, so every slot from createAdSlot, including the one behind the bidding
 * token, asks for render control. destroy releases the SDK ad and clears the field.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

import unnamed.StringBuilderFactory;

public class CsjFeedSource extends CsjBaseLoader {

    public TTFeedAd feedAd;

    public CsjFeedSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener callback, YGAdHolderParams params, String bidId) {
        super(context, adSource, positionConfigItem, callback, params, bidId);
        // Set before any slot is built, so both getBiddingToken2 and loadAfterInitNormalOrS2S get
        // supportRenderControl.
        renderControl = true;
    }

    @Override
    public Object getAdvertisersInformation() {
        return searchAdvertiserInfo(feedAd);
    }

    @Override
    public String getBiddingToken2() {
        AdSlot adSlot = createAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 5);
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        TTAdNative ttAdNative = createTTAdNative();
        AdSlot adSlot = createAdSlot();
        ttAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG, StringBuilderFactory.newStringBuilder("CSJLoader onError sceneAdId:").append(sceneAdId)
                        .append(",position:").append(positionId).append(",code: ").append(code)
                        .append(", message: ").append(message).toString());
                // Here loadNext runs before loadFailStat, the reverse of the template feed
                // source's error path.
                loadNext();
                loadFailStat(code + "-" + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                LogUtils.logi(AD_LOG_TAG, StringBuilderFactory.newStringBuilder("CSJLoader onFeedAdLoad sceneAdId:").append(sceneAdId)
                        .append(",position:").append(positionId).toString());
                // Only the first ad is kept; nativeAdData is assigned before onAdLoaded so
                // listeners can read it when notified.
                if (ads != null && !ads.isEmpty()) {
                    feedAd = ads.get(0);
                    nativeAdData = new CsjNativeAdWrapper(feedAd, adListener, CsjFeedSource.this);
                    saveRequestIds(ads.get(0).getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // A null or empty list moves on without recording a failure stat.
                    loadNext();
                }
            }
        });
    }

    public final AdSlot createAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder();
        // Requests one vertical ad with a 640x320 image size; user id and media extra come from
        // the reward-callback helpers.
        builder.setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid())
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(TTAdConstant.VERTICAL);
        applyExtraParams(builder);
        if (renderControl) {
            builder.supportRenderControl();
        }
        // Like the other sources, a bid id is added only when non-empty.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        return builder.build();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }
}
