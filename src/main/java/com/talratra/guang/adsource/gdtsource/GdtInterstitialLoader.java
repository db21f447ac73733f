/*
 * Loads and shows a GDT unified interstitial ad for one position and passes the SDK's callbacks on
 * to the shared IAdListener. loadAfterInitNormalOrS2S needs an Activity. It builds the SDK object,
 * using the s2sToken when one is set, applies the mute option and starts the load. onADReceive
 * then stores the eCPM and request id, sets loadSucceed and reports the load. Showing, bid
 * notices, advertiser info and destroy all act on that one interstitialAD, so each does nothing
 * before a load has created it.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.CloseClickListener;
import unnamed.FileNameBuilder;
import unnamed.StringAppendUtils;
import unnamed.StringBuilderFactory;

/**
 * <pre>
 *     desc   : GDT 插屏广告加载器
 * </pre>
 */
public class GdtInterstitialLoader extends AbstractGdtLoader {

    /**
     * Assigned only in loadAfterInitNormalOrS2S and null until then, so every method that checks
     * it is a silent no-op before loading.
     */
    public UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem sourceAdInfo,
                                 IAdListener adListener, YGAdHolderParams yGAdHolderParams, String sceneAdId) {
        super(context, adSource, sourceAdInfo, adListener, yGAdHolderParams, sceneAdId);
    }

    @Override
    public JSONObject getAdvertisersInformation() {
        return searchAdvertisersInfo(interstitialAD);
    }

    @Override
    public void notifyBidLoss(String winnerAdnName, int winnerEcpmCent) {
        if (interstitialAD != null) {
            // Builds a log line from the platform, position id, winning ADN name and its eCPM,
            // then reports the loss to GDT with the winner's price in cents, a fixed second
            // argument of 1, and the winner's name.
            StringBuilder logContent = StringBuilderFactory.newStringBuilder("平台：");
            logContent.append(getSource().getSourceType());
            logContent.append("，代码位：");
            StringAppendUtils.append_4(logContent, positionId,
                    " 回传媒体竞价失败，输给第三方ADN：", winnerAdnName,
                    "，输给的ecpm：");
            CloseClickListener.appendEcpm(logContent, winnerEcpmCent, AD_LOG_TAG);
            interstitialAD.sendLossNotification(winnerEcpmCent, 1, winnerAdnName);
        }
    }

    @Override
    public void notifyBidWin() {
        if (interstitialAD != null) {
            // Reports the win with lossAdLoaderEcpmFen, a base-loader field, as the price.
            interstitialAD.sendWinNotification(lossAdLoaderEcpmFen);
        }
    }

    @Override
    public void destroy() {
        // The base class is cleaned up first, then the SDK ad object is released.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (interstitialAD != null) {
            // The video option is applied again just before showing, so the show uses the
            // mutedConfig value current at that moment.
            applyVideoOption();
            interstitialAD.show(activity);
        }
    }

    public final void applyVideoOption() {
        if (interstitialAD != null) {
            // 0 表示不设置，1 表示静音
            if (mutedConfig != 0) {
                // Any value other than 0 and 1, for example 2, gives muted=false, which turns
                // sound on for both autoplay and the detail page.
                boolean muted = (mutedConfig == 1);
                VideoOption videoOption2 = new VideoOption.Builder()
                        .setAutoPlayMuted(muted) //设置是否静音自动播放
                        .setDetailPageMuted(muted) //设置详情页是否静音播放
                        .build();
                interstitialAD.setVideoOption(videoOption2);
            }
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // Without an Activity the position is skipped. loadNext passes the request to the next
        // source, the failure is recorded, and debug builds also show a toast naming sceneAdId.
        if (getActivity() == null) {
            LogUtils.logi(AD_LOG_TAG, "GDT 插屏 不支持使用非Activity类型的context！");
            loadNext();
            loadFailStat("GDT 插屏 不支持使用非Activity类型的context！");
            if (YGSdk.getParams().isDebug()) {
                Toast.makeText(context, FileNameBuilder.build(StringBuilderFactory.newStringBuilder("广告位 "), sceneAdId, " ", "GDT 插屏 不支持使用非Activity类型的context！"), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onADReceive");
                // Price and request id are stored before onAdLoaded fires, so listeners that react
                // to the load already see this ad's eCPM.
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
                LogUtils.logi(AD_LOG_TAG, StringBuilderFactory.newStringBuilder("GDTLoader onNoAD: ").append(error.getErrorMsg()).toString());
                // A failed fill is reported to the server with an empty winner, price 0 and code
                // 3. The chain then moves on, and the stat stores "code-message", for example code
                // 100 with message X becomes "100-X".
                sendLossNotifyToServer("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onADExposure");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onADClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogUtils.logi(null, "GDTLoader onADClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        };
        Activity activity = getActivity();
        // A null or empty token uses the plain constructor. Otherwise the S2S constructor gets
        // null as its fourth argument and the token as its fifth.
        if (TextUtils.isEmpty(s2sToken)) {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, interstitialListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, interstitialListener, null, s2sToken);
        }
        // The mute option is set on the new object before loadAD, so it is in place for the load
        // as well as for the show.
        applyVideoOption();
        interstitialAD.loadAD();
    }
}
