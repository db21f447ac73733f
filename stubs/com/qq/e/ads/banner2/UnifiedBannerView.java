/* Stand-in for the GDT ad SDK (see GDTAdSdk): a banner view; its load answers "no ad". */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout {

    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public UnifiedBannerView(Activity activity, String positionId, UnifiedBannerADListener listener,
                             Map<String, String> extras, String token) {
        this(activity, positionId, listener);
    }

    /**
     * Ignored; the real SDK refreshes the banner on this interval.
     */
    public void setRefresh(int seconds) {
    }

    /**
     * Posts onNoAD and never fetches an ad, as the real SDK does.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.NO_AD));
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return Collections.emptyMap();
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winner) {
    }

    public void destroy() {
    }
}
