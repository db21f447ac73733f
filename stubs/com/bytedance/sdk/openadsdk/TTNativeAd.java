/* Stand-in for the CSJ ad SDK (see TTAdSdk): a self-rendered ad (never handed out: no fill). */
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTNativeAd {

    Map<String, Object> getMediaExtraInfo();

    void destroy();
}
