/*
 * A mutable static app id; setWxApi overwrites it, and readers see whatever was set last.
 */
package com.garsafen.base.share;

/**
 * The WeChat app id the app shares and signs in with.
 */
public final class WXKeyConstant {

    public static String WX_APP_ID = "";

    private WXKeyConstant() {
    }

    public static void setWxApi(String appId) {
        WX_APP_ID = appId;
    }
}
