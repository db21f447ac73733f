/*
 * Finds the five id-tagged views of fragment_personal_assistant under its LinearLayout root and
 * passes them to FragmentPersonalAssistantBinding. The layout binds no variable. The only state is
 * one dirty flag, which invalidateAll raises and executeBindings clears without touching a view.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.garsafen.chat.R;
import com.garsafen.chat.view.EmptyView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

/**
 * Binds the root of fragment_personal_assistant; the layout has no variables, so a rebind writes
 * nothing.
 */
public class FragmentPersonalAssistantBindingImpl extends FragmentPersonalAssistantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 match the order of the casts in the constructor.
        sViewsWithIds.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.fl_subscribe, 4);
        sViewsWithIds.put(R.id.tv_custom_role, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPersonalAssistantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (EmptyView) bindings[1]
            , (TabLayout) bindings[2]
            , (ViewPager) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done.
        this.mboundView0.setTag(null);
        // Lets a later bind on the root return this object.
        setRootTag(root);
        // The first pass is scheduled here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is treated as accepted; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so never a rebind request.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock; no binding work follows.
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
