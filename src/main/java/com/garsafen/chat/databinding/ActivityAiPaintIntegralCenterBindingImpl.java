/*
 * Connects the inflated activity_ai_paint_integral_center views to the fields of the abstract
 * parent and tracks whether a rebind is pending. mapBindings fills a fourteen-slot array from the
 * static id table. The private constructor casts slots 1 to 13 into the parent, and slot 0 is kept
 * as the root LinearLayout. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Finds the views of activity_ai_paint_integral_center; the layout has no variables, so a rebind
 * writes nothing.
 */
public class ActivityAiPaintIntegralCenterBindingImpl extends ActivityAiPaintIntegralCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 follow the superclass parameter order, ending with tab_layout at 12 and
        // view_pager at 13. A change here needs the matching cast below and a new array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.cl_integral_account, 2);
        sViewsWithIds.put(R.id.tv_account_integral, 3);
        sViewsWithIds.put(R.id.tv_integral_explain, 4);
        sViewsWithIds.put(R.id.ll_pay, 5);
        sViewsWithIds.put(R.id.ll_pay_model, 6);
        sViewsWithIds.put(R.id.ck_wx, 7);
        sViewsWithIds.put(R.id.ck_zfb, 8);
        sViewsWithIds.put(R.id.cb_agree, 9);
        sViewsWithIds.put(R.id.tv_agree_deal, 10);
        sViewsWithIds.put(R.id.submit_btn, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAiPaintIntegralCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAiPaintIntegralCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are watched.
        super(bindingComponent, root, 0
            , (TitleBar) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (CheckBox) bindings[7]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TabLayout) bindings[12]
            , (ViewPager) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root once mapBindings has used it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind. Until that
        // rebind runs, hasPendingBindings returns true.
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
            // true is returned for every id and nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no local field is registered for change events.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the zeroing are done in one lock, so an invalidateAll on another thread
            // is either taken here or left pending.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
