/* Stand-in for the CSJ ad SDK (see TTAdSdk): the manager that makes the loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** No bidding: the stand-in hands out no token. */
    public String getBiddingToken(AdSlot adSlot, boolean supportDeepLink, int adType) {
        return "";
    }

    public String getPluginVersion() {
        // A fixed value in this stub; the real manager reports its plugin's version.
        return "0";
    }
}
