/*
 * Builds activity_main's binding from a bindings array of 9 slots. Slot 8 holds the binding of the
 * included item_del_chat_record layout, not a view. Every lifecycle step is forwarded to that
 * child. invalidateAll invalidates it, hasPendingBindings also asks it, and setLifecycleOwner
 * gives it the same owner. executeBindings runs its pending work after clearing this binding's own
 * flags. The parent layout has no variables, so the child is the only part that may write into
 * views.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.base.view.tablayout.CommonTabLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.view.floatview.FloatingViewMagnet;
import org.libpag.PAGView;

/**
 * Finds the views of activity_main; the layout has no variables, so a rebind writes nothing.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the count given to mapBindings. setIncludes records that the root,
        // slot 0, contains one include whose binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"item_del_chat_record"},
            new int[] {8},
            new int[] {R.layout.item_del_chat_record});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_page, 1);
        sViewsWithIds.put(R.id.fl_tab, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.floating_mx, 4);
        sViewsWithIds.put(R.id.iv_floating, 5);
        sViewsWithIds.put(R.id.pv_floating, 6);
        sViewsWithIds.put(R.id.iv_invite_entry, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not slot order. For example, flTab
        // comes from slot 2 and viewPage from slot 1.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (FloatingViewMagnet) bindings[4]
            , (ItemDelChatRecordBinding) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (PAGView) bindings[6]
            , (CommonTabLayout) bindings[3]
            , (ViewPager) bindings[1]
            );
        // Makes this binding the child's container, so the child's rebind requests go through this
        // binding rather than being scheduled on their own.
        setContainedBinding(this.inDelLayout);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Propagates the full refresh, so the included layout also rebinds on the next pass.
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
        // Even when this binding's own flags are clear, it still reports pending work while the
        // child has any.
        if (inDelLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes with the same owner as this binding.
        inDelLayout.setLifecycleOwner(lifecycleOwner);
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

        // Runs the child's pending bindings in the same pass, after this binding's flags have been
        // cleared.
        executeBindingsOn(inDelLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
