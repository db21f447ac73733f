/* Stand-in for the CSJ ad SDK (see TTAdSdk): a template-rendered ad (never handed out: no fill). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

public interface TTNativeExpressAd {

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    View getExpressAdView();

    Map<String, Object> getMediaExtraInfo();

    /**
     * This stub accepts any Object here, while the CSJ SDK takes a TTAppDownloadListener for this
     * parameter.
     */
    void setDownloadListener(Object listener);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setSlideIntervalTime(int intervalTime);

    void render();

    void showInteractionExpressAd(Activity activity);

    void destroy();
}
