/*
 * Wires every clickable row of activity_setting to the view model. When the view model or the
 * whole binding is dirty, executeBindings points one shared click listener at the current
 * SettingViewModel and attaches it to the ten TextViews through CommonBindingAdapters.setOnClick.
 * mapBindings fills sixteen slots: 0 is the root, 1 to 10 are the click rows and 11 to 15 are the
 * IDs in sViewsWithIds. setViewModel, or setVariable with BR.viewModel, stores the value, sets
 * flag 0x1 and requests a rebind; invalidateAll sets 0x2. Nothing inside the view model is
 * observed, so only replacing it causes a rebind.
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

import com.garsafen.base.adapter.CommonBindingAdapters;
import com.garsafen.chat.BR;
import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import com.garsafen.chat.viewmodel.SettingViewModel;

/**
 * Binds the variables of activity_setting: viewModel receives the clicks.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only views without a binding expression are listed here. The ten clickable rows take
        // slots 1 to 10, as the casts in the private constructor show, so these numbers start at
        // 11.
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.setting_voice_actor, 12);
        sViewsWithIds.put(R.id.tv_voice_actor, 13);
        sViewsWithIds.put(R.id.line_feedback, 14);
        sViewsWithIds.put(R.id.back_door_view, 15);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mViewModelOnClickViewListener;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[15]
            , (View) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[12]
            , (TitleBar) bindings[11]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The ten rows, like the root, carry a tag that is used only for lookup; it is cleared
        // once they are found.
        this.settingUserinfo.setTag(null);
        this.settingClearView.setTag(null);
        this.settingServiceView.setTag(null);
        this.settingVipService.setTag(null);
        this.settingAgreement.setTag(null);
        this.settingPp.setTag(null);
        this.settingPrivacySet.setTag(null);
        this.settingFeedback.setTag(null);
        this.settingAbout.setTag(null);
        this.settingDelUser.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag, separate from 0x1 for the view model.
                // executeBindings tests both with mask 0x3, so either flag alone refreshes all ten
                // listeners.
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
        // Any other ID returns false, so callers can tell this layout has no such variable. The
        // cast throws if the object is not a SettingViewModel; null passes through.
        if (BR.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel ViewModel) {
        // The value is stored before the flag is set, so a rebind scheduled by requestRebind reads
        // the new value. notifyPropertyChanged then tells observers of this binding's viewModel
        // property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        OnClickListenerImpl viewModelOnClickViewListener = null;

        // For example, after setViewModel(vm) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is retargeted to vm. After setViewModel(null) the flags are also 0x1, but the
        // inner test fails and a null listener goes to every row.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // The listener is created on first use and reused afterwards; setValue only swaps
                // its target. All ten rows therefore share one instance.
                viewModelOnClickViewListener = ((mViewModelOnClickViewListener == null) ? (mViewModelOnClickViewListener = new OnClickListenerImpl()) : mViewModelOnClickViewListener).setValue(viewModel);
            }
        }
        // Same mask as above: this block applies whatever the first block computed, including
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setOnClick(this.settingUserinfo, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingClearView, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingServiceView, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingVipService, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingAgreement, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingPp, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingPrivacySet, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingFeedback, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingAbout, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingDelUser, viewModelOnClickViewListener);
        }
    }
    /**
     * Forwards clicks to the held view model. setValue returns null for a null target, so the
     * caller hands setOnClick null rather than a listener with nothing to call.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the tapped view along, the only information about which of the ten rows
            // fired.
            this.value.onClickView(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
