/*
 * Fills in the dialog_make_video_paint binding. mapBindings collects the layout's views into a
 * 12-slot array; the parent receives the named views, and this class keeps the root frame and an
 * unnamed text view for itself. Setting tips raises bit 0x1 in mDirtyFlags and requests a rebind,
 * and a full invalidation sets bit 0x2. executeBindings takes and clears the flags under the lock
 * and writes tips into the text view whenever either bit is set.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the variables of dialog_make_video_paint: tips is written into its views.
 */
public class DialogMakeVideoPaintBindingImpl extends DialogMakeVideoPaintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the root and the
        // text view, which have no entry here, so the ids start at slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.video_view, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.recycle_view, 5);
        sViewsWithIds.put(R.id.rv_bgm, 6);
        sViewsWithIds.put(R.id.iv_minus_product_num, 7);
        sViewsWithIds.put(R.id.tv_product_num, 8);
        sViewsWithIds.put(R.id.iv_add_product_num, 9);
        sViewsWithIds.put(R.id.subtitles_switch, 10);
        sViewsWithIds.put(R.id.fl_btn, 11);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    public DialogMakeVideoPaintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 must cover the highest slot used below, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogMakeVideoPaintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[6]
            , (CheckBox) bindings[10]
            , (SmartRefreshLayout) bindings[4]
            , (TextView) bindings[8]
            , (VideoView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the marker tag the layout put on each bound view once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate flag, so the first executeBindings writes the current
        // tips even if it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing. Bit 0x2 alone already forces every
                // binding, so any pending per-variable bits add nothing.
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
        // Any other variable id returns false, which tells the caller the layout does not declare
        // it.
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
            // The flag is set under the same lock that executeBindings uses to read and clear it.
            // The value is stored first, so the rebind this flag triggers sees the new string.
            mDirtyFlags |= 0x1L;
        }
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
            // Clearing the flags here means a setter call made while bindings run raises a fresh
            // bit, which the next pass picks up.
            mDirtyFlags = 0;
        }
        String tips = mTips;

        // 0x3 combines the tips bit (0x1) with the full-invalidate bit (0x2). Example: after
        // setTips("Hi") the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text becomes Hi. With
        // flags 0 nothing is written.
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
