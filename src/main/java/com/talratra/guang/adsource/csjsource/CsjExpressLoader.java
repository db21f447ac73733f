/*
 * Loads and shows an interaction-style template ad: the load builds a slot from the position's ad
 * style, requests the ad, keeps the first result and renders it. The loader reports the ad as
 * loaded only after rendering succeeds. The interaction listener built during loading is kept in a
 * field, so doShow can attach it again before showing the ad in an activity. Load errors, empty
 * results and render failures each hand over to loadNext.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

@Deprecated
public class CsjExpressLoader extends CsjBaseLoader {
    /**
     * Holds the first ad of the latest successful load; it is null before loading and after
     * destroy.
     */
    public TTNativeExpressAd expressAd;
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Read from the position config at construction; buildExpressSlot uses it to pick the template
     * size.
     */
    public int adStyle;

    public CsjExpressLoader(Context context,
                            AdSource ADSource,
                            PositionConfigBean.PositionConfigItem adPlaceConfigItem,
                            IAdListener adListener,
                            YGAdHolderParams params,
                            String requestId) {
        super(context, ADSource, adPlaceConfigItem, adListener, params, requestId);
        adStyle = adPlaceConfigItem.getAdStyle();
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        AdSlot adSlot = buildExpressSlot();
        TTAdNative ttAdNative = createTTAdNative();
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                LogUtils.loge(AD_LOG_TAG, "CSJLoader onError i : " + i + ", s: " + s);
                loadFailStat(i + "-" + s);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list goes to loadNext without the failure stat that onError
                // records.
                if (list == null || list.size() == 0) {
                    loadNext();
                } else {
                    expressAd = list.get(0);

                    //保存请求id
                    saveRequestIds(expressAd.getMediaExtraInfo());

                    expressAd.setDownloadListener(new CsjDownloadListener());
                    interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int i) {
                            LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int i) {
                            LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdShow");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String s, int i) {
                            LogUtils.loge(AD_LOG_TAG, "CSJLoader onError 模板draw 渲染出错 ： " + s);
                            loadNext();
                        }

                        // onAdLoaded fires here rather than when the ad arrives, so listeners
                        // learn only of ads whose template rendered.
                        @Override
                        public void onRenderSuccess(View view, float v, float v1) {
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }

                        @Override
                        public void onAdDismiss() {
                            LogUtils.logi(AD_LOG_TAG, "CSJLoader onAdDismiss");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    //调用render开始渲染广告
                    expressAd.render();
                }
            }
        });
    }

    /**
     * Picks the template size from adStyle: 52 gives 350x350, 53 gives 350x525, 54 gives 350x232,
     * and any other style keeps width 350 with height 0. The image size is fixed at 640x320.
     * Unlike buildAdSlot, it sets no reward user id, media extra or render control, but it does
     * add the bid id and extra params.
     */
    public final AdSlot buildExpressSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1);
        int width = 350;
        int height = 0;
        switch(adStyle){
            case 52:{
                width = 350;
                height = 350;
                break;
            }
            case 53:{
                width = 350;
                height = 525;
                break;
            }
            case 54:{
                width = 350;
                height = 232;
                break;
            }
        }
        builder.setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320);

        //支持C2S
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }

        applyExtraParams(builder);
        return builder.build();
    }

    /**
     * Releases the ad after the base cleanup and clears the field, so a later doShow does nothing.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }


    @Override
    public void doShow(Activity activity) {
        // Does nothing when no ad is loaded or no activity is given; otherwise the listeners are
        // attached again just before the ad is shown.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new CsjDownloadListener()); // 注册下载监听器
            expressAd.setExpressInteractionListener(interactionListener); // 设置交互监听器
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public Object getAdvertisersInformation(){
        return searchAdvertiserInfo(expressAd);
    }

    /**
     * Builds a slot the same as the load slot and asks for a bidding token with deep links on and
     * the literal type argument 2.
     */
    @Override
    public String getBiddingToken2() {
        AdSlot adSlot = buildExpressSlot();
        boolean support_deeplink = true;
        return TTAdSdk.getAdManager().getBiddingToken(adSlot,support_deeplink,2);
    }
}
