/*
 * Binds the ad item layout's root RelativeLayout and its required children into one object whose
 * fields are final and non-null. A caller either inflates the layout through inflate, which hands
 * the new root to bind, or passes an already inflated root to bind directly. bind looks up each
 * child by ID and throws as soon as one is absent, so a returned binding always has every field
 * set. The root is exposed twice, as rootView through getRoot and as rlAdFeedContainer, because
 * both refer to the same view.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsafen.chat.R;
import com.garsafen.chat.view.roundedimageview.RoundedImageView;
import com.talratra.guang.pack.view.RatioFrameLayout;

public final class AdItemCreatorLayoutBinding implements ViewBinding {

    @NonNull
    public final RatioFrameLayout advancedViewContainer;

    @NonNull
    public final RoundedImageView ivAdBanner;

    @NonNull
    public final ImageView ivAdClose;

    @NonNull
    public final ImageView ivAdIcon;

    @NonNull
    public final ImageView ivAdTag;

    /**
     * When built by bind, rootView and rlAdFeedContainer hold the same RelativeLayout instance.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rlAdFeedContainer;

    @NonNull
    public final TextView tvAdDes;

    @NonNull
    public final TextView tvAdTitle;

    public AdItemCreatorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RatioFrameLayout advancedViewContainer, @NonNull RoundedImageView ivAdBanner, @NonNull ImageView ivAdClose, @NonNull ImageView ivAdIcon, @NonNull ImageView ivAdTag, @NonNull RelativeLayout rlAdFeedContainer, @NonNull TextView tvAdDes, @NonNull TextView tvAdTitle) {
        this.rootView = rootView;
        this.advancedViewContainer = advancedViewContainer;
        this.ivAdBanner = ivAdBanner;
        this.ivAdClose = ivAdClose;
        this.ivAdIcon = ivAdIcon;
        this.ivAdTag = ivAdTag;
        this.rlAdFeedContainer = rlAdFeedContainer;
        this.tvAdDes = tvAdDes;
        this.tvAdTitle = tvAdTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdItemCreatorLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the first child that could not be found; it is read only on the failure
        // path after the nested checks.
        int missingId;
        // Children are looked up in a fixed order, and each null check guards the next lookup, so
        // only the first missing ID is reported. For example, if both iv_ad_close and tv_ad_title
        // are absent, the message names iv_ad_close.
        RatioFrameLayout advanced_view_container = (RatioFrameLayout) ViewBindings.findChildViewById(rootView, R.id.advanced_view_container);
        if (advanced_view_container != null) {
            RoundedImageView iv_ad_banner = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ad_banner);
            if (iv_ad_banner != null) {
                ImageView iv_ad_close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ad_close);
                if (iv_ad_close != null) {
                    ImageView iv_ad_icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ad_icon);
                    if (iv_ad_icon != null) {
                        ImageView iv_ad_tag = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_ad_tag);
                        if (iv_ad_tag != null) {
                            // The feed container is the root itself rather than a child, so it
                            // needs no lookup; the cast throws ClassCastException if the root is
                            // not a RelativeLayout.
                            RelativeLayout rl_ad_feed_container = (RelativeLayout) rootView;
                            TextView tv_ad_des = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ad_des);
                            if (tv_ad_des != null) {
                                TextView tv_ad_title = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ad_title);
                                if (tv_ad_title != null) {
                                    return new AdItemCreatorLayoutBinding((RelativeLayout) rootView, advanced_view_container, iv_ad_banner, iv_ad_close, iv_ad_icon, iv_ad_tag, rl_ad_feed_container, tv_ad_des, tv_ad_title);
                                }
                                missingId = R.id.tv_ad_title;
                            } else {
                                missingId = R.id.tv_ad_des;
                            }
                        } else {
                            missingId = R.id.iv_ad_tag;
                        }
                    } else {
                        missingId = R.id.iv_ad_icon;
                    }
                } else {
                    missingId = R.id.iv_ad_close;
                }
            } else {
                missingId = R.id.iv_ad_banner;
            }
        } else {
            missingId = R.id.advanced_view_container;
        }
        // Turns the missing ID into its full resource name so the exception text says which view
        // the layout lacks.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AdItemCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must add getRoot() to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdItemCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater returns the new layout root instead of the parent,
        // which is what bind needs. Attaching is then done explicitly by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ad_item_creator_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
