/*
 * Stand-in for NewbieGuide (com.app.hubert.guide, not served). It shows a guide's pages one at a
 * time over the activity's content, each page's layout on a full-screen layer of its background
 * colour that takes every touch, and tells the listener when the guide appears and when it is
 * removed. A label is shown at most its show count of times (kept in the app's preferences),
 * unless alwaysShow is set; a guide past its count does not appear.
 */
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

public class Controller {

    private static final String PREFERENCES = "NewbieGuide";

    private final Builder builder;
    private FrameLayout layer;
    private int current = -1;

    Controller(Builder builder) {
        this.builder = builder;
    }

    /**
     * In this stub the guide is added synchronously, inside this call; the real library posts the
     * showing to its parent view, so there the guide appears only after show returns.
     */
    void show() {
        if (builder.pages.isEmpty() || builder.activity.isFinishing()) {
            return;
        }
        SharedPreferences preferences = builder.activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        int shown = preferences.getInt(builder.label, 0);
        if (!builder.alwaysShow && shown >= builder.showCounts) {
            return;
        }
        preferences.edit().putInt(builder.label, shown + 1).apply();
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        layer = new FrameLayout(builder.activity);
        layer.setClickable(true);
        content.addView(layer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    public boolean isShowing() {
        return layer != null;
    }

    public void showPage(int position) {
        if (layer == null || position < 0 || position >= builder.pages.size()) {
            return;
        }
        current = position;
        GuidePage page = builder.pages.get(position);
        layer.removeAllViews();
        layer.setBackgroundColor(page.getBackgroundColor());
        View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), layer, false);
        layer.addView(view);
        layer.setOnClickListener(page.isEverywhereCancelable() ? v -> showNextPage() : null);
        layer.setClickable(true);
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
        }
    }

    /** The next page, or the end of the guide after the last one. */
    public void showNextPage() {
        if (current + 1 < builder.pages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (layer == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        layer = null;
        current = -1;
        if (builder.onGuideChangedListener != null) {
            builder.onGuideChangedListener.onRemoved(this);
        }
    }
}
