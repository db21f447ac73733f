/*
 * Decides, just before an ad is shown, whether its bidding price result is reported back. Both
 * static methods return early when the ad to be shown is null. Otherwise they call the loss or win
 * report on that ad only when it is in bidding mode, and just log when it is not. lossBackControl
 * uses the shown ad as its own comparison loader when none is given, while winBackControl lets a
 * non-null backup loader replace the loss loader. The class keeps no state, so the calls have no
 * required order.
 */
package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.base.utils.log.LogUtils;

/**
 * 说明：广告价格流程控制管理类
 */
public class BiddingFeedbackControl {

    /**
     * 一二价回传控制 - 展示前回传
     *
     * @param successAdLoader 准备展示的广告
     * @param nextAdLoader    用于回传的广告，为空时使用 successAdLoader
     */
    public static void lossBackControl(AdLoader successAdLoader, AdLoader nextAdLoader) {
        LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：展示前回传一二阶");
        if (successAdLoader == null) {
            return;
        }
        // With no next loader, the shown ad is passed to biddingECPMLoss as its own comparison, so
        // the report still runs instead of being skipped.
        if (nextAdLoader == null) {
            nextAdLoader = successAdLoader;
        }
        AdLoader successLoader = successAdLoader;
        if (successLoader.isBiddingMode()) {
            successLoader.biddingECPMLoss(nextAdLoader);
            LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：展示前回传一二阶结束");
        } else {
            LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：非Bidding类型，不需要回传一二阶");
        }
    }

    /**
     * 一二价回传控制 - 展示广告前回传
     *
     * @param successAdLoader 准备展示的广告
     * @param lossAdLoader    用于回传的广告
     * @param backupAdLoader  不为空时替代 lossAdLoader 进行回传
     */
    public static void winBackControl(AdLoader successAdLoader, AdLoader lossAdLoader, AdLoader backupAdLoader) {
        LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：展示广告前回传一二阶");
        if (successAdLoader == null) {
            LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：展示广告为空[successAdLoader == null]，不需要回传");
            return;
        }
        // The backup loader takes priority over lossAdLoader; when both are null, null is passed
        // to biddingECPMWin as is.
        if (backupAdLoader != null) {
            lossAdLoader = backupAdLoader;
        }
        if (successAdLoader.isBiddingMode()) {
            successAdLoader.biddingECPMWin(lossAdLoader);
            LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：展示的广告[" + successAdLoader.getSource().getSourceType() + ", " + successAdLoader.getSceneAdId() + ", " + successAdLoader.getPositionId() + "]回传一二阶结束");
        } else {
            LogUtils.logi("ygsdk_AD_LOAD", "[竟价组]一二价回传控制：展示的广告[" + successAdLoader.getSource().getSourceType() + ", " + successAdLoader.getSceneAdId() + ", " + successAdLoader.getPositionId() + "]非Bidding类型，不需要回传一二阶");
        }
    }
}
