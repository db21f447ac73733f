/*
 * View binding for include_bubble_reset_cat that uses no data-binding runtime. inflate loads the
 * layout, optionally adds it to the parent, and hands the root to bind. bind wraps that root. The
 * root LinearLayout is both getRoot() and llBubble, so the two fields always refer to the same
 * view.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsafen.chat.R;

/**
 * View binding for include_bubble_reset_cat, a layout without variables.
 */
public final class IncludeBubbleResetCatBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout llBubble;

    private IncludeBubbleResetCatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBubble) {
        this.rootView = rootView;
        this.llBubble = llBubble;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBubbleResetCatBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so no attachment and no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBubbleResetCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that addView below controls attachment. With
        // attachToParent true, parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.include_bubble_reset_cat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBubbleResetCatBinding bind(@NonNull View rootView) {
        // Both casts require the root to be a LinearLayout, otherwise ClassCastException.
        return new IncludeBubbleResetCatBinding((LinearLayout) rootView, (LinearLayout) rootView);
    }
}
