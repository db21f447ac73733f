/* Stand-in for the CSJ ad SDK (see TTAdSdk): a reward video ad (never handed out: no fill). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public interface TTRewardVideoAd {

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    Map<String, Object> getMediaExtraInfo();

    long getExpirationTimestamp();

    /**
     * This stub accepts any Object here, while the CSJ SDK takes a TTAppDownloadListener for this
     * parameter.
     */
    void setDownloadListener(Object listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);
}
