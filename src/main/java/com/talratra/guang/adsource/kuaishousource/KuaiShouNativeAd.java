/*
 * Wraps a KsNativeAd in the core NativeAd model. Layouts can read the title, description, images,
 * icon and button label, get a muted video view and register click views through it. Registration
 * passes the KuaiShou SDK's click and show callbacks to the base class through notifyAdClick and
 * notifyAdShow. unRegisterView releases nothing.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adcore.ad.data.result.NativeAd;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class KuaiShouNativeAd extends NativeAd<KsNativeAd> {

    public KuaiShouNativeAd(KsNativeAd nativeAd, IAdListener adListener) {
        super(nativeAd, adListener);
    }

    @Override
    public String getSourceType() {
        return "KuaiShou";
    }

    @Override
    public int getAdTag() {
        return R.drawable.ygsdk_kuaishou_ad_tag;
    }

    @Override
    public String getTitle() {
        // The title is taken from the app name, not from a separate ad title.
        return mNativeAdObj.getAppName();
    }

    @Override
    public String getDescription() {
        return mNativeAdObj.getAdDescription();
    }

    @Override
    public boolean isIsApp() {
        // Only interaction type 1 counts as an app ad.
        return mNativeAdObj.getInteractionType() == 1;
    }

    @Override
    public String getBtnText() {
        String actionDescription = mNativeAdObj.getActionDescription();
        // A null or empty action description falls back to the label "查看详情".
        return TextUtils.isEmpty(actionDescription) ? "查看详情":actionDescription;
    }

    @Override
    public View getAdvancedView() {
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        // Video sound is switched off, and the view is built with the application context.
        videoPlayConfig.setVideoSoundEnable(false);
        return mNativeAdObj.getVideoView(YGSdk.getApplication(), videoPlayConfig);
    }

    @Override
    public List<String> getImageUrlList() {
        // The list is built on first call and cached in mImageUrlList. A null image list gives an
        // empty list, and later calls return the same cached list.
        if (mImageUrlList == null) {
            mImageUrlList = new ArrayList<>();
            List<KsImage> ksImageList = mNativeAdObj.getImageList();
            if (ksImageList != null) {
                for (KsImage ksImage : ksImageList) {
                    mImageUrlList.add(ksImage.getImageUrl());
                }
            }
        }
        return mImageUrlList;
    }

    @Override
    public String getIconUrl() {
        return mNativeAdObj.getAppIconUrl();
    }

    @Override
    public String getSource() {
        return mNativeAdObj.getAdSource();
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public void doRegister(@NonNull ViewGroup clickView, @NonNull List<View> clickAbleList) {
        // Nothing is registered when the ad is null or the clickable list is null or empty. If
        // clickView is null, the container falls back to the first clickable view when it is a
        // ViewGroup, otherwise to its parent. If neither applies, the container stays null.
        if (mNativeAdObj != null && clickAbleList != null && clickAbleList.size() > 0) {
            ViewGroup viewGroup = clickView;
            if (viewGroup == null) {
                View v = clickAbleList.get(0);
                if (v instanceof ViewGroup) {
                    viewGroup = ((ViewGroup) v);
                } else if (v.getParent() != null) {
                    viewGroup = ((ViewGroup) v.getParent());
                }
            }
            mNativeAdObj.registerViewForInteraction(viewGroup, clickAbleList, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    notifyAdClick();
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    notifyAdShow();
                }

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    // Returning false declines to handle the download dialog here.
                    return false;
                }

                @Override
                public void onDownloadTipsDialogShow() {

                }

                @Override
                public void onDownloadTipsDialogDismiss() {

                }
            });
        }
    }

    @Override
    public void doRegister(@NonNull ViewGroup clickView, @NonNull View clickAble) {
        // 主SDK不含 registerView(ViewGroup, List) 时，退回按列表注册
        boolean result = false;
        // Looking up registerView(ViewGroup, List) on NativeAd decides the path. If the method is
        // missing, the single view is wrapped in a list and registered through the list overload.
        // If the method exists, this method registers nothing itself.
        try {
            NativeAd.class.getDeclaredMethod("registerView", ViewGroup.class, List.class);
            result = true;
        } catch (NoSuchMethodException e) {
            // The stack trace is printed on the branch where the method is missing.
            e.printStackTrace();
        }
        if (!result) {
            LogUtils.logw(null, "该版本主SDK，不支持仅素材可点击");
            ArrayList<View> clickViews = new ArrayList<>();
            clickViews.add(clickAble);
            doRegister(clickView, clickViews);
        }
    }

    public KsNativeAd getNativeAd() {
        // Gives callers the raw KuaiShou SDK object for calls this wrapper does not cover.
        return mNativeAdObj;
    }
}
