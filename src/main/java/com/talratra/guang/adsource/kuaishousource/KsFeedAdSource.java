/*
 * Loads a single feed ad sized to the banner container and later attaches its feed view to that
 * container. Unlike the other loaders here, the load step builds its own scene with
 * createSceneBuilder and passes it, together with this loader, to a DispatchRunnable. feedAd and
 * feedListener are only read here and must be set before doShow.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

import java.lang.reflect.Field;

import unnamed.AdStatisticsTracker;
import unnamed.DispatchRunnable;
import unnamed.StringBuilderFactory;

public class KsFeedAdSource extends KuaiShouBaseLoader {

    public KsFeedAd feedAd;

    public KsFeedAd.AdInteractionListener feedListener;


    public KsFeedAdSource(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams YGAdHolderParams, String str) {

        super(context, adSource, positionConfigItem, iAdListener, YGAdHolderParams, str);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Returns silently when the ad, activity, params or container is missing, or when the feed
        // view already has a parent, which would make addView throw.
        if (feedAd == null || activity == null || feedAd.getFeedView(activity).getParent() != null || params == null || params.getBannerContainer() == null) {
            return;
        }
        AdStatisticsTracker.logi(StringBuilderFactory.newStringBuilder("不设置结算价格："), lossAdLoaderEcpmFen, AD_LOG_TAG);
        feedAd.setAdInteractionListener(feedListener);
        params.getBannerContainer().addView(feedAd.getFeedView(activity));
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            Field f_mAdInfo = feedAd.getClass().getDeclaredField("mAdInfo");
            f_mAdInfo.setAccessible(true);
            AdInfo adInfo = (AdInfo) f_mAdInfo.get(feedAd);
            return adInfo;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        KsScene.Builder builder = createSceneBuilder();
        // Exactly one ad is requested per load.
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            // getWidth() returns 0 until the container has been laid out; in that case no width is
            // set and the builder keeps its default. For a container 1080 pixels wide, the scene
            // is built with width 1080.
            boolean canUse = width != 0;
            if (canUse) {
                builder.width(width);
            }
        }
        createLoader(new DispatchRunnable(this, builder));
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
