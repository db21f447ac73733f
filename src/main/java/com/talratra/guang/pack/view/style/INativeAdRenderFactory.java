/*
 * Picks a render per style code, context, parent and ad.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.result.NativeAd;

/**
 * 由接入方给出自渲染广告的样式
 */
public interface INativeAdRenderFactory {

    INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup parent, NativeAd<?> nativeAd);
}
