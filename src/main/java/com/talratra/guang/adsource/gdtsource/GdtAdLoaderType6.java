/*
 * Loads and shows a GDT rewarded video. loadAfterInitNormalOrS2S creates a RewardVideoAD through
 * createRewardVideoAd, passing s2sToken, and then loads it. The listener maps exposure to
 * onAdShowed, reward to onStimulateSuccess, completion to onVideoFinish, and close to
 * onRewardFinish followed by onAdClosed. Bid results go back to the same RewardVideoAD object, so
 * notifyBidWin and notifyBidLoss do nothing before a load has created it.
 */
package com.talratra.guang.adsource.gdtsource;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.source.AdSource;
import com.talratra.guang.adcore.core.IAdListener;
import com.talratra.guang.adcore.core.YGAdHolderParams;
import com.talratra.guang.base.utils.log.LogUtils;

import java.util.Map;

import org.json.JSONObject;

import unnamed.CloseClickListener;

/**
 * 广点通激励视频（广告类型 6）
 */
public class GdtAdLoaderType6 extends AbstractGdtLoader {

    /**
     * Null until loadAfterInitNormalOrS2S runs. Show, bidding notices and advertiser lookup all
     * read this field.
     */
    public RewardVideoAD rewardVideoAD;

    public GdtAdLoaderType6(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                            IAdListener adListener, YGAdHolderParams params, String sceneAdId) {
        super(context, adSource, item, adListener, params, sceneAdId);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        // The price comes from GDT's ECPM, which is read in onADLoad through updateEcpmPrice.
        return true;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        // Before a load, or without an activity, nothing is shown and nothing is reported.
        if (rewardVideoAD != null && activity != null) {
            rewardVideoAD.showAD(activity);
        }
    }

    @Override
    public JSONObject getAdvertisersInformation() {
        // Before a load this passes a null rewardVideoAD to searchAdvertisersInfo.
        return searchAdvertisersInfo(rewardVideoAD);
    }

    @Override
    public void notifyBidLoss(String bidderType, int bidderEcpm) {
        if (rewardVideoAD != null) {
            StringBuilder sb = new StringBuilder();
            // The log text names the source type, the position id and the winning network.
            // CloseClickListener.appendAndLog receives it together with the losing ecpm.
            sb.append("平台：").append(getSource().getSourceType()).append("，代码位：");
            sb.append(positionId).append(" 回传媒体竞价失败，输给第三方ADN：").append(bidderType).append("，输给的ecpm：");
            CloseClickListener.appendAndLog(sb, bidderEcpm, AD_LOG_TAG);
            // bidderEcpm is the winning rival's price and bidderType names the rival network; both
            // are sent to GDT unchanged.
            rewardVideoAD.sendLossNotification(bidderEcpm, 1, bidderType);
        }
    }

    @Override
    public void notifyBidWin() {
        if (rewardVideoAD != null) {
            // The base class value lossAdLoaderEcpmFen is sent unchanged as the win price.
            rewardVideoAD.sendWinNotification(lossAdLoaderEcpmFen);
        }
    }

    @Override
    public void loadAfterInitNormalOrS2S() {
        rewardVideoAD = createRewardVideoAd(context, positionId, new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader6 onADLoad");
                // rewardVideoAD is assigned before loadAD is called, so the field is already set
                // when this callback reads the ECPM from it.
                updateEcpmPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                applyRequestId(rewardVideoAD.getExtraInfo());
                loadSucceed = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onReward(Map<String, Object> info) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader6 onReward");
                if (adListener != null) {
                    // The reward info map from GDT is not passed on; listeners are only told that
                    // the reward was earned.
                    adListener.onStimulateSuccess();
                }
            }

            @Override
            public void onADClick() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            @Override
            public void onADClose() {
                // 关闭时先回调奖励结束，再回调关闭
                if (adListener != null) {
                    // onRewardFinish always comes before onAdClosed, so listeners can settle the
                    // reward before they handle the close.
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError error) {
                LogUtils.logi(AD_LOG_TAG, "GDTLoader6 onError: " + error.getErrorCode());
                // A loss notice goes out first, then loadNext lets the next loader try, and the
                // error is recorded last as "code-message".
                sendLossNotifyToServer("", 0, 3);
                loadNext();
                loadFailStat(error.getErrorCode() + "-" + error.getErrorMsg());
            }
        }, s2sToken);
        // loadAD runs only after the field is assigned, which every listener callback relies on.
        rewardVideoAD.loadAD();
    }
}
