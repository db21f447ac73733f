/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): a full-screen video ad (never handed out: no fill). */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsFullScreenVideoAd {

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onSkippedVideo();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayStart();
    }

    boolean isAdEnable();

    Map<String, Object> getMediaExtraInfo();

    int getECPM();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);
}
