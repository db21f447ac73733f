/*
 * Loads a draw ad through the ad SDK and shows it by attaching its view to the holder's banner
 * container. Loading is handed to the base class through a MultiTypeTask. drawAd and drawListener
 * are only read here, so they must be assigned before doShow is called.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

import java.lang.reflect.Field;

import unnamed.AdStatisticsTracker;
import unnamed.MultiTypeTask;
import unnamed.StringBuilderFactory;

public class DrawLoader extends KuaiShouBaseLoader {

    public KsDrawAd drawAd;

    public KsDrawAd.AdInteractionListener drawListener;


    public DrawLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams YGAdHolderParams, String str) {

        super(context, adSource, positionConfigItem, iAdListener, YGAdHolderParams, str);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Showing is skipped silently when there is no ad, no activity, no params or no container,
        // or when the draw view already has a parent, since addView throws for a child that
        // already belongs to a parent.
        if (drawAd == null || activity == null || drawAd.getDrawView(activity).getParent() != null || params == null || params.getBannerContainer() == null) {
            return;
        }
        AdStatisticsTracker.logi(StringBuilderFactory.newStringBuilder("不设置结算价格："), lossAdLoaderEcpmFen, AD_LOG_TAG);
        drawAd.setAdInteractionListener(drawListener);
        params.getBannerContainer().addView(drawAd.getDrawView(activity));
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            // getDeclaredField searches only the runtime class of drawAd, not its superclasses.
            // The first entry of the template's adInfoList is returned, or null when the template
            // is null or the list is empty.
            Field f_mAdInfo = drawAd.getClass().getDeclaredField("mAdTemplate");
            f_mAdInfo.setAccessible(true);
            AdTemplate adInfo = (AdTemplate) f_mAdInfo.get(drawAd);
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
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
