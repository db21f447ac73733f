/*
 * Calls a listener when an ad view leaves its parent. Given an ad view, it watches the parent's
 * child removals. Without one, it inserts a zero-size ObservableRemoveView into the parent and
 * lets that view report its own removal.
 */
package com.talratra.guang.adcore.ad.controller;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

import unnamed.MultiCallback;

public class AdViewRemoveHandle {

    public static void regAdView(ViewGroup parent, View adView, ObservableRemoveView.OnRemoveListener listener) {
        if (parent == null) {
            return;
        }
        if (adView != null) {
            // A ViewGroup holds only one hierarchy listener, so this replaces any listener already
            // set on parent. Exceptions thrown by onRemove are swallowed.
            parent.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View parent, View child) {

                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    if (listener != null && adView == child) {
                        try {
                            listener.onRemove();
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        } else {
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(parent.getContext());
            // The addView overload taking width and height gets 0 and 0, so the sentinel child
            // takes no space.
            parent.addView(observableRemoveView, 0, 0);
            observableRemoveView.setRemoveListener(new MultiCallback(listener));
        }
    }

    public static void regAdView(ViewGroup parent, ObservableRemoveView.OnRemoveListener listener) {
    }

}
