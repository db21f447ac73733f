/*
 * Wires the video tab square binding and connects its one variable: a CreatorViewModel set through
 * setVm or setVariable becomes the target of a click listener placed on the id-less view in slot
 * 1. setVm stores the model, raises flag 0x1 and requests a rebind. executeBindings then reads and
 * clears all flags under this object's lock and, when the vm bit or the initial 0x2 bit is set,
 * rebuilds the listener and hands it to CommonBindingAdapters.setOnClick. A single
 * OnClickListenerImpl is created lazily and reused across rebinds, with only its target swapped.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.base.adapter.CommonBindingAdapters;
import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.ui.creator.CreatorViewModel;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.RoundedFrameLayout;
import com.garsafen.chat.view.SubscribeButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the variables of fragment_ai_video_tab_square: vm receives the clicks.
 */
public class FragmentAiVideoTabSquareBindingImpl extends FragmentAiVideoTabSquareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry because that view has no id; mapBindings finds it by the tag its
        // binding expression gives it.
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.btn_subscribe, 4);
        sViewsWithIds.put(R.id.tv_auto_scroll, 5);
        sViewsWithIds.put(R.id.fl_search, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.iv_newbie_ms, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    // listeners
    private OnClickListenerImpl mVmStartSearchViewListener;

    public FragmentAiVideoTabSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, the id-less view in slot 1 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAiVideoTabSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (SubscribeButton) bindings[4]
            , (CoordinatorLayout) bindings[2]
            , (FrameLayout) bindings[7]
            , (RoundedFrameLayout) bindings[6]
            , (ImageView) bindings[8]
            , (AutoScrollVerticalTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        // Clears the binding tags from both views once they have been found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; it shares the 0x3 mask with the vm bit, so either
                // one triggers the listener update.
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
        // Returns false for any other id, so callers know that variable does not belong to this
        // layout.
        if (BR.vm == variableId) {
            setVm((CreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreatorViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR-ing keeps any 0x2 bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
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
        CreatorViewModel vm = mVm;
        OnClickListenerImpl vmStartSearchViewListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // With vm set, the cached listener is pointed at it and returned; with vm null,
                // nothing is assigned, so setOnClick below receives null.
                vmStartSearchViewListener = ((mVmStartSearchViewListener == null) ? (mVmStartSearchViewListener = new OnClickListenerImpl()) : mVmStartSearchViewListener).setValue(vm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setOnClick(this.mboundView1, vmStartSearchViewListener);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CreatorViewModel value;
        public OnClickListenerImpl setValue(CreatorViewModel value) {
            this.value = value;
            // Returning null for a null model lets a caller pass the result straight to setOnClick
            // instead of a listener with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model; value is set through setValue in
            // executeBindings before the listener is installed.
            this.value.startSearchView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
