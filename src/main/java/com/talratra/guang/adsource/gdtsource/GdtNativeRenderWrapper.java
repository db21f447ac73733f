/*
 * Wraps an existing native-ad render so that its whole layout sits inside a GDT NativeAdContainer,
 * while every view lookup and setter still goes to the wrapped render. The constructor moves the
 * render's root view out of its current parent and into the new container. The render's views must
 * therefore exist before the wrapper is built. Afterwards getAdContainer hands out the outer
 * container, and every other call passes straight through to the render.
 */
package com.talratra.guang.adsource.gdtsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.pack.view.style.INativeAdRender;

/**
 * 广点通自渲染广告只能绑定在它自己的容器里：把样式的整个布局放进一个 NativeAdContainer，
 * 其余都交给原来的样式
 */
public class GdtNativeRenderWrapper implements INativeAdRender {

    /**
     * All getters except getAdContainer return this render's views, so those views are children
     * inside container.
     */
    public final INativeAdRender render;
    /**
     * Created with the render's context; the constructor adds the render's root view to it as its
     * only child.
     */
    public final NativeAdContainer container;

    public GdtNativeRenderWrapper(INativeAdRender render) {
        this.render = render;
        container = new NativeAdContainer(render.getContext());
        ViewGroup content = render.getAdContainer();
        // A view can have only one parent, so addView below would throw if the root were still
        // attached. The root is detached first. A parent that is not a ViewGroup is left alone.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        // The root fills the container's width, and its height follows its content.
        container.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getAdContainerLayout() {
        return render.getAdContainerLayout();
    }

    /**
     * Returns the outer container, not the render's own root. Because the cast is unchecked,
     * asking for a ViewGroup subtype that NativeAdContainer is not fails with ClassCastException
     * at the caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewGroup> T getAdContainer() {
        return (T) container;
    }

    @Override
    public Context getContext() {
        return render.getContext();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return render.getBannerContainer();
    }

    @Override
    public ImageView getBannerIV() {
        return render.getBannerIV();
    }

    @Override
    public ImageView getIconIV() {
        return render.getIconIV();
    }

    @Override
    public ImageView getAdTagIV() {
        return render.getAdTagIV();
    }

    @Override
    public TextView getAdTitleTV() {
        return render.getAdTitleTV();
    }

    @Override
    public TextView getDesTV() {
        return render.getDesTV();
    }

    @Override
    public TextView getBtnTV() {
        return render.getBtnTV();
    }

    @Override
    public View getCloseBtn() {
        return render.getCloseBtn();
    }

    @Override
    public View getClickView() {
        return render.getClickView();
    }

    @Override
    public TextView getCountdownTV() {
        return render.getCountdownTV();
    }

    @Override
    public void setNativeDate(NativeAd<?> data) {
        render.setNativeDate(data);
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        render.setDisplayMarquee(displayMarquee);
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        render.setEnableDownloadGuide(enable);
    }

    @Override
    public void setWrapHeight(boolean wrap) {
        render.setWrapHeight(wrap);
    }
}
