/*
 * Holds the views of a screen with a user ID row and eight value fields, and runs the data-binding
 * rebind cycle for a layout with no variables. The constructor pairs each view ID with a slot
 * through sViewsWithIds and has mapBindings fill the slots. It then passes the typed views up to
 * MineActivityBackDoorBinding. invalidateAll and executeBindings share mDirtyFlags under the
 * object's lock: the first sets a pending flag and asks for a rebind, and the second takes the
 * flag and clears it.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Finds the views of mine_activity_back_door; the layout has no variables, so a rebind writes
 * nothing.
 */
public class MineActivityBackDoorBindingImpl extends MineActivityBackDoorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views with IDs. Slot 0 is the root, so with nine IDs here mapBindings
        // needs 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rl_user_id, 2);
        sViewsWithIds.put(R.id.tv_user_id_value, 3);
        sViewsWithIds.put(R.id.tv_pack_value, 4);
        sViewsWithIds.put(R.id.tv_channel_code_value, 5);
        sViewsWithIds.put(R.id.tv_surroundings_value, 6);
        sViewsWithIds.put(R.id.tv_version_value, 7);
        sViewsWithIds.put(R.id.tv_version_code_value, 8);
        sViewsWithIds.put(R.id.tv_android_id, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MineActivityBackDoorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes its view from the slot set above. For example, tv_android_id sits in slot 9
     * and is passed as the third view.
     */
    private MineActivityBackDoorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once the views are found, and setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The binding starts with a rebind pending, so hasPendingBindings is true until
        // executeBindings first runs.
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
            // Clearing the flags under the lock makes hasPendingBindings false; no view is
            // written, because nothing is bound.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
