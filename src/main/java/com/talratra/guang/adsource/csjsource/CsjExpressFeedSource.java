/*
 * Loads one template-rendered, icon-style feed ad through the ad SDK, renders it, and later
 * attaches the rendered view to the caller's banner container. loadAfterInitNormalOrS2S builds the
 * slot with createAdSlot, requests the ad, installs an interaction listener and calls render. Only
 * onRenderSuccess stores the view and its pixel size and reports onAdLoaded. Load errors and
 * render failures record loadFailStat and then call loadNext, while an empty result calls loadNext
 * alone. doShow is meant to run after a successful render: it re-binds the listeners, wires the
 * dislike callback and adds expressView to the container, and destroy releases the SDK ad.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adcore.utils.common.ViewUtils;
import com.talratra.guang.adcore.utils.graphics.PxUtils;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

import org.json.JSONObject;

public class CsjExpressFeedSource extends CsjBaseLoader {

    /**
     * Set only in onRenderSuccess, so it stays null until rendering succeeds and doShow attaches
     * nothing before then.
     */
    public View expressView;
    /**
     * Pixel sizes converted from the dp values the render callback reports; both stay 0 until a
     * render succeeds, and then doShow adds the view without explicit layout params.
     */
    public int viewWidth;
    public int viewHeight;
    public TTNativeExpressAd expressAd;
    /**
     * Kept in a field so doShow can install the same listener that was set at load time.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public CsjExpressFeedSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener callback, YGAdHolderParams params, String bidId) {
        super(context, adSource, positionConfigItem, callback, params, bidId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdvertisersInformation() {
        // Reads the advertiser JSON out of the SDK's internal objects by reflection
        return expressAd == null ? null
                : (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(expressAd)
                .field("r").get()).field("er").get()).method("ur").get();
    }

    @Override
    public void doShow(Activity activity) {
        // Without an Activity neither the dislike callback nor the view attachment can happen, so
        // the whole show is skipped.
        if (activity == null) {
            LogUtils.loge(AD_LOG_TAG, "x 广告展示必需传入一个有效的Activity 参数");
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new CsjDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            // Choosing a dislike option detaches the ad view from its parent and reports
            // onAdClosed; onShow and onCancel do nothing.
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        ViewUtils.removeParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        // The parent check keeps a repeated doShow from adding the same view twice, since
        // Android's addView throws IllegalStateException for a view that already has a parent.
        if (expressView != null && expressView.getParent() == null && params != null && params.getBannerContainer() != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            // Explicit size is used only when both dimensions are positive; otherwise the
            // container applies its default layout params.
            if (viewWidth > 0 && viewHeight > 0) {
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(viewWidth, viewHeight);
                bannerContainer.addView(expressView, layoutParams);
            } else {
                bannerContainer.addView(expressView);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes getAdvertisersInformation return null and the dislike
            // callback skip view removal after destroy.
            expressAd = null;
        }
    }

    @Override
    public String getBiddingToken2() {
        // The token is built from the same slot settings as the real request, so the bid and the
        // later load describe the same ad size and count.
        AdSlot adSlot = createAdSlot();
        return TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        AdSlot adSlot = createAdSlot();
        TTAdNative ttAdNative = createTTAdNative();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure is recorded before loadNext passes control to the next source.
                loadFailStat(code + "-" + message);
                LogUtils.loge(AD_LOG_TAG, "CSJLoader 模板渲染信息流Icon onError : code : " + code + "; msg:" + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list moves on with loadNext but records no failure stat.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }
                LogUtils.logi(AD_LOG_TAG, "CSJLoader 模板渲染信息流Icon 加载成功");
                // Only the first ad is used, which matches the single ad the slot asks for.
                expressAd = ads.get(0);
                saveRequestIds(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new CsjDownloadListener());
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) adListener.onAdClicked();
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.loge(AD_LOG_TAG, "CSJLoader 模板渲染信息流Icon 渲染出错 :" + msg);
                        loadFailStat(code + "-" + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded is reported here rather than in onNativeExpressAdLoad, so
                        // listeners hear "loaded" only once a view exists to show.
                        expressView = view;
                        viewWidth = PxUtils.dip2px(width);
                        viewHeight = PxUtils.dip2px(height);
                        LogUtils.logi(AD_LOG_TAG, "CSJLoader 模板渲染信息流Icon 渲染成功，" + " width : "
                                + width + ", height : " + height);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The outcome of render arrives through onRenderSuccess or onRenderFail on the
                // listener set just above.
                expressAd.render();
            }
        });
    }

    public final AdSlot createAdSlot() {
        // The width starts at 100 dp and can only shrink to the container's inner width. Example:
        // a 720 px container with 20 px padding per side leaves 680 px; if px2dip gives 340 dp,
        // min(340, 100) keeps 100. A container with zero width, as before layout, also keeps 100.
        int adWidth = 100;
        if (params != null && params.getBannerContainer() != null) {
            ViewGroup banner = params.getBannerContainer();
            int w = banner.getWidth() - banner.getPaddingLeft() - banner.getPaddingRight();
            if (w > 0) {
                int px = PxUtils.px2dip(w);
                adWidth = Math.min(px, adWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(adWidth, 0);
        // A bid id is attached only when it is non-empty, so non-bidding loads send a plain slot.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        applyExtraParams(builder);
        return builder.build();
    }
}
