/*
 * Loads and shows a template banner ad through the ByteDance openadsdk, as one ad source loader
 * built on CsjBaseLoader. loadAfterInitNormalOrS2S builds a slot with createAdSlot and requests a
 * banner. The first non-empty load result is stored in bannerAd, given a slide interval and an
 * interaction listener, then rendered; adListener hears onAdLoaded only after render succeeds.
 * doShow later binds the listeners again and attaches the rendered view to the holder's banner
 * container. getBiddingToken2 reuses createAdSlot so the token and the load describe the same
 * slot, and onDestroy releases the ad.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.adcore.utils.common.ViewUtils;
import com.talratra.guang.adcore.utils.graphics.PxUtils;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 穿山甲模板 Banner 广告实现。
 */
public class CsjBannerExpressAd extends CsjBaseLoader {

    /**
     * First ad from the load callback. It is null before a load succeeds and after onDestroy, and
     * doShow returns early while it is null.
     */
    public TTNativeExpressAd bannerAd;

    /**
     * Passed as the accepted height in createAdSlot; it stays 0 unless something outside this
     * class assigns it.
     */
    public int expectedHeight = 0;

    /** 模板式 Banner 加载回调计数，防止多次处理 */
    public final AtomicInteger loadCount = new AtomicInteger(0);
    /** 模板式 Banner 展示回调计数，防止多次处理 */
    public final AtomicInteger showCount = new AtomicInteger(0);
    /** 模板式 Banner 互动监听器，保存引用供 doShow 再次设置 */
    public TTNativeExpressAd.ExpressAdInteractionListener expressListener;


    public CsjBannerExpressAd(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
            IAdListener adListener, YGAdHolderParams params, String token) {
        super(context, adSource, configItem, adListener, params, token);
    }

    /**
     * 构建 Banner AdSlot，专供标准加载与竞价 token 复用。
     *
     * @return Banner 广告加载参数
     */
    public final AdSlot createAdSlot() {
        // The width is the container's inner width in pixels converted to dp. For example, a
        // 1080px container with 24px padding on each side gives 1032px, which PxUtils.px2dip then
        // converts. 320 is used when there is no container, or when the container is not laid out
        // yet and its width is 0.
        int widthDp = 0;
        if (params != null
                && params.getBannerContainer() != null){
            ViewGroup container = params.getBannerContainer();
            int maxWidth = container.getWidth()
                    - container.getPaddingStart() - container.getPaddingEnd();
            if (maxWidth > 0) {
                widthDp = PxUtils.px2dip(maxWidth);
            } else {
                widthDp = 320;
            }
        } else {
            widthDp = 320;
        }

        // The image size stays fixed at 640x320 whatever width was computed, and only one ad is
        // requested, so the load callback only needs ads.get(0).
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, expectedHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidId ties the request to that bid. applyExtraParams runs last so the base
        // class can add its settings to the same builder before build.
        if (!TextUtils.isEmpty(bidId)){
            adSlotBuilder.withBid(bidId);
        }
        applyExtraParams(adSlotBuilder);
        return adSlotBuilder.build();
    }


    @Override
    public void doShow(Activity activity) {
        // The view is added to the container at the end of this method. Without the parent check a
        // second call would add a view that already has a parent, which ViewGroup.addView rejects
        // with an IllegalStateException.
        if (bannerAd == null || bannerAd.getExpressAdView().getParent() != null) {
            return;
        }
        if (params == null || params.getBannerContainer() == null){
            return;
        }
        // The listener saved at load time is set again before each show, so show and click
        // callbacks keep reaching adListener. The dislike callback needs the showing activity, so
        // it can only be set here.
        bannerAd.setDownloadListener(new CsjDownloadListener());
        bannerAd.setExpressInteractionListener(expressListener);
        bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {

            @Override
            public void onCancel() {
                LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onCancel");
            }

            @Override
            public void onSelected(int position, String value , boolean enforce) {
                LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onSelected");
                //用户选择不喜欢原因后，移除广告展示
                if (bannerAd != null) {
                    ViewUtils.removeParent(bannerAd.getExpressAdView());
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onShow() {
                LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onShow");
            }
        });

        // The view is attached only after every listener is bound.
        params.getBannerContainer().addView(bannerAd.getExpressAdView());
    }

    @Override
    public Object getAdvertisersInformation() {
        return searchAdvertiserInfo(this.bannerAd);
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // The slot comes from the same builder that getBiddingToken2 uses, so width, height and
        // bid match the token.
        AdSlot adSlot = createAdSlot();
        TTAdNative bannerAdNative = createTTAdNative();
        bannerAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onError，code=" + code + ", message=" + message);
                // 加载失败，加载下一个
                loadFailStat(code + "-" + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result ends here, with no call to adListener or loadNext.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // 使用原子计数，只处理第一次加载回调
                int currentLoad = loadCount.incrementAndGet();
                LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流 onNativeExpressAdLoad count=" + currentLoad);
                if (currentLoad > 1) {
                    return;
                }
                // The slot asks for one ad, so only the first entry is used.
                bannerAd = ads.get(0);
                saveRequestIds(bannerAd.getMediaExtraInfo());
                // The interval is read in seconds and passed in milliseconds: 30 becomes 30000.
                if (YGSdk.getParams() != null && YGSdk.getParams().getBannerIntervalTime() > 0) {
                    int time = YGSdk.getParams().getBannerIntervalTime();
                    LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--轮播时间间隔=" + time);
                    if (time > 0) {
                        bannerAd.setSlideIntervalTime(time * 1000);
                    }
                }
                bannerAd.setDownloadListener(new CsjDownloadListener());
                expressListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // 使用原子计数，只处理第一次展示回调
                        int currentShow = showCount.incrementAndGet();
                        LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流 onAdShow count=" + currentShow);
                        if (currentShow > 1) {
                            return;
                        }
                        // Click and show-event flags from the base class are cleared before
                        // onAdShowed, so state from an earlier show is not carried into this one.
                        mIsClick = false;
                        mIsNotifyShowEvent = false;
                        if (adListener != null){
                            adListener.onAdShowed();
                        }
                        LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // A render failure moves on to the next source, the same way a load error
                        // does.
                        loadNext();
                        LogUtils.loge(AD_LOG_TAG,"穿山甲模板信息流--onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Loaded is reported here and not at load time, so the view that doShow
                        // attaches is already rendered.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onRenderSuccess");
                    }

                };
                // 绑定展示与互动监听器
                bannerAd.setExpressInteractionListener(expressListener);

                // 触发模板 Banner 渲染流程
                bannerAd.render();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logi(AD_LOG_TAG,"穿山甲模板信息流--onDestroy");
        if (bannerAd != null) {
            // The field is nulled after destroy so a later doShow returns early.
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public String getBiddingToken2() {
        // A new slot is built at call time, so the token reflects the container width as it is
        // now.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }
}
