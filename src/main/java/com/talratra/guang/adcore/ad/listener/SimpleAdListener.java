/*
 * No-op base implementation of IAdListener2, so a caller overrides only the callbacks it needs.
 */
package com.talratra.guang.adcore.ad.listener;

import com.talratra.guang.adcore.core.IAdListener2;
import com.talratra.guang.adcore.core.bean.AdExtraRewardInfo;
import com.talratra.guang.adcore.core.bean.ErrorInfo;

/**
 * 空实现的广告回调，按需覆写
 */
public class SimpleAdListener implements IAdListener2 {

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(String msg) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdShowFailed() {
    }

    /**
     * Forwards the ErrorInfo variant to the no-argument onAdShowFailed, so a subclass that
     * overrides only that one still hears about show failures that carry an ErrorInfo.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        onAdShowFailed();
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onRewardFinish() {
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onStimulateSuccess() {
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
    }

    @Override
    public void onAdExtraReward(AdExtraRewardInfo rewardInfo) {
    }
}
