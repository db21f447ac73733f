/*
 * Reuses the whole type 7 load path: the same NativeUnifiedADData material, the bid win and loss
 * notices, and destroy. Only the show step differs: the ad is drawn through
 * renderNativeInteraction with the given activity instead of renderNativeView.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;

/**
 * 广点通自渲染插屏（广告类型 11）：与自渲染信息流一样加载，展示为插屏
 */
public class GdtAdLoaderType11 extends GdtAdLoaderType7 {

    public GdtAdLoaderType11(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                             IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeInteraction(activity);
    }
}
