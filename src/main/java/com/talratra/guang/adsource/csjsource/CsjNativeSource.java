/*
 * Loads one TTAdSdk native ad, wraps it for the ad core and renders it on show.
 * loadAfterInitNormalOrS2S requests the ad with buildAdSlot2. On success it keeps the first ad in
 * nativeAd, saves its request ids, stores a CsjNativeAdWrapper as nativeAdData and fires
 * onAdLoaded. An error or an empty result calls loadNext and loadFailStat instead. destroy
 * releases the native ad before the base cleanup.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

public class CsjNativeSource extends CsjBaseLoader {

    public TTNativeAd nativeAd;

    public CsjNativeSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, YGAdHolderParams params, String bidId) {
        super(context, source, positionConfig, adListener, params, bidId);
    }

    /**
     * Asks for a single ad of native type 1 with 600 by 257 images. The bid id is attached only
     * when it is not empty, and applyExtraParams gets the builder last, just before build.
     */
    public final AdSlot buildAdSlot2() {
        AdSlot.Builder build = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        if (!TextUtils.isEmpty(bidId)){
           build.withBid(bidId);
        }
        applyExtraParams(build);
        return build.build();
    }

    @Override
    public void destroy() {
        // The SDK ad is destroyed before super.destroy, and only when a load has set it.
        if (null != nativeAd) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void doShow(Activity activity) {
        // Ignores the activity and relies on renderNativeView, which works from the state that the
        // load callback set.
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() {
        return searchAdvertiserInfo(nativeAd);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        AdSlot adSlot = buildAdSlot2();
        createTTAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                // Unlike the full-screen sources, this path writes no log; the failure text is the
                // code and message joined by a dash.
                advanceLoad(CsjNativeSource.this);
                reportLoadFail(CsjNativeSource.this, code + "-" + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                // A null or empty list counts as a failure and is handled like an error, with a
                // fixed message in place of a code.
                if (ads == null || ads.isEmpty()) {
                    advanceLoadAgain(CsjNativeSource.this);
                    reportLoadFailOnError(CsjNativeSource.this, "加载广告数据为null");
                    return;
                }
                // Only the first ad is used even if more come back; the slot asks for one.
                nativeAd = ads.get(0);
                saveRequestIds(nativeAd.getMediaExtraInfo());
                // The wrapper gets this instance and its listener, and the static setter stores it
                // in nativeAdData before onAdLoaded fires, so listeners can read it.
                setNativeAdData(CsjNativeSource.this, new CsjNativeAdWrapper(nativeAd, getAdListener(CsjNativeSource.this), CsjNativeSource.this));
                LogUtils.logi(getAdLogTag(CsjNativeSource.this), "CSJLoader onNativeAdLoad");
                if (getAdListenerOrNull(CsjNativeSource.this) != null) {
                    getAdListenerForLoad(CsjNativeSource.this).onAdLoaded();
                }
            }
        });
    }

    public static String getAdLogTag(CsjNativeSource csjNativeSource) {
        return csjNativeSource.AD_LOG_TAG;
    }

    public static IAdListener getAdListenerOrNull(CsjNativeSource csjNativeSource) {
        return csjNativeSource.adListener;
    }

    public static IAdListener getAdListenerForLoad(CsjNativeSource csjNativeSource) {
        return csjNativeSource.adListener;
    }

    public static void advanceLoad(CsjNativeSource csjNativeSource) {
        csjNativeSource.loadNext();
    }

    public static void advanceLoadAgain(CsjNativeSource csjNativeSource) {
        csjNativeSource.loadNext();
    }

    public static void reportLoadFail(CsjNativeSource csjNativeSource, String str) {
        csjNativeSource.loadFailStat(str);
    }

    public static void reportLoadFailOnError(CsjNativeSource csjNativeSource, String str) {
        csjNativeSource.loadFailStat(str);
    }

    public static IAdListener getAdListener(CsjNativeSource csjNativeSource) {
        return csjNativeSource.adListener;
    }

    public static NativeAd setNativeAdData(CsjNativeSource csjNativeSource, NativeAd nativeAd) {
        csjNativeSource.nativeAdData = nativeAd;
        return nativeAd;
    }

    @Override
    public String getBiddingToken2() {
        // The token uses a freshly built buildAdSlot2 with false and 1, where the full-screen
        // sources pass true and 8.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(),false,1);
    }
}
