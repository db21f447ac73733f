/* Stand-in for the CSJ ad SDK (see TTAdSdk): the "not interested" menu of an ad. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
