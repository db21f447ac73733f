/*
 * Shows an interstitial ad from the ad SDK, optionally overriding its sound from mutedConfig, and
 * reports itself as an INTERACTION source. loaderName starts as "KuaiShouLoader8", and two
 * subclasses overwrite it while sharing everything else. interstitialAd and interstitialListener
 * are only read here, so they must be assigned before doShow.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import unnamed.MultiTypeTask;
import unnamed.StringBuilderFactory;

public class InterstitialLoader extends KuaiShouBaseLoader {

    public KsInterstitialAd.AdInteractionListener interstitialListener;

    public KsInterstitialAd interstitialAd;
    /**
     * The field is public and non-final so that subclass constructors can replace the name after
     * super() returns.
     */
    public String loaderName = "KuaiShouLoader8";


    public InterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams YGAdHolderParams, String str) {

        super(context, adSource, positionConfigItem, iAdListener, YGAdHolderParams, str);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAd == null || activity == null) {
            return;
        }
        LogUtils.logd(AD_LOG_TAG, StringBuilderFactory.newStringBuilder("不设置结算价格：").append(lossAdLoaderEcpmFen).toString());
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .build();
        interstitialAd.setAdInteractionListener(interstitialListener);
        // 0 keeps the SDK's sound setting; 1 plays muted
        if (mutedConfig != 0) {
            boolean muted = mutedConfig == 1;
            videoPlayConfig.setVideoSoundEnable(!muted);
        }
        interstitialAd.showInterstitialAd(activity, videoPlayConfig);
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            // Reads the private mAdTemplate field of the ad's runtime class and returns the first
            // AdInfo in its list, or null for a null template or an empty list. Errors pass
            // through unchecked.
            Field f_mAdInfo = interstitialAd.getClass().getDeclaredField("mAdTemplate");
            f_mAdInfo.setAccessible(true);
            AdTemplate adInfo = (AdTemplate) f_mAdInfo.get(interstitialAd);
            return adInfo != null && adInfo.adInfoList.size() > 0 ? adInfo.adInfoList.get(0) : null;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Interstitials report INTERACTION, overriding whatever the base class returns.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        createLoader(new MultiTypeTask(this));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type never comes into play, because the erased cast always
        // rethrows the original throwable.
        throw (T) thrown;
    }
}
