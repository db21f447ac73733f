/*
 * Concrete binding for include_make_video_my_works. It maps eleven slots, the root plus ten views
 * found by id, and passes the ten views to the parent constructor. It keeps the LinearLayout root,
 * registers itself on it and schedules a first rebind. mDirtyFlags is shared by the dirty-flag
 * methods under the object lock, and a rebind only clears it.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
 * Finds the views of include_make_video_my_works; the layout has no variables, so a rebind writes
 * nothing.
 */
public class IncludeMakeVideoMyWorksBindingImpl extends IncludeMakeVideoMyWorksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nothing is included; ten child ids are looked up.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices run from 1 to 10 because slot 0 is the root. For example, tv_title goes into
        // bindings[1] and fl_make_video into bindings[10].
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_select_pics, 3);
        sViewsWithIds.put(R.id.rv_bgm, 4);
        sViewsWithIds.put(R.id.tv_title_product_num, 5);
        sViewsWithIds.put(R.id.iv_minus_product_num, 6);
        sViewsWithIds.put(R.id.tv_product_num, 7);
        sViewsWithIds.put(R.id.iv_add_product_num, 8);
        sViewsWithIds.put(R.id.subtitles_switch, 9);
        sViewsWithIds.put(R.id.fl_make_video, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public IncludeMakeVideoMyWorksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = 1 root slot + 10 id slots. It must grow if an id with a higher slot number is added
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeMakeVideoMyWorksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or ClassCastException is thrown. The
        // order of the arguments must follow the parent constructor.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (CheckBox) bindings[9]
            , (FrameLayout) bindings[10]
            );
        // The root is expected to be a LinearLayout, or the cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root after all fields are stored.
        setRootTag(root);
        // Takes mDirtyFlags from all 64 bits set to 0x1 and asks for a rebind.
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
            // Any nonzero value means pending, so this stays true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Claims every id as set while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is no change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and reset share one lock so a concurrent invalidateAll is not lost, and
            // hasPendingBindings reads false afterwards.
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
