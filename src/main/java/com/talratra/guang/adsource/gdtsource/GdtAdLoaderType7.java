/*
 * Loads one GDT self-rendered native ad through NativeUnifiedAD. The first NativeUnifiedADData is
 * kept in nativeAd and wrapped in GdtNativeAd as nativeAdData for the SDK's render styles; doShow
 * then calls renderNativeView. Bidding notices, advertiser lookup and destroy all act on nativeAd,
 * so they do nothing before a successful load. Type 11 inherits this whole flow and changes only
 * the show step.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

import org.json.JSONObject;

import unnamed.CloseClickListener;

/**
 * 广点通自渲染信息流（广告类型 7）：素材交给 SDK 的样式渲染，样式外包一层广点通的容器
 */
public class GdtAdLoaderType7 extends AbstractGdtLoader {

    /**
     * Null until onADLoaded receives a non-empty list.
     */
    public NativeUnifiedADData nativeAd;

    public GdtAdLoaderType7(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                            IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public JSONObject getAdvertisersInformation() {
        return searchAdvertisersInfo(nativeAd);
    }

    @Override
    public void notifyBidLoss(String bidderType, int bidderEcpm) {
        if (nativeAd != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("平台：").append(getSource().getSourceType()).append("，代码位：");
            sb.append(positionId).append(" 回传媒体竞价失败，输给第三方ADN：").append(bidderType).append("，输给的ecpm：");
            CloseClickListener.appendAndLog(sb, bidderEcpm, AD_LOG_TAG);
            nativeAd.sendLossNotification(bidderEcpm, 1, bidderType);
        }
    }

    @Override
    public void notifyBidWin() {
        if (nativeAd != null) {
            nativeAd.sendWinNotification(lossAdLoaderEcpmFen);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base cleanup runs first, and then the GDT data is released. The null check covers
        // destroy being called before any load succeeded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        NativeUnifiedAD.NativeADUnifiedListener listener = new NativeUnifiedAD.NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> ads) {
                // A null or empty result counts as a failed load and passes straight to the next
                // loader.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    loadFailStat("加载广告数据为null");
                    return;
                }
                // Only the first item is used; loadData(1) asks for a single ad anyway.
                nativeAd = ads.get(0);
                updateEcpmPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyRequestId(nativeAd.getExtraInfo());
                // 素材在 onAdLoaded 之前备好，回调里就能取用
                nativeAdData = new GdtNativeAd(nativeAd, adListener);
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onNoAD: " + error.getErrorCode());
                sendLossNotifyToServer("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
            }
        };
        // A null or empty s2sToken selects the plain constructor, and any other value selects the
        // bidding constructor.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(s2sToken)
                ? new NativeUnifiedAD(context, positionId, listener)
                : new NativeUnifiedAD(context, positionId, listener, s2sToken);
        // The NativeUnifiedAD object stays local. Only the loaded data is kept, through the
        // listener.
        unifiedAD.loadData(1);
    }
}
