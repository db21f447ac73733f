/*
 * Gives dialog_ad_obtain_free_times_use_up a typed binding. Overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass this
 * layout id to ViewDataBinding, which inflates or binds and returns the concrete subclass the
 * library pairs with the id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Binding of dialog_ad_obtain_free_times_use_up. No code reads a view of it or sets a variable
 * yet, so it holds only the root.
 */
public abstract class DialogAdObtainFreeTimesUseUpBinding extends ViewDataBinding {
  /**
   * The field count goes straight to ViewDataBinding; the concrete subclass passes 0 as nothing is
   * observed.
   */
  protected DialogAdObtainFreeTimesUseUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAdObtainFreeTimesUseUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root. A null root gives it no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdObtainFreeTimesUseUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAdObtainFreeTimesUseUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdObtainFreeTimesUseUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAdObtainFreeTimesUseUpBinding>inflateInternal(inflater, R.layout.dialog_ad_obtain_free_times_use_up, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAdObtainFreeTimesUseUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogAdObtainFreeTimesUseUpBinding>inflateInternal(inflater, R.layout.dialog_ad_obtain_free_times_use_up, null, false, component);
  }

  @Deprecated
  public static DialogAdObtainFreeTimesUseUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of this layout, because the binding is found by this layout id.
    return (DialogAdObtainFreeTimesUseUpBinding)bind(component, view, R.layout.dialog_ad_obtain_free_times_use_up);
  }
}
