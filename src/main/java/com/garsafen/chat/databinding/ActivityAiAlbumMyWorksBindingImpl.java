/*
 * Builds the concrete binding for activity_ai_album_my_works. The public constructor collects the
 * root and six identified views into a seven-slot array with mapBindings, and the private
 * constructor casts them and hands them to the parent in its declared order. Pending work is
 * tracked in one dirty flag under the object's lock. invalidateAll sets it and requests a rebind,
 * and executeBindings clears it. No view is written during a rebind, because the layout binds no
 * data.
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

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Finds the views of activity_ai_album_my_works; the layout has no variables, so a rebind writes
 * nothing.
 */
public class ActivityAiAlbumMyWorksBindingImpl extends ActivityAiAlbumMyWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6 because slot 0 is reserved for the root; del_bottom_layout, for
        // example, goes to slot 4.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.del_bottom_layout, 4);
        sViewsWithIds.put(R.id.tv_all_select, 5);
        sViewsWithIds.put(R.id.tv_btn_del, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAiAlbumMyWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals six mapped ids plus the root. sIncludes is null since nothing is included from
        // another layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAiAlbumMyWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view type in the layout, or construction fails with a
        // ClassCastException; slot 4, for example, must be a LinearLayout.
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping no longer needs it, and setRootTag then links
        // this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures a pending pass exists from the start, even though the pass has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is defined here, so 0x1 stands for all of the layout's
                // bindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending until executeBindings resets the flags, since nothing else clears
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (0 local fields), so no change notification can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the same lock that invalidateAll takes, so the two
            // never interleave.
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
