/*
 * Wraps a platform's native ad object together with the listener that should hear about it.
 * Subclasses read the creative fields (title, description, button text, icon, images, tag) from
 * that object. A render is attached with setRender, and views are registered through registerView,
 * which always ends in the abstract list form of doRegister. Clicks and impressions are reported
 * by notifyAdClick and notifyAdShow, which hand an AdCallbackRunnable to
 * ThreadUtils.runInUIThread. The optional extras return null here, so only platforms that have
 * them need to override.
 */
package com.talratra.guang.adcore.ad.data.result;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.base.utils.thread.ThreadUtils;
import com.talratra.guang.pack.view.style.BaseNativeAdRender;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdCallbackRunnable;

/**
 * 原生广告数据：平台的原生广告对象与它的素材，由 render 展示；展示、点击回调到广告的监听
 *
 * @param <T> 平台的原生广告对象
 */
public abstract class NativeAd<T> {

    /**
     * Fixed at construction; every subclass getter reads from this object.
     */
    public final T mNativeAdObj;
    public final IAdListener mAdListener;
    public List<String> mImageUrlList;
    public BaseNativeAdRender render;

    public NativeAd(T nativeAdObj, IAdListener adListener) {
        this.mNativeAdObj = nativeAdObj;
        this.mAdListener = adListener;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getBtnText();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    /**
     * 广告标识图片资源，没有为 0
     */
    public abstract int getAdTag();

    public abstract String getSource();

    public abstract String getSourceType();

    public abstract boolean isIsApp();

    /**
     * 在可点击的视图上注册平台的曝光与点击
     */
    public abstract void doRegister(ViewGroup container, List<View> clickViews);

    /**
     * 只有一个可点击视图时的注册
     */
    public void doRegister(ViewGroup container, View clickView) {
        // Builds a new one-element list on every call, so the single-view case reuses the list
        // overload a subclass implements.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickView);
        doRegister(container, clickViews);
    }

    public abstract void unRegisterView();

    /**
     * 视频等高级视图，没有为 null
     */
    public View getAdvancedView() {
        return null;
    }

    /**
     * 网络图片的广告标识，没有为 null
     */
    public String getAdTagUrl() {
        return null;
    }

    /**
     * 优惠标签，没有为 null
     */
    public String getAdDiscountTag() {
        return null;
    }

    public void setRender(BaseNativeAdRender render) {
        this.render = render;
    }

    /**
     * Both public overloads go straight to doRegister, so registration behaviour lives entirely in
     * the subclass.
     */
    public void registerView(ViewGroup container, List<View> clickViews) {
        doRegister(container, clickViews);
    }

    public void registerView(ViewGroup container, View clickView) {
        doRegister(container, clickView);
    }

    /**
     * Passes this ad and code 0 to AdCallbackRunnable through ThreadUtils.runInUIThread;
     * notifyAdShow uses the same path with code 2.
     */
    public void notifyAdClick() {
        ThreadUtils.runInUIThread(new AdCallbackRunnable(this, 0));
    }

    public void notifyAdShow() {
        ThreadUtils.runInUIThread(new AdCallbackRunnable(this, 2));
    }
}
