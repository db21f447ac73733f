/*
 * The contract a native ad style meets: a layout id, the container, views looked up from it, and
 * setters for data and display options. Getters return null for views the style lacks.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.talratra.guang.adcore.ad.data.result.NativeAd;

/**
 * 自渲染广告的样式：给出布局和其中的各个视图（没有的返回 null），并把广告素材填进去
 */
public interface INativeAdRender {

    @LayoutRes
    int getAdContainerLayout();

    <T extends ViewGroup> T getAdContainer();

    Context getContext();

    ViewGroup getBannerContainer();

    ImageView getBannerIV();

    ImageView getIconIV();

    ImageView getAdTagIV();

    TextView getAdTitleTV();

    TextView getDesTV();

    TextView getBtnTV();

    View getCloseBtn();

    View getClickView();

    TextView getCountdownTV();

    /**
     * Receives the ad whose material the style fills in.
     */
    void setNativeDate(NativeAd<?> data);

    void setDisplayMarquee(boolean displayMarquee);

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrap);
}
