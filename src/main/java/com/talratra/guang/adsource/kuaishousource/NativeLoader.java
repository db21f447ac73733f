/*
 * A native ad loader whose load step hands a MultiTypeTask to the base class, and whose show step
 * logs the loss eCPM and delegates to the base class's renderNativeView. nativeAd is only read
 * here, by getAdvertisersInformation, so it must be set before advertiser info is requested.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.lang.reflect.Field;

import unnamed.MultiTypeTask;
import unnamed.StringBuilderFactory;

public class NativeLoader extends KuaiShouBaseLoader {

    public KsNativeAd nativeAd;


    public NativeLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, YGAdHolderParams YGAdHolderParams, String str) {

        super(context, adSource, positionConfigItem, iAdListener, YGAdHolderParams, str);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // The activity argument is not used; rendering depends entirely on state held by the base
        // class.
        LogUtils.logd(AD_LOG_TAG, StringBuilderFactory.newStringBuilder("不设置结算价格：").append(lossAdLoaderEcpmFen).toString());
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() {
        try {
            // Reads the private mAdInfo field of the ad's runtime class and returns it directly,
            // possibly null. A missing field or an access failure is rethrown unchecked.
            Field f_mAdInfo = nativeAd.getClass().getDeclaredField("mAdInfo");
            f_mAdInfo.setAccessible(true);
            AdInfo adInfo = (AdInfo) f_mAdInfo.get(nativeAd);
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
