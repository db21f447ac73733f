/*
 * Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: an ad service, not rebuilt.
 * It keeps the init settings, reports a started SDK and answers every load with "no ad"
 * through the listener the caller passes, so the app's no-ad paths run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static volatile TTAdConfig config;
    static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig adConfig) {
        // Only keeps the config and always reports success; the real init sets the SDK up with the
        // context, which this stub ignores.
        config = adConfig;
        return true;
    }

    /** Starts the SDK that init configured; without init the start fails. */
    public static void start(Callback callback) {
        if (callback == null) {
            return;
        }
        if (config == null) {
            callback.fail(4000, "init not called");
        } else {
            callback.success();
        }
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
