/*
 * Lays out a splash ad from a fixed layout. Its banner slot is filled by an AdvancedBannerRender,
 * and it has no close, click, countdown or banner-image views, so those getters return null.
 * destroy detaches the container from its parent.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.AdvancedBannerRender;

/**
 * 自渲染开屏样式：素材铺满接入方给的开屏容器，下方是标题、描述和按钮
 */
public class SplashStyle extends BaseNativeAdRender {

    public SplashStyle(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initBannerRender() {
        // The render is built from getBannerContainer, so the layout must already be inflated into
        // mAdContainer.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.yg_sdk_native_splash_style;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Looked up on every call rather than cached.
        return mAdContainer.findViewById(R.id.yg_sdk_banner_container);
    }

    @Override
    public ImageView getBannerIV() {
        // Null tells callers that the banner is drawn by the banner render instead of an
        // ImageView.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.yg_sdk_ad_tag);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.yg_sdk_ad_title);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.yg_sdk_ad_des);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.yg_sdk_ad_btn);
    }

    @Override
    public View getCloseBtn() {
        return null;
    }

    @Override
    public View getClickView() {
        return null;
    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    /**
     * 从开屏容器中撤下
     */
    public void destroy() {
        // Detaches only when the parent is a ViewGroup; an unattached container is left alone.
        if (mAdContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) mAdContainer.getParent()).removeView(mAdContainer);
        }
    }
}
