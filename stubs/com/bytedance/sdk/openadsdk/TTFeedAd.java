/* Stand-in for the CSJ ad SDK (see TTAdSdk): a feed ad (never handed out: no fill). */
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
}
