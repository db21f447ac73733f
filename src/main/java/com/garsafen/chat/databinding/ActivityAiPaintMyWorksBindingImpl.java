/*
 * Wires activity_ai_paint_my_works. The constructor collects six views into an array, passes five
 * to the base and marks the binding dirty. Setting showMakeVideoFloat stores it, raises bit 0x1 in
 * mDirtyFlags and requests a rebind. The later executeBindings pass takes and clears the flags,
 * then shows ivMakeVideo for true and hides it for false or null. mDirtyFlags is shared between
 * setters and that pass, so every access is inside synchronized(this).
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.MakeVideoWorksView;
import com.garsafen.chat.view.TabLayoutWrap;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_ai_paint_my_works: showMakeVideoFloat shows or hides its view.
 */
public class ActivityAiPaintMyWorksBindingImpl extends ActivityAiPaintMyWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id. Slot 0 is the root, and slot 1 is ivMakeVideo, which is
        // absent here and is located through its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.vw_make_video, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAiPaintMyWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAiPaintMyWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TabLayoutWrap) bindings[3]
            , (TitleBar) bindings[2]
            , (ViewPager) bindings[4]
            , (MakeVideoWorksView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag only served to locate the view while mapping, so it is cleared.
        this.ivMakeVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag, and executeBindings tests the mask 0x3, so either
                // bit reapplies visibility. After construction the flags are 0x2 and the variable
                // is null, so the first pass hides ivMakeVideo.
                mDirtyFlags = 0x2L;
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
        if (BR.showMakeVideoFloat == variableId) {
            setShowMakeVideoFloat((Boolean) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMakeVideoFloat(@Nullable Boolean ShowMakeVideoFloat) {
        // The field is written before the flag, so the pass that sees the flag reads the new
        // value.
        this.mShowMakeVideoFloat = ShowMakeVideoFloat;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showMakeVideoFloat);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showMakeVideoFloat = mShowMakeVideoFloat;
        int ivMakeVideoVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset variable gives View.GONE.
            ivMakeVideoVisibility = ViewDataBinding.safeUnbox(showMakeVideoFloat) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMakeVideo.setVisibility(ivMakeVideoVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMakeVideoFloat
        flag 1 (0x2L): null
    flag mapping end*/
}
