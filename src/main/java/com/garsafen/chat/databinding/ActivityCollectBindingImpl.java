/*
 * Builds the concrete binding for activity_collect by finding a title bar, a list and one included
 * item_del_chat_record layout in an inflated tree. The layout has no variables, so setVariable and
 * onFieldChange do nothing, and executeBindings only clears the dirty bit and rebinds the included
 * layout. Invalidation, pending-work checks and the lifecycle owner are all passed on to
 * inDelLayout, so the two always refresh together.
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
import com.garsafen.chat.view.TitleBar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds the views of activity_collect; the layout has no variables, so a rebind writes nothing.
 */
public class ActivityCollectBindingImpl extends ActivityCollectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included layout's binding, and 2 and 3 the views found
        // by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"item_del_chat_record"},
            new int[] {1},
            new int[] {R.layout.item_del_chat_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ItemDelChatRecordBinding) bindings[1]
            , (TitleBar) bindings[2]
            , (RecyclerView) bindings[3]
            );
        // Links inDelLayout to this binding as its container.
        setContainedBinding(this.inDelLayout);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit, and it marks a pending pass so the included layout gets
                // rebound.
                mDirtyFlags = 0x1L;
        }
        inDelLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout alone is enough to report true.
        if (inDelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, even one this layout does not define, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inDelLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are taken and cleared but never tested, because no view here depends on a
        // variable.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Running the included binding's pending work is the only real step of a pass.
        executeBindingsOn(inDelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
