/*
 * Loads a GDT interstitial in full-screen form. loadAfterInitNormalOrS2S builds a
 * UnifiedInterstitialAD bound to the current activity, using the bidding constructor when s2sToken
 * is set. Its listener turns GDT events into IAdListener calls. A received ad records ECPM and
 * request id before onAdLoaded. A failure sends a loss notice, hands over with loadNext and
 * records the error. doShow then uses the interstitialAD field, which comes from
 * GdtInterstitialLoader.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 广点通全屏视频（广告类型 12）：插屏广告按全屏方式加载和展示
 */
public class GdtAdLoaderType12 extends GdtInterstitialLoader {

    public GdtAdLoaderType12(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                             IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public boolean isVideo() {
        // Reported as video even though the GDT object is an interstitial.
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Showing does nothing until a load has created interstitialAD, or when no activity is
        // given.
        if (interstitialAD != null && activity != null) {
            applyVideoOption();
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // 全屏视频同样需要 Activity
        Activity activity = getActivity();
        // Without an activity, no GDT object is created. The chain moves to the next loader first,
        // and the failure is recorded after that.
        if (activity == null) {
            loadNext();
            loadFailStat("GDT 全屏视频 不支持使用非Activity类型的context！");
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader12 onADReceive");
                // Price and request id are stored before loadSucceed is set and before onAdLoaded,
                // so listeners already see the ECPM.
                updateEcpmPrice(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyRequestId(interstitialAD.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader12 onNoAD: " + error.getErrorMsg());
                // A loss notice goes out before the chain moves on, and the error text is recorded
                // as "code-message".
                sendLossNotifyToServer("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                // Closing reports the end of the video first and then the close. Listeners get
                // both calls even if playback was not watched to the end.
                if (adListener != null) {
                    adListener.onVideoFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
                // A render failure after a successful load counts as a show failure; it does not
                // pass control to the next loader.
                notifyAdShowFailed(-1, "全屏视频渲染失败");
            }
        };
        // A null or empty s2sToken selects the plain constructor. Any token selects the bidding
        // constructor, which receives null for its fourth argument.
        interstitialAD = TextUtils.isEmpty(s2sToken)
                ? new UnifiedInterstitialAD(activity, positionId, listener)
                : new UnifiedInterstitialAD(activity, positionId, listener, null, s2sToken);
        // Video options are applied before loadFullScreenAD so they cover this request. doShow
        // applies them again just before display.
        applyVideoOption();
        interstitialAD.loadFullScreenAD();
    }
}
