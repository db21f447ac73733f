/*
 * Adapts a CSJ TTNativeAd to the SDK's NativeAd model so SDK render styles can draw it. The title,
 * text, image and icon getters read straight from the wrapped ad in mNativeAdObj. doRegister hands
 * the renderer's clickable views to CSJ. CSJ's click and show events then come back as
 * notifyAdClick and notifyAdShow.
 */
package com.talratra.guang.adsource.csjsource;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.core.IAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 穿山甲自渲染广告（信息流、Draw、原生）的素材，交给 SDK 的渲染样式展示
 */
public class CsjNativeAdWrapper extends NativeAd<TTNativeAd> {

    public final CsjBaseLoader loader;

    public CsjNativeAdWrapper(TTNativeAd nativeAd, IAdListener adListener, CsjBaseLoader loader) {
        super(nativeAd, adListener);
        this.loader = loader;
    }

    @Override
    public String getSourceType() {
        return "CSJ";
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public String getTitle() {
        return mNativeAdObj.getTitle();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getDescription();
    }

    @Override
    public boolean isIsApp() {
        // 4 是下载类广告
        return mNativeAdObj.getInteractionType() == 4;
    }

    @Override
    public String getBtnText() {
        String text = mNativeAdObj.getButtonText();
        // A null or empty button text from CSJ falls back by ad type: "立即下载" for download ads,
        // otherwise "查看详情".
        return TextUtils.isEmpty(text) ? (isIsApp() ? "立即下载" : "查看详情") : text;
    }

    @Override
    public View getAdvancedView() {
        return mNativeAdObj.getAdView();
    }

    @Override
    public List<String> getImageUrlList() {
        // The list is built once and cached in mImageUrlList, so later calls return that same
        // list. A null URL list from CSJ gives an empty list, never null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<String> urls = mNativeAdObj.getImageUrls();
            if (urls != null) {
                mImageUrlList.addAll(urls);
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getIconUrl();
    }

    @Override
    public String getSource() {
        return "穿山甲";
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public void doRegister(@NonNull ViewGroup clickView, @NonNull List<View> clickAbleList) {
        // With no ad or no clickable views, registration is skipped. No listener is attached, so
        // such an ad never reports a click or a show.
        if (mNativeAdObj == null || clickAbleList == null || clickAbleList.isEmpty()) {
            return;
        }
        // clickView is the container passed to CSJ, and clickAbleList holds the views that trigger
        // clicks. Every call attaches a new listener.
        mNativeAdObj.registerViewForInteraction(clickView, clickAbleList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                notifyAdClick();
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                notifyAdShow();
            }
        });
    }

    @Override
    public void doRegister(@NonNull ViewGroup clickView, @NonNull View clickAble) {
        // The single-view overload wraps the view in a one-element list so both overloads share
        // the same checks.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickAble);
        doRegister(clickView, clickViews);
    }
}
