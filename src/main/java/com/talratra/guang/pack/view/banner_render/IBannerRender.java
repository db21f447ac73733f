/*
 * A single call that draws an ad's image or view into a style.
 */
package com.talratra.guang.pack.view.banner_render;

import com.talratra.guang.adcore.ad.data.result.NativeAd;

/**
 * 把广告的大图（或广告自带的视图）画进样式的大图位置
 */
public interface IBannerRender {

    void render(NativeAd<?> data);
}
