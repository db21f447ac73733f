/*
 * Finds fragment_home's views, hands them to FragmentHomeBinding and treats the send-message
 * include as a child binding. No variable is bound in this layout. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings therefore only handle their own dirty
 * flag and forward to inSendEdit.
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

import com.garsafen.chat.R;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the views of fragment_home; the layout has no variables, so a rebind writes nothing.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. Entry 0 of setIncludes means the include sits under the root, and it fills
        // slot 4 as a binding object rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_send_msg_edit"},
            new int[] {4},
            new int[] {R.layout.include_send_msg_edit});
        sViewsWithIds = new SparseIntArray();
        // in_bubble is found as a plain view and wrapped in the constructor. It is never
        // registered as contained, so rebinds here do not reach it.
        sViewsWithIds.put(R.id.in_bubble, 1);
        sViewsWithIds.put(R.id.iv_reset, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 matches the slot count: the root, the three id-mapped views and the include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If mapBindings found no in_bubble view, slot 1 is null and inBubble stays null.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludeBubbleResetCatBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (IncludeSendMsgEditBinding) bindings[4]
            );
        // Registers the include as contained so its pending work runs inside this binding's pass.
        setContainedBinding(this.inSendEdit);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Without this forward, a full invalidate would leave the include's bindings stale.
        inSendEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending for the whole screen.
        if (inSendEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, so the result is always true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include then observes with the same lifecycle owner as this binding.
        inSendEdit.setLifecycleOwner(lifecycleOwner);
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
        // The local flags are read and cleared above but nothing uses them. Only the include's
        // pending bindings run here.
        executeBindingsOn(inSendEdit);

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
