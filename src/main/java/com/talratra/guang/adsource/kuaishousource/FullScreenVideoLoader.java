/*
 * Shows a full-screen video ad from the ad SDK and turns the SDK's playback callbacks into calls
 * on the shared IAdListener. doShow needs fullScreenAd to be set and to report itself enabled; it
 * then builds a portrait play config, installs an anonymous listener and starts playback on the
 * given activity. The class reports itself as video and as able to calculate eCPM, and
 * getAdvertisersInformation reads the ad's info by reflection.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import unnamed.AdStatisticsTracker;
import unnamed.MultiTypeTask;
import unnamed.StringBuilderFactory;

public class FullScreenVideoLoader extends KuaiShouBaseLoader {

    public KsFullScreenVideoAd fullScreenAd;


    public FullScreenVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams YGAdHolderParams, String str) {

        super(context, adSource, positionConfigItem, iAdListener, YGAdHolderParams, str);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // A missing or disabled ad makes doShow do nothing. The activity check comes second, so
        // both checks must pass before anything is logged or shown.
        if (fullScreenAd != null && fullScreenAd.isAdEnable()) {
            if (activity == null) {
                return;
            }
            // showLandscape(false) keeps playback in portrait.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            AdStatisticsTracker.logi(StringBuilderFactory.newStringBuilder("不设置结算价格："), lossAdLoaderEcpmFen, AD_LOG_TAG);
            // The listener is set before showFullScreenVideoAd so that callbacks fired during
            // playback are caught. Every callback checks adListener for null, so a loader without
            // a listener still plays.
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader2 onAdClicked");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader2 onPageDismiss");
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader2 onSkippedVideo");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }

                }

                @Override
                public void onVideoPlayEnd() {
                    LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader2 onVideoPlayEnd");
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader2 onVideoPlayError code=" + i + ",extra=" + i1);
                }

                @Override
                public void onVideoPlayStart() {
                    LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader2 onVideoPlayStart");
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                }
            });
            fullScreenAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            // Unlike the template-based loaders, the AdInfo is read directly from the mAdInfo
            // field and returned as is, which may be null. Any reflection error propagates
            // unchanged.
            Field f_mAdInfo = fullScreenAd.getClass().getDeclaredField("mAdInfo");
            f_mAdInfo.setAccessible(true);
            AdInfo adInfo = (AdInfo) f_mAdInfo.get(fullScreenAd);
            return adInfo;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        createLoader(new MultiTypeTask(this));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
