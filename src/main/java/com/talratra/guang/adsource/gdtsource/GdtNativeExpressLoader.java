/*
 * Loads one GDT template ad sized to full width and automatic height, and keeps it in expressView
 * after recording ECPM and request id. doShow adds the view to the caller's banner container,
 * registers it with AdViewRemoveHandle along with a MultiCallback for this loader, and then
 * renders it; the render result arrives through onRenderSuccess or onRenderFail. Closing removes
 * the view from its parent. Bid notices, advertiser lookup and destroy all act on expressView.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.controller.AdViewRemoveHandle;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.List;

import org.json.JSONObject;

import unnamed.CloseClickListener;
import unnamed.MultiCallback;

/**
 * 广点通模板信息流广告：加载一条模板广告，展示时放进调用方的容器并渲染
 */
public class GdtNativeExpressLoader extends AbstractGdtLoader {

    /**
     * 加载成功前为空
     */
    public NativeExpressADView expressView;

    public GdtNativeExpressLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                  IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The price comes from the template view's ECPM, which is read in onADLoaded through
        // updateEcpmPrice.
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // 已经在容器里的模板不再添加
        if (expressView == null || params == null || params.getBannerContainer() == null || expressView.getParent() != null) {
            // When any precondition fails, the call just returns and reports no show failure.
            return;
        }
        ViewGroup container = params.getBannerContainer();
        // The view is attached and registered with AdViewRemoveHandle before render() is called.
        // The parent check above keeps this to one registration per attachment.
        container.addView(expressView);
        AdViewRemoveHandle.regAdView(container, expressView, new MultiCallback(this));
        expressView.render();
    }

    @Override
    public JSONObject getAdvertisersInformation() {
        return searchAdvertisersInfo(expressView);
    }

    @Override
    public void notifyBidLoss(String bidderType, int bidderEcpm) {
        if (expressView != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("平台：").append(getSource().getSourceType()).append("，代码位：");
            sb.append(positionId).append(" 回传媒体竞价失败，输给第三方ADN：").append(bidderType).append("，输给的ecpm：");
            CloseClickListener.appendAndLog(sb, bidderEcpm, AD_LOG_TAG);
            expressView.sendLossNotification(bidderEcpm, 1, bidderType);
        }
    }

    @Override
    public void notifyBidWin() {
        if (expressView != null) {
            expressView.sendWinNotification(lossAdLoaderEcpmFen);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressView != null) {
            // The base cleanup runs first. The null check covers destroy being called before a
            // load succeeded.
            expressView.destroy();
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError error) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onNoAD: " + error.getErrorCode());
                // A loss notice goes out first, then the next loader tries, and the error is
                // recorded last as "code-message".
                sendLossNotifyToServer("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> views) {
                // A null or empty result counts as a failed load and passes straight to the next
                // loader.
                if (views == null || views.isEmpty()) {
                    loadNext();
                    loadFailStat("加载广告数据为null");
                    return;
                }
                // 只用第一条
                expressView = views.get(0);
                updateEcpmPrice(expressView.getECPM(), expressView.getECPMLevel());
                applyRequestId(expressView.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView view) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onRenderFail");
                // A render failure happens only after doShow, so it is reported as a show failure
                // and the chain does not move to the next loader.
                notifyAdShowFailed(-1, "模板渲染失败");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView view) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView view) {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView view) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed(NativeExpressADView view) {
                // 关闭时把模板从容器中移除，移除回调会销毁它
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        };
        // ADSize.FULL_WIDTH and ADSize.AUTO_HEIGHT are the GDT constants requesting full width and
        // automatic height.
        ADSize size = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        NativeExpressAD expressAD = TextUtils.isEmpty(s2sToken)
                ? new NativeExpressAD(context, size, positionId, listener)
                : new NativeExpressAD(context, size, positionId, listener, s2sToken);
        // Only one template is requested, which matches using just the first returned view.
        expressAD.loadAD(1);
    }
}
