/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served): collects a guide's label, pages,
 * show count and listener; show() puts it over the activity.
 */
package com.app.hubert.guide.core;

import android.app.Activity;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {

    final Activity activity;
    String label;
    int showCounts = 1;
    boolean alwaysShow;
    final List<GuidePage> pages = new ArrayList<>();
    OnGuideChangedListener onGuideChangedListener;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /** The name the guide's show count is kept under. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** How many times the guide of this label is shown at most. */
    public Builder setShowCounts(int showCounts) {
        this.showCounts = showCounts;
        return this;
    }

    /** Shows the guide whatever its count. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
