/*
 * Stand-in for the GDT ad SDK (see GDTAdSdk): an interstitial, shown as a popup or full screen;
 * its loads answer "no ad".
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public UnifiedInterstitialAD(Activity activity, String positionId, UnifiedInterstitialADListener listener,
                                 Map<String, String> extras, String token) {
        this(activity, positionId, listener);
    }

    /**
     * Ignored; the real SDK applies it to video ads.
     */
    public void setVideoOption(VideoOption option) {
    }

    /**
     * Posts onNoAD instead of fetching an ad.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.NO_AD));
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    /**
     * Shows nothing; the real SDK opens the interstitial.
     */
    public void show(Activity activity) {
    }

    public void showFullScreenAD(Activity activity) {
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
