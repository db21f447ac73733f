/* Stand-in for the Kuaishou ad SDK (see KsAdSDK): a self-rendered ad (never handed out: no fill). */
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    String getAppName();

    String getAdDescription();

    String getActionDescription();

    String getAdSource();

    String getAppIconUrl();

    int getInteractionType();

    List<KsImage> getImageList();

    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);

    Map<String, Object> getMediaExtraInfo();

    int getECPM();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);
}
