/*
 * Loads GDT banner ads into a UnifiedBannerView. It needs an activity, builds the view with
 * s2sToken when one is set, applies the refresh interval and starts loading. Listener callbacks
 * set the price and forward events to adListener. Counters make repeated receive and exposure
 * callbacks report only once, and noAdHandled does the same for no-ad. doShow later adds the view
 * to the banner container, destroy releases it, and the bid notifications go through the view.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.controller.AdViewRemoveHandle;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.adcore.core.YGSdk;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import unnamed.CloseClickListener;
import unnamed.MultiCallback;

public class GDTBannerAdLoader extends AbstractGdtLoader {
    /**
     * Set after the first onNoAD, so a later no-ad callback cannot trigger loadNext and the
     * failure stat a second time.
     */
    public boolean noAdHandled;

    /**
     * Atomic counts of receive and exposure callbacks; only the first of each is passed on.
     */
    public final AtomicInteger receiveCount = new AtomicInteger(0);
    public final AtomicInteger exposureCount = new AtomicInteger(0);

    /**
     * Null until loadAfterInitNormalOrS2S runs, which is why each use checks it first.
     */
    public UnifiedBannerView bv;

    public GDTBannerAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils.logi(null, "GDTLoader10 destroy");
        if (this.bv != null) {
            this.bv.destroy();
        }
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // 添加到容器
        if (this.bv != null && this.params != null && this.params.getBannerContainer() != null && this.bv.getParent() == null) {
            // Added only when the view has no parent, so calling show twice does not add it twice.
            this.params.getBannerContainer().addView(this.bv);
            // Registers the view with the container's removal handling, using a callback bound to
            // this loader.
            AdViewRemoveHandle.regAdView(this.params.getBannerContainer(), this.bv, new MultiCallback(this));
        }
    }

    @Override
    public JSONObject getAdvertisersInformation() {
        return super.searchAdvertisersInfo(this.bv);
    }

    @Override
    public void notifyBidLoss(String bidderType, int bidderEcpm) {
        if (bv != null) {
            String logTag = AD_LOG_TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("平台：").append(getSource().getSourceType()).append("，代码位：");
            sb.append(positionId).append(" 回传媒体竞价失败，输给第三方ADN：").append(bidderType).append("，输给的ecpm：");
            CloseClickListener.appendAndLog(sb, bidderEcpm, logTag);

            // Passes the winner's ecpm in fen, reason 1 and the winner type to the SDK.
            bv.sendLossNotification(bidderEcpm, 1, bidderType);
        }
    }

    @Override
    public void notifyBidWin() {
        if (bv != null) {
            // Reports the second price, lossAdLoaderEcpmFen, to the SDK.
            bv.sendWinNotification(lossAdLoaderEcpmFen);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        // Without an activity the banner cannot be built: the failure is recorded and the next
        // loader is tried, with a toast shown only in debug mode.
        if (getActivity() == null) {
            LogUtils.logi(AD_LOG_TAG, "GDT Banner 不支持使用非Activity类型的context！");
            // 通知加载下一级别的广告
            loadNext();
            loadFailStat("GDT Banner 不支持使用非Activity类型的context！");

            if (YGSdk.getParams() != null && YGSdk.getParams().isDebug()) {
                Toast.makeText(context, "广告位 " + sceneAdId + " " + "GDT Banner 不支持使用非Activity类型的context！", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener bannerAdListener = new UnifiedBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader onNoAD: " + error.getErrorCode());
                if (noAdHandled) {
                    return;
                }

                // Reports an S2S loss with reason 3 and an empty price, since 0 is sent as empty.
                sendLossNotifyToServer("", 0, 3);
                // 通知加载下一级别的广告
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
                noAdHandled = true;
            }

            @Override
            public void onADReceive() {
                int count = receiveCount.incrementAndGet();
                LogUtils.logi(AD_LOG_TAG, "GDTLoader10 onADReceive count=" + count + ", ecpm=" + bv.getECPM() + ", ECPMLevel=" + bv.getECPMLevel());
                // Refreshes can deliver further receive callbacks; only the first one sets the
                // price and reports the load.
                if (count > 1) {
                    // 只处理第一次回调
                    return;
                }
                // 接收到广告
                updateEcpmPrice(bv.getECPM(), bv.getECPMLevel());
                applyRequestId(bv.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                LogUtils.logi(AD_LOG_TAG, "GDTLoader10 onADExposure count=" + count);
                if (count > 1) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClosed() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader10 onADClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader10 onADClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }
        };

        Activity activity = getActivity();
        if (TextUtils.isEmpty(s2sToken)) {
            bv = new UnifiedBannerView(activity, positionId, bannerAdListener);
        } else { //S2S竞价
            // S2S constructor: passes null and the server bid token.
            bv = new UnifiedBannerView(activity, positionId, bannerAdListener, null, s2sToken);
        }

        if (YGSdk.getParams() != null) {
            int bannerIntervalTime = YGSdk.getParams().getBannerIntervalTime();
            LogUtils.logi(AD_LOG_TAG, "GDTLoader10" + "--轮播时间间隔=" + bannerIntervalTime);
            // A negative interval is clamped to 0, e.g. -5 becomes 0; without SDK params the
            // refresh is also 0.
            bv.setRefresh(Math.max(bannerIntervalTime, 0));
        } else {
            bv.setRefresh(0);
        }
        bv.loadAD();
    }
}
