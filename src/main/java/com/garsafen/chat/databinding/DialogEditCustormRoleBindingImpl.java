/*
 * Builds the concrete binding for dialog_edit_custorm_role. The static map gives each id-bearing
 * view a slot, and the public constructor gathers views into a six-slot array. The private
 * constructor hands slots 1 to 5 to the parent's fields and keeps the root ConstraintLayout from
 * slot 0. Rebind state is a single dirty flag under this object's lock; invalidateAll raises it
 * and executeBindings clears it.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import android.widget.ImageView;

/**
 * Finds the views of dialog_edit_custorm_role; the layout has no variables, so a rebind writes
 * nothing.
 */
public class DialogEditCustormRoleBindingImpl extends DialogEditCustormRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 belongs to the root. The array size of 6 passed
        // to mapBindings is one more than the largest slot, 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_chat, 3);
        sViewsWithIds.put(R.id.tv_edit_role, 4);
        sViewsWithIds.put(R.id.iv_header, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogEditCustormRoleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogEditCustormRoleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is not slot order. For example, tvChat takes bindings[3]
        // and tvName takes bindings[2], matching the puts above. Swapping the indices would give
        // callers the wrong TextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer leaves the flags at all ones. This call resets them to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
