/*
 * Holds the RelativeLayout root of ad_item_creator_layout_place_holder, which is also the only
 * view it exposes, and offers inflate and bind factories. inflate parses the layout, optionally
 * adds it to the parent, and then goes through bind. bind casts the root once and stores it in
 * both fields.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsafen.chat.R;

/**
 * View binding for ad_item_creator_layout_place_holder, a layout without variables.
 */
public final class AdItemCreatorLayoutPlaceHolderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlAdFeedContainer;

    private AdItemCreatorLayoutPlaceHolderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlAdFeedContainer) {
        this.rootView = rootView;
        this.rlAdFeedContainer = rlAdFeedContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdItemCreatorLayoutPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemCreatorLayoutPlaceHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the parent only supplies layout parameters; attaching is done below so
        // that the root, not the parent, reaches bind. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.ad_item_creator_layout_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdItemCreatorLayoutPlaceHolderBinding bind(@NonNull View rootView) {
        return new AdItemCreatorLayoutPlaceHolderBinding((RelativeLayout) rootView, (RelativeLayout) rootView);
    }
}
