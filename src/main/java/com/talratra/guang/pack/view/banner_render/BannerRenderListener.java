/*
 * A base for image-load listeners that keeps a reference to the AdvancedBannerRender that started
 * the load.
 */
package com.talratra.guang.pack.view.banner_render;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 大图加载的回调，持有发起加载的渲染器
 */
public abstract class BannerRenderListener extends SimpleImageLoadingListener {

    public final AdvancedBannerRender outer;

    public BannerRenderListener(AdvancedBannerRender outer) {
        this.outer = outer;
    }
}
