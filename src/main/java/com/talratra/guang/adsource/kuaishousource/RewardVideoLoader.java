/*
 * Loads and shows a Kuaishou reward video. Loading starts the same way as in FullScreenLoader,
 * through a MultiTypeTask posted to the main thread. Showing attaches a listener that maps the
 * SDK's playback events onto the shared ad listener, then plays the ad in portrait. Both doShow
 * and getAdvertisersInformation read the rewardVideoAd field, so it must hold an ad before either
 * is useful.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import unnamed.MultiTypeTask;

/**
 * Loader for ad type 1, the reward video. It reports itself as a video ad that supports eCPM
 * calculation.
 */
public class RewardVideoLoader extends KuaiShouBaseLoader {

    /**
     * Null means there is nothing to show; doShow checks for this, but getAdvertisersInformation
     * does not.
     */
    public KsRewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams yGAdHolderParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, yGAdHolderParams, str);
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
        // Nothing is shown when the ad is missing or no longer enabled, or there is no activity.
        if (rewardVideoAd == null || !rewardVideoAd.isAdEnable() || activity == null) {
            return;
        }
        // Portrait only; the sound flag is applied to the built config afterwards.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // 0 keeps the SDK's sound setting; 1 plays muted
        if (mutedConfig != 0) {
            // A mutedConfig of 1 gives setVideoSoundEnable(false), and any other non-zero value,
            // such as 2, gives true.
            videoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
        }
        // The listener is attached before showRewardVideoAd so that events from the start of
        // playback reach adListener. Every callback checks adListener for null.
        rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onPageDismiss() {
                LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader1 onPageDismiss");
                if (adListener != null) {
                    // Reward finish is reported before close, so listeners see the finish first.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onVideoPlayError(int code, int extra) {
                // Play errors are only logged; adListener hears nothing about them.
                LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader1 onVideoPlayError code=" + code + ",extra=" + extra);
            }

            @Override
            public void onVideoPlayEnd() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onVideoPlayStart() {
                if (adListener != null) {
                    // The start of the video, not the opening of the page, counts as the ad being
                    // shown.
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onRewardVerify() {
                LogUtils.logi(AD_LOG_TAG, "KuaiShouLoader1 onRewardVerify");
                if (adListener != null) {
                    adListener.onStimulateSuccess();
                }
            }
        });
        rewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            // The SDK keeps its ad info in the private mAdInfo field.
            Field f_mAdInfo = rewardVideoAd.getClass().getDeclaredField("mAdInfo");
            f_mAdInfo.setAccessible(true);
            return (AdInfo) f_mAdInfo.get(rewardVideoAd);
        } catch (Throwable e) {
            // The throwable, checked or not, is rethrown as it is rather than wrapped. Callers can
            // therefore see, for example, NoSuchFieldException even though the method declares
            // none.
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
        // T is inferred as RuntimeException at the call site, and erasure makes the cast a no-op,
        // so any throwable passes the compiler's checks. The RuntimeException return type only
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
