/*
 * Adapts GDT NativeUnifiedADData to the SDK's NativeAd model. The getters read from mNativeAdObj,
 * and getAdvancedView returns null, so render styles draw the ad from its material. doRegister
 * climbs from clickView to the nearest NativeAdContainer and binds the ad there. GDT exposure and
 * click events then come back as notifyAdShow and notifyAdClick. unRegisterView destroys the
 * wrapped GDT object.
 */
package com.talratra.guang.adsource.gdtsource;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广点通自渲染广告的素材；注册点击时绑定到包着样式的 NativeAdContainer（见 GdtNativeRenderWrapper）
 */
public class GdtNativeAd extends NativeAd<NativeUnifiedADData> {

    public GdtNativeAd(NativeUnifiedADData nativeAd, IAdListener adListener) {
        super(nativeAd, adListener);
    }

    @Override
    public String getSourceType() {
        return "GDT";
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
        return mNativeAdObj.getDesc();
    }

    @Override
    public boolean isIsApp() {
        return mNativeAdObj.isAppAd();
    }

    @Override
    public String getBtnText() {
        // Button text depends only on the app flag: an app ad gets "立即下载" and any other ad gets
        // "查看详情".
        return isIsApp() ? "立即下载" : "查看详情";
    }

    @Override
    public View getAdvancedView() {
        // Null means there is no ready-made view, so the caller has to render from the material.
        return null;
    }

    @Override
    public List<String> getImageUrlList() {
        // Built once and cached. The full image list is preferred, with the single image URL as
        // the fallback. If neither exists, the list stays empty, never null.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<String> images = mNativeAdObj.getImgList();
            if (images != null && !images.isEmpty()) {
                mImageUrlList.addAll(images);
            } else if (mNativeAdObj.getImgUrl() != null) {
                mImageUrlList.add(mNativeAdObj.getImgUrl());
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
        return "广点通";
    }

    @Override
    public void unRegisterView() {
        // This releases the wrapped GDT object itself, not just the view binding.
        mNativeAdObj.destroy();
    }

    @Override
    public void doRegister(@NonNull ViewGroup clickView, @NonNull List<View> clickAbleList) {
        // The search starts at clickView itself, so clickView may already be the container.
        NativeAdContainer container = findContainer(clickView);
        // Without a container, no event listener is set and nothing is bound, so this ad reports
        // no shows or clicks.
        if (container == null) {
            LogUtils.logw(null, "广点通自渲染广告没有放在 NativeAdContainer 中，无法注册点击");
            return;
        }
        mNativeAdObj.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                notifyAdShow();
            }

            @Override
            public void onADClicked() {
                notifyAdClick();
            }

            @Override
            public void onADError(AdError error) {
                // GDT errors are only logged here and are not forwarded to the ad listener.
                LogUtils.logw(null, "广点通自渲染广告出错 " + error.getErrorCode() + "-" + error.getErrorMsg());
            }
        });
        // The ad is bound to the container found above, not directly to clickView. clickAbleList
        // supplies the views that register clicks.
        mNativeAdObj.bindAdToView(container.getContext(), container, null, clickAbleList);
    }

    @Override
    public void doRegister(@NonNull ViewGroup clickView, @NonNull View clickAble) {
        // The single-view overload wraps the view in a one-element list so both overloads share
        // the same container lookup.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(clickAble);
        doRegister(clickView, clickViews);
    }

    /**
     * 从给出的视图往上找广点通的容器
     */
    public static NativeAdContainer findContainer(View view) {
        // Walks up the parent chain until it finds a NativeAdContainer or reaches a parent that is
        // not a View, such as the view root, in which case it returns null. For a view nested two
        // levels inside a container, it returns on the third check.
        View current = view;
        while (current != null) {
            if (current instanceof NativeAdContainer) {
                return (NativeAdContainer) current;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
