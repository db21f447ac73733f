/*
 * Builds the concrete binding for activity_ai_album. The public constructor maps the view tree
 * once into a five-slot array, and the private one casts the plain views. It turns the two include
 * roots into nested TabItemAiAlbumBinding objects before passing everything to the parent. A dirty
 * flag guarded by the object's lock records whether a rebind is pending. Rebinding only clears
 * that flag, since the layout declares nothing to write into the views.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Finds the views of activity_ai_album; the layout has no variables, so a rebind writes nothing.
 */
public class ActivityAiAlbumBindingImpl extends ActivityAiAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so the four ids take slots 1 to 4. The two include roots are
        // found by id here like any other view.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.include_tab1, 2);
        sViewsWithIds.put(R.id.include_tab2, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAiAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is four ids plus the root. sIncludes stays null because the includes are picked
        // up through sViewsWithIds and bound one by one in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAiAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold the include roots as plain Views, and each is wrapped by
        // TabItemAiAlbumBinding.bind. A null slot gives a null tab binding instead of an exception
        // from bind.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? TabItemAiAlbumBinding.bind((View) bindings[2]) : null
            , (bindings[3] != null) ? TabItemAiAlbumBinding.bind((View) bindings[3]) : null
            , (TitleBar) bindings[1]
            , (ViewPager2) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on, then setRootTag stores this binding on the root
        // view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the binding starts with pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag of this layout, so one bit stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, because only
            // executeBindings resets the flag.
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
        // No local fields are registered (the 0 passed to super), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags atomically, so an invalidation arriving mid-pass survives for
        // the next one.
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
