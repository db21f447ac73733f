/*
 * Finds the views of activity_search once, at construction. No view has a binding expression, so
 * afterwards the class only tracks whether a rebind is pending. mapBindings fills a sixteen-slot
 * array: slot 0 is the root LinearLayout and slots 1 to 15 are the IDs in sViewsWithIds. The
 * private constructor casts those slots into the base fields. invalidateAll sets the one dirty bit
 * and executeBindings simply clears it.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Finds the views of activity_search; the layout has no variables, so a rebind writes nothing.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers are a contract with the private constructor: bindings[n] there must
        // be the view registered as n here, or a cast fails or a field gets the wrong view. For
        // example, et_search is slot 2, which is cast to EditText and passed as etSearch.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.iv_clean_search, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.history_view, 5);
        sViewsWithIds.put(R.id.history_delete_btn, 6);
        sViewsWithIds.put(R.id.history_rv, 7);
        sViewsWithIds.put(R.id.hot_view, 8);
        sViewsWithIds.put(R.id.hot_rv, 9);
        sViewsWithIds.put(R.id.result_layout, 10);
        sViewsWithIds.put(R.id.creator_view, 11);
        sViewsWithIds.put(R.id.creator_rv, 12);
        sViewsWithIds.put(R.id.assistant_view, 13);
        sViewsWithIds.put(R.id.assistant_rv, 14);
        sViewsWithIds.put(R.id.rl_empty, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the fifteen IDs, so adding an ID means raising this count and
        // adding a cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local field is registered for change tracking. The arguments follow the
        // base constructor's alphabetical order, which is why the slot numbers jump around:
        // assistantRv comes first and takes slot 14.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[11]
            , (EditText) bindings[2]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The variable is ignored, and true is returned for any ID.
        boolean variableSet = true;
            return variableSet;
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

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
