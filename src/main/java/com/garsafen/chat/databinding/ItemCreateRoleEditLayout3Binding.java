/*
 * Holds the root LinearLayout and the content EditText of item_create_role_edit_layout3, using
 * view binding with no data-binding passes. Both inflate methods inflate the layout detached and
 * then call bind. bind looks up the EditText by id and either returns a new binding or throws,
 * naming the missing view.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garsafen.chat.R;

/**
 * View binding for item_create_role_edit_layout3, a layout without variables.
 */
public final class ItemCreateRoleEditLayout3Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    private ItemCreateRoleEditLayout3Binding(@NonNull LinearLayout rootView, @NonNull EditText etContent) {
        this.rootView = rootView;
        this.etContent = etContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateRoleEditLayout3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateRoleEditLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs,
        // while parent still supplies layout params; attaching is then done by hand. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_create_role_edit_layout3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws when a view the binding needs is missing, naming the first one not found.
     */
    @NonNull
    public static ItemCreateRoleEditLayout3Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to the shared error path below.
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, otherwise this cast throws.
            return new ItemCreateRoleEditLayout3Binding((LinearLayout) rootView, etContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
