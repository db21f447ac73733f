/*
 * Stand-in for the GDT (Tencent) ad SDK, which no registry serves: an ad service, not rebuilt.
 * It keeps the app id, reports a started SDK and answers every load with "no ad" through the
 * listener the caller passes, so the app's no-ad paths run.
 */
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public final class GDTAdSdk {

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /** What the callers ask of the started SDK. */
    public static final class Manager {

        Manager() {
        }

        /** No server-side bidding: the stand-in has no buyer id. */
        public String getBuyerId(Map<String, Object> options) {
            return "";
        }

        public String getSDKInfo(String positionId) {
            return "";
        }

        /** No app to open or install: 0, and the dialog is not shown. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }

    static volatile String appId;
    static final Manager MANAGER = new Manager();

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appId = id;
    }

    /** Starts the SDK that initWithoutStart configured; without an app id the start fails. */
    public static void start(OnStartListener listener) {
        if (listener == null) {
            return;
        }
        if (appId == null || appId.isEmpty()) {
            listener.onStartFailed(new IllegalStateException("initWithoutStart not called"));
        } else {
            listener.onStartSuccess();
        }
    }

    public static Manager getGDTAdManger() {
        return MANAGER;
    }
}
