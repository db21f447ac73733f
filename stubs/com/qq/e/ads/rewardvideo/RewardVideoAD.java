/* Stand-in for the GDT ad SDK (see GDTAdSdk): a reward video; its load answers "no ad". */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public class RewardVideoAD {

    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions options;

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean muted) {
        this(context, positionId, listener);
    }

    public RewardVideoAD(Context context, String positionId, RewardVideoADListener listener, boolean muted, String token) {
        this(context, positionId, listener);
    }

    /**
     * Kept but never sent; the real SDK passes these to the reward callback.
     */
    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    /**
     * Reports onError and never fetches a video.
     */
    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(AdError.NO_AD));
    }

    /**
     * Plays nothing, so onReward never fires.
     */
    public void showAD(Activity activity) {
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
