/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served): guide overlays shown over an
 * activity. NewbieGuide.with(activity) starts a Builder.
 */
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Builder;

public final class NewbieGuide {

    private NewbieGuide() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }
}
