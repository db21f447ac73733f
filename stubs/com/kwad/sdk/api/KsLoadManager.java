/*
 * Stand-in for the Kuaishou ad SDK (see KsAdSDK): the loader. Every load is answered on the
 * main thread, after the call returns, with "no ad" through the listener's error callback.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class KsLoadManager {

    public static final int NO_AD = 404;
    public static final String NO_AD_MSG = "no ad";

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    KsLoadManager() {
    }

    /**
     * The real SDK requests ads from its servers, but every load here ignores the scene and calls
     * only onError with NO_AD, so a success callback such as onDrawAdLoad is never reached.
     */
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        post(() -> listener.onError(NO_AD, NO_AD_MSG));
    }

    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
