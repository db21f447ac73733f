/*
 * Locates the views of fragment_ai_paint_sd_model with a single walk of the inflated tree and
 * tracks one dirty bit. mapBindings fills a ten-slot array: slot 0 is the root ScrollView and
 * slots 1 to 9 are the views in sViewsWithIds. The private constructor casts those slots in order
 * and passes them to the parent. invalidateAll sets 0x1 and schedules a pass; executeBindings
 * takes and clears the bit under the lock, and hasPendingBindings stays true until that happens.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.garsafen.chat.R;

/**
 * Finds the views of fragment_ai_paint_sd_model; the layout has no variables, so a rebind writes
 * nothing.
 */
public class FragmentAiPaintSdModelBindingImpl extends FragmentAiPaintSdModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the private constructor; for example, tv_spend
        // maps to slot 9, which becomes tvSpend.
        sViewsWithIds.put(R.id.et_style_description, 1);
        sViewsWithIds.put(R.id.tv_random_input, 2);
        sViewsWithIds.put(R.id.ll_tip_word, 3);
        sViewsWithIds.put(R.id.tab_layout_style, 4);
        sViewsWithIds.put(R.id.view_page_style, 5);
        sViewsWithIds.put(R.id.ll_pic_size_options, 6);
        sViewsWithIds.put(R.id.ai_create_btn, 7);
        sViewsWithIds.put(R.id.tv_create_btn, 8);
        sViewsWithIds.put(R.id.tv_spend, 9);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentAiPaintSdModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAiPaintSdModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the marker tag that mapBindings used to find the root; the binding itself is
        // attached separately by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are assigned, since it schedules a binding pass.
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
            // Recognises no variable id; it drops the value and returns true regardless.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 was passed up), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a bit raised concurrently after this point for the
            // next pass.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
