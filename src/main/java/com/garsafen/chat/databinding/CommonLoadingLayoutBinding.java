/*
 * Gives typed entry points to common_loading_layout. The inflate overloads build a new view tree
 * from it, and bind wraps a view already inflated from it. The short overloads take
 * DataBindingUtil's default component and forward to the deprecated ones. Those pass
 * R.layout.common_loading_layout to ViewDataBinding's static helpers, and because this class is
 * abstract the result is always a concrete subclass.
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
 * Binding of common_loading_layout. No code reads a view of it or sets a variable yet, so it holds
 * only the root.
 */
public abstract class CommonLoadingLayoutBinding extends ViewDataBinding {
  /**
   * Subclasses give the component, the root and their number of observed fields; the Impl gives
   * zero.
   */
  protected CommonLoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // For a non-null root, attachToRoot true attaches the view and false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLoadingLayoutBinding bind(@NonNull View view) {
    // Only a view inflated from common_loading_layout survives the cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // This id ties the class to common_loading_layout; component may be null, as the default is
    // null unless set.
    return ViewDataBinding.<CommonLoadingLayoutBinding>inflateInternal(inflater, R.layout.common_loading_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CommonLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equal to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CommonLoadingLayoutBinding>inflateInternal(inflater, R.layout.common_loading_layout, null, false, component);
  }

  @Deprecated
  public static CommonLoadingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonLoadingLayoutBinding)bind(component, view, R.layout.common_loading_layout);
  }
}
