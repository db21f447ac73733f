/*
 * Loads a GDT splash ad in two steps. loadAfterInitNormalOrS2S creates a SplashAD with
 * FETCH_TIMEOUT and calls fetchAdOnly, which fetches the ad without displaying it. doShow later
 * calls showAd into the banner container from params. The loadSucceed flag set in onADLoaded also
 * changes how onNoAD is handled: before it, a failure moves to the next loader; after it, the
 * failure counts as a failed show. Bid win and loss notices go to splashAD.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import org.json.JSONObject;

import unnamed.CloseClickListener;

/**
 * 广点通开屏（广告类型 8）：先只拉取，展示时放进调用方的开屏容器
 */
public class GdtAdLoaderType8 extends AbstractGdtLoader {

    /** 拉取的超时时间（毫秒） */
    public static final int FETCH_TIMEOUT = 5000;

    /**
     * Null until loadAfterInitNormalOrS2S runs; doShow and the bidding notices read it.
     */
    public SplashAD splashAD;

    public GdtAdLoaderType8(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                            IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Without params there is no container, and the call takes the failure path below.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        // A missing ad or container is reported through notifyAdShowFailed rather than ignored, so
        // listeners learn that the splash did not appear.
        if (splashAD == null || container == null) {
            notifyAdShowFailed(-1, "开屏容器为空");
            return;
        }
        splashAD.showAd(container);
    }

    @Override
    public JSONObject getAdvertisersInformation() {
        return searchAdvertisersInfo(splashAD);
    }

    @Override
    public void notifyBidLoss(String bidderType, int bidderEcpm) {
        if (splashAD != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("平台：").append(getSource().getSourceType()).append("，代码位：");
            sb.append(positionId).append(" 回传媒体竞价失败，输给第三方ADN：").append(bidderType).append("，输给的ecpm：");
            CloseClickListener.appendAndLog(sb, bidderEcpm, AD_LOG_TAG);
            splashAD.sendLossNotification(bidderEcpm, 1, bidderType);
        }
    }

    @Override
    public void notifyBidWin() {
        if (splashAD != null) {
            splashAD.sendWinNotification(lossAdLoaderEcpmFen);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader8 onADLoaded");
                // The listener is created before splashAD is assigned. This callback can still
                // read the field, because fetchAdOnly is called only after the assignment.
                updateEcpmPrice(splashAD.getECPM(), splashAD.getECPMLevel());
                applyRequestId(splashAD.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader8 onNoAD: " + error.getErrorCode());
                // 展示后的出错（例如素材失效）只算展示失败，不再走下一个加载器
                if (loadSucceed) {
                    notifyAdShowFailed(error.getErrorCode(), error.getErrorMsg());
                    return;
                }
                sendLossNotifyToServer("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
            }

            @Override
            public void onADPresent() {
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
            public void onADTick(long millisUntilFinished) {
            }

            @Override
            public void onADDismissed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        };
        // A null or empty s2sToken selects the plain constructor, and any token selects the
        // bidding constructor with the same timeout.
        splashAD = TextUtils.isEmpty(s2sToken)
                ? new SplashAD(context, positionId, listener, FETCH_TIMEOUT)
                : new SplashAD(context, positionId, listener, FETCH_TIMEOUT, s2sToken);
        // fetchAdOnly only downloads the ad; showing waits for doShow.
        splashAD.fetchAdOnly();
    }
}
