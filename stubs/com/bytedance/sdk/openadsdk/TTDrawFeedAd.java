/* Stand-in for the CSJ ad SDK (see TTAdSdk): a full-screen video feed ad (never handed out: no fill). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {

    void setActivityForDownloadApp(Activity activity);

    void setCanInterruptVideoPlay(boolean canInterrupt);
}
