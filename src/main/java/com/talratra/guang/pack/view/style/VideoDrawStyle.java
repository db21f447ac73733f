/*
 * A full-screen video ad style built from a fixed layout. The banner is drawn by an
 * AdvancedBannerRender in video mode 1. The button background and text colour can be overridden
 * after the layout exists. Views the style lacks return null.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.AdvancedBannerRender;

/**
 * Draw 视频样式：视频铺满，底部是标题、描述和按钮；按钮颜色可由接入方指定
 */
public class VideoDrawStyle extends BaseNativeAdRender {

    public VideoDrawStyle(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public void initBannerRender() {
        AdvancedBannerRender render = new AdvancedBannerRender(getBannerContainer());
        // Mode 1 is one of the two values allowed by VideoMode.
        render.setVideoMode(1);
        setBannerRender(render);
    }

    /**
     * 一个颜色为纯色，多个为从左到右的渐变；为空时保持默认
     */
    public void setBtnBackgroundColors(int[] colors) {
        TextView btn = getBtnTV();
        // Returns without changes when the layout has no button or no colours are given.
        if (btn == null || colors == null || colors.length == 0) {
            return;
        }
        // A single colour uses a plain drawable filled with setColor; two or more become a
        // left-to-right gradient.
        GradientDrawable drawable = colors.length == 1
                ? new GradientDrawable()
                : new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        }
        // 4 dp in pixels: at density 3 the corners are 12 px.
        drawable.setCornerRadius(btn.getResources().getDisplayMetrics().density * 4);
        btn.setBackground(drawable);
    }

    /**
     * 0 表示未指定，保持默认
     */
    public void setBtnTextColor(int color) {
        TextView btn = getBtnTV();
        // Zero means "not set" here, so fully transparent black (0x00000000) cannot be chosen as a
        // text colour.
        if (btn != null && color != 0) {
            btn.setTextColor(color);
        }
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.yg_sdk_native_draw_video_style;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Looked up in mAdContainer on every call, so it works only after the layout is inflated.
        return mAdContainer.findViewById(R.id.yg_sdk_banner_container);
    }

    @Override
    public ImageView getBannerIV() {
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
}
