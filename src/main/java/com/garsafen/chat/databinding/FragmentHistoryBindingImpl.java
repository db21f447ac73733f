/*
 * Wires fragment_history's views into the binding and keeps the selected state of tvBtnAll in step
 * with the selectedAll variable. The constructor maps the view tree once, then invalidateAll marks
 * the whole binding dirty and schedules a rebind. setSelectedAll stores the value and raises flag
 * 0x1. executeBindings later takes and clears the flags under the lock and pushes the value to the
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.BR;
import com.garsafen.chat.R;

/**
 * Binds the variables of fragment_history: selectedAll sets the selected state.
 */
public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts to map.
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 1 (tvBtnAll) has no entry here, so
        // mapBindings finds that view by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.image_grid_view, 3);
        sViewsWithIds.put(R.id.tv_btn_del, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root at 0, tvBtnAll at 1 and the three id-mapped views at 2 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so later lookups do not mistake
        // them for binding tags.
        this.mboundView0.setTag(null);
        this.tvBtnAll.setTag(null);
        // Stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests the mask 0x3, so it still
                // writes the selected state even if selectedAll was never set.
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
        if (BR.selectedAll == variableId) {
            // The cast throws ClassCastException for any value that is not a Boolean. A null value
            // passes through.
            setSelectedAll((Boolean) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedAll(@Nullable Boolean SelectedAll) {
        this.mSelectedAll = SelectedAll;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedAll);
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
            // Copying and clearing under the lock means a flag raised while this pass runs is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        Boolean selectedAll = mSelectedAll;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so setSelectedAll(null) followed by a rebind leaves
            // the button unselected.
            this.tvBtnAll.setSelected(ViewDataBinding.safeUnbox(selectedAll));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedAll
        flag 1 (0x2L): null
    flag mapping end*/
}
