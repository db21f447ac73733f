/*
 * Base for interaction-style layouts that adds a countdown text and replaces the default banner
 * render with an AdvancedBannerRender. The superclass constructor builds the banner render and
 * this constructor builds the countdown render right after, so both exist once construction ends.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.CountdownTextRender;
import com.talratra.guang.ICountdownRender;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.pack.view.banner_render.AdvancedBannerRender;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender {

    public ICountdownRender countdownRender;

    public BaseInteractionRender(Context context, ViewGroup parent) {
        super(context, parent);
        initCountdownRender();
    }

    /**
     * Called from the BaseNativeAdRender constructor, before this class's constructor body runs; a
     * subclass style of 0 keeps the AdvancedBannerRender default of 1.
     */
    @Override
    public void initBannerRender() {
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        if (imageStyle != 0) {
            render.setImageStyle(imageStyle);
        }
        setBannerRender(render);
    }

    public void initCountdownRender() {
        TextView textView = getCountdownTV();
        if (textView != null) {
            countdownRender = new CountdownTextRender(textView);
        }
    }

    @ImageStyle
    public int getImageStyle() {
        return 0;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {

    }

    /**
     * Does nothing when the layout has no countdown text view.
     */
    @Override
    public void renderCountdownTime(int countdownTime) {
        if (countdownRender != null) {
            countdownRender.render(countdownTime);
        }
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        super.setNativeDate(data);
    }
}
