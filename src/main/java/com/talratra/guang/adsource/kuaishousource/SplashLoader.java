/*
 * Shows a splash ad from the ad SDK by asking it for a view and adding that view to the banner
 * container. Interaction events go to a SplashInteractionCallback built around this loader, and
 * loading is handed to the base class through a MultiTypeTask. splashAd is only read here and must
 * be assigned before doShow or getAdvertisersInformation.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

import java.lang.reflect.Field;

import unnamed.AdStatisticsTracker;
import unnamed.MultiTypeTask;
import unnamed.SplashInteractionCallback;
import unnamed.StringBuilderFactory;

public class SplashLoader extends KuaiShouBaseLoader {
    public KsSplashScreenAd splashAd;

    public SplashLoader(Context context, AdSource sourceConfigBean, PositionConfigBean.PositionConfigItem positionConfigItemBean, IAdListener listener,
                        YGAdHolderParams params, String positionId) {
        super(context, sourceConfigBean, positionConfigItemBean, listener, params, positionId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Unlike doShow in the draw and feed loaders, there is no activity or parent check here;
        // only a missing ad, params or container stops the show.
        if (splashAd == null || params == null || params.getBannerContainer() == null) {
            return;
        }
        AdStatisticsTracker.logi(StringBuilderFactory.newStringBuilder("不设置结算价格："), lossAdLoaderEcpmFen, AD_LOG_TAG);
        ViewGroup containerLayout = params.getBannerContainer();
        View splashView = splashAd.getView(activity, new SplashInteractionCallback(this));
        // A null view is skipped, so nothing is added and no error is raised.
        if (splashView != null) {
            containerLayout.addView(splashView);
        }
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            Field f_mAdInfo = splashAd.getClass().getDeclaredField("mAdTemplate");
            f_mAdInfo.setAccessible(true);
            AdTemplate adInfo = (AdTemplate) f_mAdInfo.get(splashAd);
            // As in the draw loader, the first AdInfo of the template's list is returned, or null
            // for a null template or an empty list; reflection errors are rethrown unchecked.
            return adInfo != null && adInfo.adInfoList.size() > 0 ? adInfo.adInfoList.get(0) : null;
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
