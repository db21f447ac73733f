/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): a full-screen video feed ad (never handed out: no fill). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsDrawAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }

    View getDrawView(Context context);

    Map<String, Object> getMediaExtraInfo();

    int getECPM();

    void setAdInteractionListener(AdInteractionListener listener);
}
