/*
 * Wires up the dialog_retain binding. mapBindings collects the layout's views into an 8-slot
 * array, the parent receives the named views, and the root LinearLayout is kept here. Setting
 * showEarnDesc raises bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. When bindings
 * run, the flags are read and cleared under the lock, and tvEranDesc is shown or removed from the
 * layout according to the value.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;

/**
 * Binds the variables of dialog_retain: showEarnDesc shows or hides its view.
 */
public class DialogRetainBindingImpl extends DialogRetainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, which holds tvEranDesc, has no entry here because that view is found by its
        // marker tag. Slots 2 to 7 are found by id.
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.fl_btn, 4);
        sViewsWithIds.put(R.id.tv_btn, 5);
        sViewsWithIds.put(R.id.vw_btn, 6);
        sViewsWithIds.put(R.id.tv_give_up, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogRetainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRetainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (View) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvEranDesc also receives a bound value, so its marker tag is cleared like the root's.
        this.tvEranDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone forces a full rebind, so it replaces any pending bits.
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
        // Any other id returns false. A variable that is not a Boolean makes the cast throw
        // ClassCastException; null passes the cast.
        if (BR.showEarnDesc == variableId) {
            setShowEarnDesc((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowEarnDesc(@Nullable Boolean ShowEarnDesc) {
        this.mShowEarnDesc = ShowEarnDesc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showEarnDesc);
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
            // Resetting the flags under the lock means a setter call made during this pass raises
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        Boolean showEarnDesc = mShowEarnDesc;
        int tvEranDescVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. So null or false gives GONE, where the view takes
            // no space, and true gives VISIBLE. Example: on the first pass the flags are 0x2 and
            // the value was never set, so it is null and the view is GONE.
            tvEranDescVisibility = ViewDataBinding.safeUnbox(showEarnDesc) ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as the computation above. Otherwise the default of 0 (VISIBLE) could
        // be written when no new value was computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvEranDesc.setVisibility(tvEranDescVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showEarnDesc
        flag 1 (0x2L): null
    flag mapping end*/
}
