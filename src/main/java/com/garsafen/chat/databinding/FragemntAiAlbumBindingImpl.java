/*
 * Builds the concrete binding for fragemnt_ai_album: one pass of mapBindings collects the
 * LinearLayout root and six id'd views into a seven-slot array, the private constructor casts each
 * slot to its field type, and the root is tagged back to this binding. Because the layout declares
 * no variables and no observed fields, a rebind does no view work. It only sets, schedules and
 * clears dirty bit 0.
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

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;
import com.youth.banner.Banner;
import org.libpag.PAGView;

/**
 * Finds the views of fragemnt_ai_album; the layout has no variables, so a rebind writes nothing.
 */
public class FragemntAiAlbumBindingImpl extends FragemntAiAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the field order of the parent constructor, 1 to 6, with 0 kept for the
        // root. pag_view_step2 is slot 4, and bindings[4] becomes pagViewStep2.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.ll_auto_step, 2);
        sViewsWithIds.put(R.id.pag_view_step1, 3);
        sViewsWithIds.put(R.id.pag_view_step2, 4);
        sViewsWithIds.put(R.id.pag_view_step3, 5);
        sViewsWithIds.put(R.id.tv_btn_start_ai_album, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragemntAiAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus six ids, so a slot above 6 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragemntAiAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view with that id has another type in the
        // layout.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            , (AutoLinearLayout) bindings[2]
            , (PAGView) bindings[3]
            , (PAGView) bindings[4]
            , (PAGView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings find the root, before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
