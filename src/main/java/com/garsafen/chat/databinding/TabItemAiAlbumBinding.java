/*
 * Finds and holds the views of tab_item_ai_album for direct access, with no rebind cycle. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then calls
 * bind. bind looks up each child by ID and builds the instance. The root doubles as tabView, so
 * both fields hold the same FrameLayout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsafen.chat.R;

/**
 * View binding for tab_item_ai_album, a layout without variables.
 */
public final class TabItemAiAlbumBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconTabBg;

    @NonNull
    public final FrameLayout tabView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private TabItemAiAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconTabBg, @NonNull FrameLayout tabView, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconTabBg = iconTabBg;
        this.tabView = tabView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent needs a non-null parent, because the root is added to it here.
        View root = inflater.inflate(R.layout.tab_item_ai_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when a view the binding needs is missing, naming the first one not found.
     */
    @NonNull
    public static TabItemAiAlbumBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block keeps the last ID tried in id, so a break lands below holding the ID
        // that was missing. For example, if tv_description is absent, the message names it and
        // tv_title is never looked up.
        missingId: {
            id = R.id.icon_tab_bg;
            ImageView iconTabBg = ViewBindings.findChildViewById(rootView, id);
            if (iconTabBg == null) {
                break missingId;
            }
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a FrameLayout, because it is cast for both rootView and tabView.
            return new TabItemAiAlbumBinding((FrameLayout) rootView, iconTabBg, (FrameLayout) rootView, tvDescription, tvTitle);
        }
        // getResourceName turns the ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
