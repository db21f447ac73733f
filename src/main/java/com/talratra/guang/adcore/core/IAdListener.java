/*
 * Callback set an ad reports to the host: load result, showing, clicks, closing, video progress
 * and reward outcomes.
 */
package com.talratra.guang.adcore.core;

/**
 * 广告回调
 */
public interface IAdListener {

    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    /** 激励视频可以发放奖励 */
    void onRewardFinish();

    void onSkippedVideo();

    void onVideoFinish();

    /** 激励达成 */
    void onStimulateSuccess();
}
