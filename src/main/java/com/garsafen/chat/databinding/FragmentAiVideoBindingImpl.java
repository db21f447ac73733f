/*
 * Wires click handlers from the fragment_ai_video layout to a CreatorViewModel; it binds no text
 * or visibility. Two cached listener objects hold the current model and forward clicks on
 * ivService and ivSet to goServiceView and goSetting. They are rebound when setVm sets flag 0x1.
 * Three OnClickListener callbacks with ids 1 to 3 route through _internalCallbackOnClick, which
 * reads mVm only when clicked. They are attached only on a full pass, flag 0x2 from invalidateAll.
 */
package com.garsafen.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garsafen.base.adapter.CommonBindingAdapters;
import com.garsafen.base.view.rounded.RoundedLinearLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.generated.callback.OnClickListener;
import com.garsafen.chat.ui.creator.CreatorViewModel;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.RoundedFrameLayout;
import com.garsafen.chat.view.SubscribeButton;
import com.garsafen.chat.view.TabLayoutWrap;

/**
 * Implementing OnClickListener.Listener lets the id-numbered callbacks made in the constructor
 * send clicks back to _internalCallbackOnClick.
 */
public class FragmentAiVideoBindingImpl extends FragmentAiVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 20 hold views found by id; slots 0 to 5 hold the root and the views that get
        // click handlers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.coll_bar_layout, 8);
        sViewsWithIds.put(R.id.iv_top_bg, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.iv_qr_code_sweep, 11);
        sViewsWithIds.put(R.id.btn_subscribe, 12);
        sViewsWithIds.put(R.id.ll_set, 13);
        sViewsWithIds.put(R.id.tv_set, 14);
        sViewsWithIds.put(R.id.tv_complain, 15);
        sViewsWithIds.put(R.id.iv_notice, 16);
        sViewsWithIds.put(R.id.tv_auto_scroll, 17);
        sViewsWithIds.put(R.id.ll_content, 18);
        sViewsWithIds.put(R.id.fl_search, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    /**
     * These three are created once and never replaced, because they look up mVm only at click
     * time.
     */
    @Nullable
    private final View.OnClickListener mCallback21;
    @Nullable
    private final View.OnClickListener mCallback20;
    @Nullable
    private final View.OnClickListener mCallback22;
    // listeners
    private OnClickListenerImpl mVmGoSettingAndroidViewViewOnClickListener;
    /**
     * Cached so executeBindings reuses one instance of each and only swaps the model it holds;
     * each is created on first use.
     */
    private OnClickListenerImpl1 mVmGoServiceViewAndroidViewViewOnClickListener;

    public FragmentAiVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots, indices 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentAiVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing inside the view model is observed; only setVm or
        // invalidateAll cause rebinding.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[7]
            , (SubscribeButton) bindings[12]
            , (CoordinatorLayout) bindings[6]
            , (CollapsingToolbarLayout) bindings[8]
            , (RoundedFrameLayout) bindings[19]
            , (ImageView) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (RoundedLinearLayout) bindings[18]
            , (LinearLayout) bindings[13]
            , (TabLayoutWrap) bindings[10]
            , (AutoScrollVerticalTextView) bindings[17]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (ViewPager) bindings[20]
            , (View) bindings[5]
            );
        this.ivService.setTag(null);
        this.ivSet.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCustomRole.setTag(null);
        this.viewSearchBg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 2);
        // Each number is the sourceId that _internalCallbackOnClick switches on: 1 goes to
        // tvCustomRole, 2 to the text view in slot 4 and 3 to viewSearchBg, matching the
        // setOnClick calls under flag 0x2.
        mCallback20 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 3);
        // The first pass sets 0x2, which also meets the 0x3 mask; with mVm still null, ivService
        // and ivSet receive null while the three callback views get their fixed handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 60 is the only variable id accepted, the same one setVm passes to
        // notifyPropertyChanged.
        if (60 == variableId) {
            setVm((CreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CreatorViewModel Vm) {
        // Only the reference is stored and nothing is registered on the model, so changes inside
        // it do not trigger a rebind.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because this binding has no observed local fields, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a setVm made during this pass
            // from being lost.
            mDirtyFlags = 0;
        }
        CreatorViewModel Vm = mVm;
        OnClickListenerImpl1 vmGoServiceViewAndroidViewViewOnClickListener = null;
        OnClickListenerImpl vmGoSettingAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mVmGoServiceViewAndroidViewViewOnClickListenerVm = null;
        OnClickListenerImpl mVmGoSettingAndroidViewViewOnClickListenerVm = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Vm both listener variables stay null, so ivService and ivSet receive
                // null; otherwise each cached instance is pointed at the new Vm.
                if (Vm != null) {
                    // read vm::goSetting
                    mVmGoSettingAndroidViewViewOnClickListenerVm = (((mVmGoSettingAndroidViewViewOnClickListener == null) ? (mVmGoSettingAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmGoSettingAndroidViewViewOnClickListener).setValue(Vm));
                    // read vm::goServiceView
                    mVmGoServiceViewAndroidViewViewOnClickListenerVm = (((mVmGoServiceViewAndroidViewViewOnClickListener == null) ? (mVmGoServiceViewAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmGoServiceViewAndroidViewViewOnClickListener).setValue(Vm));
                }
                vmGoSettingAndroidViewViewOnClickListener = mVmGoSettingAndroidViewViewOnClickListenerVm;
                vmGoServiceViewAndroidViewViewOnClickListener = mVmGoServiceViewAndroidViewViewOnClickListenerVm;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on flag 0x1 or 0x2. Example: setVm alone leaves dirtyFlags at 0x1, so these two
            // calls run and the block below is skipped.
            CommonBindingAdapters.setOnClick(this.ivService, vmGoServiceViewAndroidViewViewOnClickListener);
            CommonBindingAdapters.setOnClick(this.ivSet, vmGoSettingAndroidViewViewOnClickListener);
        }
        // Only invalidateAll reaches here; setVm need not reattach these callbacks because they
        // read mVm when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            CommonBindingAdapters.setOnClick(this.mboundView4, mCallback21);
            CommonBindingAdapters.setOnClick(this.tvCustomRole, mCallback20);
            CommonBindingAdapters.setOnClick(this.viewSearchBg, mCallback22);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public CreatorViewModel value;
        /**
         * Returns null for a null model, so a null model yields no listener rather than one
         * holding null.
         */
        public OnClickListenerImpl setValue(CreatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Uses the model from the latest setValue, which executeBindings calls only with a
            // non-null model.
            this.value.goSetting(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to goServiceView.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public CreatorViewModel value;
        public OnClickListenerImpl1 setValue(CreatorViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.goServiceView(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mVm into a local before its null check, so the call uses the same
        // reference that was checked; a click while no model is set does nothing.
        switch(sourceId) {
        case 1: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        CreatorViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Source 1 is tvCustomRole.
            vm.startVideoHistory(callbackArg_0);
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        // vm
        CreatorViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Source 2 is the text view in slot 4.
            vm.goAiVideoVideo(callbackArg_0);
        }
        break;
        }
        case 3: {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        CreatorViewModel vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Source 3 is viewSearchBg.
            vm.startSearchView(callbackArg_0);
        }
        break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
