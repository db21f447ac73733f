/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): a splash ad (never handed out: no fill). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsSplashScreenAd {

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowStart();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onSkippedAd();
    }

    View getView(Context context, SplashScreenAdInteractionListener listener);

    Map<String, Object> getMediaExtraInfo();

    int getECPM();
}
