/*
 * Builds the concrete binding for dialog_make_video_creator. The static map gives each of eight
 * id-bearing views a slot from 1 to 8, and the public constructor has mapBindings fill a nine-slot
 * array. The private constructor casts the slots to the parent's view types and keeps the
 * FrameLayout root from slot 0. Rebind state is one dirty flag under this object's lock, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.MakeVideoPicStyleView;

/**
 * Finds the views of dialog_make_video_creator; the layout has no variables, so a rebind writes
 * nothing.
 */
public class DialogMakeVideoCreatorBindingImpl extends DialogMakeVideoCreatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow put order, so iv_close is 1 and fl_btn is 8. The array size of 9 passed
        // below is the highest slot plus one for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.ll_style_view, 4);
        sViewsWithIds.put(R.id.rv_bgm, 5);
        sViewsWithIds.put(R.id.rv_dub, 6);
        sViewsWithIds.put(R.id.subtitles_switch, 7);
        sViewsWithIds.put(R.id.fl_btn, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogMakeVideoCreatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogMakeVideoCreatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, flBtn comes first in the parent's parameters but reads bindings[8], because
        // fl_btn was put at slot 8. Each cast throws if the layout's view has a different type.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            , (MakeVideoPicStyleView) bindings[4]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (CheckBox) bindings[7]
            , (VideoView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value or any leftover flag with 0x1 before asking
                // for a rebind.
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
        // Nothing is observed, so no field change schedules a pass.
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
