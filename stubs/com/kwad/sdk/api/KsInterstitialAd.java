/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): an interstitial ad (never handed out: no fill). */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsInterstitialAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onSkippedAd();

        void onVideoPlayEnd();
    }

    Map<String, Object> getMediaExtraInfo();

    int getECPM();

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);
}
