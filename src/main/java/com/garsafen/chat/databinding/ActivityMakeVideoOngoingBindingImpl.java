/*
 * Switches between two included layouts of activity_make_video_ongoing, one for the ongoing state
 * and one for the completed state. The bindings array has 4 slots: the root, the title bar, and
 * the two child bindings in slots 2 and 3. Both children are registered as contained and receive
 * every invalidate, pending check, lifecycle owner and execute call. setShowCompleted raises bit
 * 0x1 and invalidateAll raises 0x2. executeBindings sets the two child roots' visibility whenever
 * either bit is set, then runs each child's own bindings.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Binds the variables of activity_make_video_ongoing: showCompleted shows or hides its view.
 */
public class ActivityMakeVideoOngoingBindingImpl extends ActivityMakeVideoOngoingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two names, the slot numbers 2 and 3, and the two layout ids are matched by position.
        // All three arrays must keep the same order, with both includes belonging to the root in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_make_video_ongoing", "include_make_video_completed"},
            new int[] {2, 3},
            new int[] {R.layout.include_make_video_ongoing, R.layout.include_make_video_completed});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMakeVideoOngoingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMakeVideoOngoingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to inComplete and slot 2 to inMaking, following the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (IncludeMakeVideoCompletedBinding) bindings[3]
            , (IncludeMakeVideoOngoingBinding) bindings[2]
            , (TitleBar) bindings[1]
            );
        // Containment routes both children's rebind requests through this binding, which then runs
        // them from executeBindings.
        setContainedBinding(this.inMaking);
        setContainedBinding(this.inComplete);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and both bits fall inside the 0x3 mask. The first
                // pass therefore sets both visibilities even if showCompleted is never set.
                mDirtyFlags = 0x2L;
        }
        inMaking.invalidateAll();
        inComplete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inMaking.hasPendingBindings()) {
            return true;
        }
        if (inComplete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.showCompleted == variableId) {
            // The cast is unchecked, so a non-Boolean value for BR.showCompleted throws
            // ClassCastException. Other ids return false.
            setShowCompleted((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowCompleted(@Nullable Boolean ShowCompleted) {
        this.mShowCompleted = ShowCompleted;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so setting the flag never cancels a full
            // refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks on this binding. The roots change later, in executeBindings.
        notifyPropertyChanged(BR.showCompleted);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inMaking.setLifecycleOwner(lifecycleOwner);
        inComplete.setLifecycleOwner(lifecycleOwner);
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
        Boolean showCompleted = mShowCompleted;
        int inCompleteVisibility = 0;
        int inMakingVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. For example, true makes inComplete VISIBLE and
            // inMaking GONE, while false or null gives the reverse, so one child is shown and the
            // other is gone.
            inCompleteVisibility = ViewDataBinding.safeUnbox(showCompleted) ? View.VISIBLE : View.GONE;
            inMakingVisibility = ViewDataBinding.safeUnbox(showCompleted) ? View.GONE : View.VISIBLE;
        }
        // The visibilities are applied only when a bit in 0x3 is set. Without this check the
        // locals keep their default 0, which equals View.VISIBLE, and writing them would show both
        // children.
        if ((dirtyFlags & 0x3L) != 0) {
            this.inComplete.getRoot().setVisibility(inCompleteVisibility);
            this.inMaking.getRoot().setVisibility(inMakingVisibility);
        }
        // Both children run after the visibilities are set, the hidden one too, so its content is
        // up to date when it is shown.
        executeBindingsOn(inMaking);
        executeBindingsOn(inComplete);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showCompleted
        flag 1 (0x2L): null
    flag mapping end*/
}
