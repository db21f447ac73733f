/*
 * Offers static factories that inflate or bind dialog_header_select_hint and return its binding,
 * which exposes only the root view it inherits from ViewDataBinding. Every factory ends in
 * inflateInternal or bind with this layout id. The two- and three-argument forms supply
 * DataBindingUtil's default component and delegate to the deprecated forms that accept one.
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
 * Binding of dialog_header_select_hint. No code reads a view of it or sets a variable yet, so it
 * holds only the root.
 */
public abstract class DialogHeaderSelectHintBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight up; the concrete class passes 0 because it observes
   * nothing.
   */
  protected DialogHeaderSelectHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogHeaderSelectHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHeaderSelectHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHeaderSelectHintBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogHeaderSelectHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHeaderSelectHintBinding>inflateInternal(inflater, R.layout.dialog_header_select_hint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogHeaderSelectHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHeaderSelectHintBinding>inflateInternal(inflater, R.layout.dialog_header_select_hint, null, false, component);
  }

  @Deprecated
  public static DialogHeaderSelectHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id choosing this layout's binding type.
    return (DialogHeaderSelectHintBinding)bind(component, view, R.layout.dialog_header_select_hint);
  }
}
