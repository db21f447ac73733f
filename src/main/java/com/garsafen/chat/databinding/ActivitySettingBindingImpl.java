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
    private OnClickListenerImpl1 mViewModelOnClickViewListener1;
    private OnClickListenerImpl2 mViewModelOnClickViewListener2;
    private OnClickListenerImpl3 mViewModelOnClickViewListener3;
    private OnClickListenerImpl4 mViewModelOnClickViewListener4;
    private OnClickListenerImpl5 mViewModelOnClickViewListener5;
    private OnClickListenerImpl6 mViewModelOnClickViewListener6;
    private OnClickListenerImpl7 mViewModelOnClickViewListener7;
    private OnClickListenerImpl8 mViewModelOnClickViewListener8;
    private OnClickListenerImpl9 mViewModelOnClickViewListener9;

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
        OnClickListenerImpl1 viewModelOnClickViewListener1 = null;
        OnClickListenerImpl2 viewModelOnClickViewListener2 = null;
        OnClickListenerImpl3 viewModelOnClickViewListener3 = null;
        OnClickListenerImpl4 viewModelOnClickViewListener4 = null;
        OnClickListenerImpl5 viewModelOnClickViewListener5 = null;
        OnClickListenerImpl6 viewModelOnClickViewListener6 = null;
        OnClickListenerImpl7 viewModelOnClickViewListener7 = null;
        OnClickListenerImpl8 viewModelOnClickViewListener8 = null;
        OnClickListenerImpl9 viewModelOnClickViewListener9 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelOnClickViewListener = ((mViewModelOnClickViewListener == null) ? (mViewModelOnClickViewListener = new OnClickListenerImpl()) : mViewModelOnClickViewListener).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener1 = ((mViewModelOnClickViewListener1 == null) ? (mViewModelOnClickViewListener1 = new OnClickListenerImpl1()) : mViewModelOnClickViewListener1).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener2 = ((mViewModelOnClickViewListener2 == null) ? (mViewModelOnClickViewListener2 = new OnClickListenerImpl2()) : mViewModelOnClickViewListener2).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener3 = ((mViewModelOnClickViewListener3 == null) ? (mViewModelOnClickViewListener3 = new OnClickListenerImpl3()) : mViewModelOnClickViewListener3).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener4 = ((mViewModelOnClickViewListener4 == null) ? (mViewModelOnClickViewListener4 = new OnClickListenerImpl4()) : mViewModelOnClickViewListener4).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener5 = ((mViewModelOnClickViewListener5 == null) ? (mViewModelOnClickViewListener5 = new OnClickListenerImpl5()) : mViewModelOnClickViewListener5).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener6 = ((mViewModelOnClickViewListener6 == null) ? (mViewModelOnClickViewListener6 = new OnClickListenerImpl6()) : mViewModelOnClickViewListener6).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener7 = ((mViewModelOnClickViewListener7 == null) ? (mViewModelOnClickViewListener7 = new OnClickListenerImpl7()) : mViewModelOnClickViewListener7).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener8 = ((mViewModelOnClickViewListener8 == null) ? (mViewModelOnClickViewListener8 = new OnClickListenerImpl8()) : mViewModelOnClickViewListener8).setValue(viewModel);
            }
            if (viewModel != null) {
                viewModelOnClickViewListener9 = ((mViewModelOnClickViewListener9 == null) ? (mViewModelOnClickViewListener9 = new OnClickListenerImpl9()) : mViewModelOnClickViewListener9).setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CommonBindingAdapters.setOnClick(this.settingUserinfo, viewModelOnClickViewListener);
            CommonBindingAdapters.setOnClick(this.settingClearView, viewModelOnClickViewListener1);
            CommonBindingAdapters.setOnClick(this.settingServiceView, viewModelOnClickViewListener2);
            CommonBindingAdapters.setOnClick(this.settingVipService, viewModelOnClickViewListener3);
            CommonBindingAdapters.setOnClick(this.settingAgreement, viewModelOnClickViewListener4);
            CommonBindingAdapters.setOnClick(this.settingPp, viewModelOnClickViewListener5);
            CommonBindingAdapters.setOnClick(this.settingPrivacySet, viewModelOnClickViewListener6);
            CommonBindingAdapters.setOnClick(this.settingFeedback, viewModelOnClickViewListener7);
            CommonBindingAdapters.setOnClick(this.settingAbout, viewModelOnClickViewListener8);
            CommonBindingAdapters.setOnClick(this.settingDelUser, viewModelOnClickViewListener9);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl1 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl2 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl3 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl4 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl5 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl6 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl7 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl8 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickView(arg0);
        }
    }
    public static class OnClickListenerImpl9 implements View.OnClickListener {
        private SettingViewModel value;
        public OnClickListenerImpl9 setValue(SettingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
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
