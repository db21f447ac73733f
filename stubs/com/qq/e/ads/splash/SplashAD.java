/* Stand-in for the GDT ad SDK (see GDTAdSdk): a splash ad; its fetch answers "no ad". */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class SplashAD {

    private final SplashADListener listener;

    /**
     * timeoutMillis is ignored; the real SDK gives up fetching after it.
     */
    public SplashAD(Context context, String positionId, SplashADListener listener, int timeoutMillis) {
        this.listener = listener;
    }

    public SplashAD(Context context, String positionId, SplashADListener listener, int timeoutMillis, String token) {
        this(context, positionId, listener, timeoutMillis);
    }

    /**
     * Posts onNoAD without fetching.
     */
    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(AdError.NO_AD));
    }

    /**
     * Shows nothing.
     */
    public void showAd(ViewGroup container) {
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
}
