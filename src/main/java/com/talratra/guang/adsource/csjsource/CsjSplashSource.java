/*
 * Makes a feed ad render into a container supplied by the caller, as a splash. wrapperRender
 * switches to a SplashStyle when the holder params carry a banner container and falls back to the
 * feed render otherwise. destroy releases the last style after the feed cleanup.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.pack.view.style.INativeAdRender;
import com.talratra.guang.pack.view.style.SplashStyle;

public class CsjSplashSource extends CsjFeedSource {

    public SplashStyle splashStyle;

    public CsjSplashSource(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, IAdListener adListener, YGAdHolderParams params,String bidId) {
        super(context, source, positionConfig, adListener, params,bidId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public INativeAdRender wrapperRender(INativeAdRender render) {

        // Both null params and a missing container lead to the feed fallback.
        ViewGroup container = params == null ? null
                : params.getBannerContainer();
        if (container == null) {
            //需要开发者传入自己的view，没有传入时走普通信息流方式
            return super.wrapperRender(render);
        }
        SplashStyle newStyle = new SplashStyle(application,container);
        // Any style from an earlier call is destroyed before the new one replaces it, so at most
        // one style is alive at a time; the render argument is not used on this path.
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = newStyle;

        return splashStyle;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }
}
