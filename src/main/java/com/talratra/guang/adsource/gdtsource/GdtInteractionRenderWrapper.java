/*
 * Adds interstitial countdown support to the GDT container wrapper. Container behaviour comes from
 * GdtNativeRenderWrapper, and renderCountdownTime is forwarded unchanged to the wrapped render.
 * The render is also kept here typed as IInteractionAdRender, so countdown calls need no cast.
 */
package com.talratra.guang.adsource.gdtsource;

import com.talratra.guang.pack.view.style.IInteractionAdRender;

/**
 * 插屏样式的广点通容器包装，倒计时交给原来的样式
 */
public class GdtInteractionRenderWrapper extends GdtNativeRenderWrapper implements IInteractionAdRender {

    public final IInteractionAdRender interactionRender;

    public GdtInteractionRenderWrapper(IInteractionAdRender render) {
        super(render);
        this.interactionRender = render;
    }

    @Override
    public void renderCountdownTime(int countdownTime) {
        interactionRender.renderCountdownTime(countdownTime);
    }
}
