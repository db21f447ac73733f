/*
 * Fills the dialog_success_pay_layout binding. mapBindings places the root at slot 0, three text
 * views at slots 1 to 3 and the buttons at slots 4 and 5; there is no id table, because all six
 * views are found by their marker tags. Each setter stores its string, sets its own bit (0x1 for
 * title up to 0x10 for cancelBtnText) and requests a rebind, and invalidateAll sets 0x20.
 * executeBindings reads and clears the bits under the lock and rewrites only the views whose own
 * bit or the full-invalidate bit is set. When a button text is null, it shows a resource string
 * instead.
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

import com.garsafen.chat.BR;
import com.garsafen.chat.R;

/**
 * Binds the variables of dialog_success_pay_layout: title is written into its views; description
 * is written into its views; hint is written into its views; sureBtnText is written into its
 * views; cancelBtnText is written into its views.
 */
public class DialogSuccessPayLayoutBindingImpl extends DialogSuccessPayLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id lookup; every slot is reached through the layout's marker tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public DialogSuccessPayLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSuccessPayLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancelBtn.setTag(null);
        this.tvOkBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit, and every mask in executeBindings includes it,
                // so this one bit refreshes all five views.
                mDirtyFlags = 0x20L;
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
        // Any id other than the five returns false. A value that is not a String makes the cast
        // throw ClassCastException; null passes.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.hint == variableId) {
            setHint((String) variable);
        }
        else if (BR.sureBtnText == variableId) {
            setSureBtnText((String) variable);
        }
        else if (BR.cancelBtnText == variableId) {
            setCancelBtnText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Each setter raises its own bit, so setting only the title leaves the other four
            // views untouched on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setHint(@Nullable String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setSureBtnText(@Nullable String SureBtnText) {
        this.mSureBtnText = SureBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.sureBtnText);
        super.requestRebind();
    }

    @Override
    public void setCancelBtnText(@Nullable String CancelBtnText) {
        this.mCancelBtnText = CancelBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.cancelBtnText);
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
            // Clearing the flags under the lock means a setter call made during this pass raises a
            // new bit for the next pass.
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String description = mDescription;
        String hint = mHint;
        String sureBtnText = mSureBtnText;
        String cancelBtnText = mCancelBtnText;
        // These stay null unless their mask matches, and they are written only under that same
        // mask, so an uncomputed value never reaches a button.
        String tvOkBtnText = null;
        String tvCancelBtnText = null;

        if ((dirtyFlags & 0x28L) != 0) {
            // 0x28 is the sureBtnText bit 0x8 plus the full-invalidate bit 0x20. Only null is
            // replaced, so an empty string is shown as is. Example: after setSureBtnText(null) the
            // flags are 0x8, which matches, so the button shows str_sure, read through the
            // button's resources.
            tvOkBtnText = sureBtnText != null ? sureBtnText : this.tvOkBtn.getResources().getString(R.string.str_sure);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 is the cancelBtnText bit 0x10 plus 0x20. A null value falls back to str_cancel
            // in the same way.
            tvCancelBtnText = cancelBtnText != null ? cancelBtnText : this.tvCancelBtn.getResources().getString(R.string.str_cancel);
        }
        // Example: after setTitle("Paid") alone the flags are 0x1. 0x21 matches, so mboundView1
        // gets Paid, while 0x22, 0x24, 0x28 and 0x30 do not, so the other views keep their text.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, description);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, hint);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvOkBtn, tvOkBtnText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.tvCancelBtn, tvCancelBtnText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
        flag 2 (0x4L): hint
        flag 3 (0x8L): sureBtnText
        flag 4 (0x10L): cancelBtnText
        flag 5 (0x20L): null
    flag mapping end*/
}
