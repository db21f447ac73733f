/*
 * Maps the views of include_send_msg_edit into the binding and keeps the EditText's hint in step
 * with hintText. setHintText stores the value, sets flag 0x1 and requests a pass, while
 * invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the lock and calls
 * setHint when either flag is set. setVariable lets generic code reach the same setter by its BR
 * id.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;

/**
 * Binds the variables of include_send_msg_edit: hintText is written into its views.
 */
public class IncludeSendMsgEditBindingImpl extends IncludeSendMsgEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView needs an id entry here. The LinearLayout (slot 0) and the EditText
        // (slot 1) are found by mapBindings through their layout tags.
        sViewsWithIds.put(R.id.subjoin_recycle_view, 2);
    }

    public IncludeSendMsgEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeSendMsgEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[2]
            );
        // Clears the layout tags used for mapping; setRootTag then stores this binding on the
        // root.
        this.llSendLayout.setTag(null);
        this.etMsg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.hintText == variableId) {
            // A value that is not a String throws ClassCastException here. A null value leaves the
            // EditText with no hint.
            setHintText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHintText(@Nullable String HintText) {
        this.mHintText = HintText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding about the change before the rebind is
        // requested.
        notifyPropertyChanged(BR.hintText);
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
        String hintText = mHintText;

        // The mask 0x3 covers both flags. After setHintText only 0x1 is set, and 0x1 & 0x3 = 1;
        // after invalidateAll, 0x2 & 0x3 = 2. Either way the hint is rewritten, and with no flag
        // set the view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.etMsg.setHint(hintText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hintText
        flag 1 (0x2L): null
    flag mapping end*/
}
