/*
 * Fills a bindings array of 5 slots from activity_made_video_list. The TextView in slot 1 stays
 * private here, since only the three views with ids reach the parent's fields. setTips and
 * invalidateAll each raise a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears the bits and writes mTips into that TextView whenever either bit is set. setVariable
 * is the untyped route to the same setter.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.TabLayoutWrap;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_made_video_list: tips is written into its views.
 */
public class ActivityMadeVideoListBindingImpl extends ActivityMadeVideoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is absent from this map: it is the TextView without an id, which mapBindings
        // still fills because the count is 5.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public ActivityMadeVideoListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMadeVideoListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is tabLayout, titleBar, viewPager, so slots 3, 2 and 4 are
        // passed in that order, not by slot number.
        super(bindingComponent, root, 0
            , (TabLayoutWrap) bindings[3]
            , (TitleBar) bindings[2]
            , (ViewPager) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the matching tag on the text view as well, after it has been found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. It lies inside the 0x3 mask that
                // executeBindings tests, so the first pass writes mTips even if setTips was never
                // called, which is null then.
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
        // The cast is unchecked, so a non-String value for BR.tips throws ClassCastException. Any
        // other id returns false and changes nothing.
        if (BR.tips == variableId) {
            setTips((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTips(@Nullable String Tips) {
        this.mTips = Tips;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full refresh is not lost when tips
            // is set before the rebind runs.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that tips changed. The view itself only
        // changes later, in executeBindings.
        notifyPropertyChanged(BR.tips);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tips = mTips;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the text is
        // written. After setTips alone the flags are 0x1, and 0x1 & 0x3 = 1, also written. With
        // the flags at 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, tips);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tips
        flag 1 (0x2L): null
    flag mapping end*/
}
