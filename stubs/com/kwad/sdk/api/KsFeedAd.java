/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): a feed ad (never handed out: no fill). */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Map;

public interface KsFeedAd {

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();
    }

    View getFeedView(Context context);

    Map<String, Object> getMediaExtraInfo();

    int getECPM();

    void setAdInteractionListener(AdInteractionListener listener);
}
