/*
 * Stand-in for the Kuaishou ad SDK, which no registry serves: an ad service, not rebuilt.
 * It keeps the init settings and answers every load with "no ad" through the listener the
 * caller passes, so the app's no-ad paths run.
 */
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    static volatile SdkConfig config;
    static volatile boolean started;
    static volatile boolean personalRecommend = true;
    static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    private KsAdSDK() {
    }

    /**
     * This only keeps the settings and returns true, while the real init sets up the SDK.
     */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static void start() {
        started = config != null;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
