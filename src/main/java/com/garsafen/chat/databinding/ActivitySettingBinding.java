/*
 * Exposes the views of activity_setting that callers touch and holds the layout's single variable,
 * a SettingViewModel. Callers obtain a binding through the static methods. These fetch
 * DataBindingUtil's default component and forward to deprecated overloads that pass
 * R.layout.activity_setting to the library; the concrete subclass then fills the final fields. The
 * view model sits in a protected Bindable field, written through the abstract setter so the
 * subclass can mark the binding dirty, and read back through getViewModel, which returns null
 * until one is set.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import com.garsafen.chat.viewmodel.SettingViewModel;

/**
 * Views of activity_setting that code uses, and its variables. The concrete class does the wiring.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * backDoorView and lineFeedback are plain Views, so TextView methods need a cast.
   */
  @NonNull
  public final View backDoorView;

  @NonNull
  public final View lineFeedback;

  @NonNull
  public final TextView settingAbout;

  @NonNull
  public final TextView settingAgreement;

  @NonNull
  public final TextView settingClearView;

  @NonNull
  public final TextView settingDelUser;

  @NonNull
  public final TextView settingFeedback;

  @NonNull
  public final TextView settingPp;

  @NonNull
  public final TextView settingPrivacySet;

  @NonNull
  public final TextView settingServiceView;

  @NonNull
  public final TextView settingUserinfo;

  @NonNull
  public final TextView settingVipService;

  @NonNull
  public final LinearLayout settingVoiceActor;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVoiceActor;

  /**
   * Both the getter and the subclass's executeBindings read this one field. Assigning it directly
   * would skip the dirty flag, so no rebind would follow and the click listeners would keep their
   * old target.
   */
  @Bindable
  protected SettingViewModel mViewModel;

  /**
   * Each argument is stored once, in alphabetical order of field name. The ten same-typed
   * TextViews can therefore be swapped by mistake without any compile error.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backDoorView, View lineFeedback, TextView settingAbout, TextView settingAgreement,
      TextView settingClearView, TextView settingDelUser, TextView settingFeedback,
      TextView settingPp, TextView settingPrivacySet, TextView settingServiceView,
      TextView settingUserinfo, TextView settingVipService, LinearLayout settingVoiceActor,
      TitleBar titleBar, TextView tvVoiceActor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backDoorView = backDoorView;
    this.lineFeedback = lineFeedback;
    this.settingAbout = settingAbout;
    this.settingAgreement = settingAgreement;
    this.settingClearView = settingClearView;
    this.settingDelUser = settingDelUser;
    this.settingFeedback = settingFeedback;
    this.settingPp = settingPp;
    this.settingPrivacySet = settingPrivacySet;
    this.settingServiceView = settingServiceView;
    this.settingUserinfo = settingUserinfo;
    this.settingVipService = settingVipService;
    this.settingVoiceActor = settingVoiceActor;
    this.titleBar = titleBar;
    this.tvVoiceActor = tvVoiceActor;
  }

  /**
   * An implementation must store the value in mViewModel and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  @Nullable
  public SettingViewModel getViewModel() {
    // Returns the last value given to setViewModel, or null if there has been none.
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
