/* Stand-in for the CSJ ad SDK (see TTAdSdk): a self-rendered ad (never handed out: no fill). */
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    String getTitle();

    String getDescription();

    String getButtonText();

    String getIconUrl();

    List<String> getImageUrls();

    int getInteractionType();

    View getAdView();

    Map<String, Object> getMediaExtraInfo();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    void destroy();
}
