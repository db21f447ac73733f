/*
 * Finds the ten named views of activity_creator_detail in an inflated tree and passes them to
 * ActivityCreatorDetailBinding. The constructor maps the tree into an eleven-slot array and casts
 * each slot by its index from sViewsWithIds. It then stores this binding on the root and requests
 * a first rebind. Since the layout declares no variables, rebinding only clears the dirty flag and
 * writes to no view.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;
import com.garsafen.chat.view.TitleBar;

/**
 * Finds the views of activity_creator_detail; the layout has no variables, so a rebind writes
 * nothing.
 */
public class ActivityCreatorDetailBindingImpl extends ActivityCreatorDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes must agree with the casts below: for example tv_product_num maps to 8,
        // which the private constructor casts to the TextView passed as tvProductNum. Slot 0 is
        // the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.hsv_tags, 2);
        sViewsWithIds.put(R.id.ll_tags, 3);
        sViewsWithIds.put(R.id.sample_title, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.ll_create_btn, 6);
        sViewsWithIds.put(R.id.iv_minus_product_num, 7);
        sViewsWithIds.put(R.id.tv_product_num, 8);
        sViewsWithIds.put(R.id.iv_add_product_num, 9);
        sViewsWithIds.put(R.id.tv_create_btn, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCreatorDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreatorDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why slot 9
        // comes before slot 7.
        super(bindingComponent, root, 0
            , (HorizontalScrollView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (AutoLinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TitleBar) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on it, so the binding
        // can later be retrieved from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists; it replaces the all-ones starting value, and requestRebind
                // then schedules executeBindings.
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
        // No variable exists to store, and every id is reported as set.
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
            // Zeroing the flags under the lock makes hasPendingBindings false; no view reads a
            // variable, so nothing follows.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
