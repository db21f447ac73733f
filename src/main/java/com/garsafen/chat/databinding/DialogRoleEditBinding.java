/*
 * Exposes the one RecyclerView of dialog_role_edit as a typed field; the layout declares no
 * variables, so there are no setters or getters. Instances come from inflate or bind, which pass
 * R.layout.dialog_role_edit to the ViewDataBinding helpers, and the subclass hands the located
 * view to the protected constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Views of dialog_role_edit that code uses. The concrete class does the wiring.
 */
public abstract class DialogRoleEditBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Called by the subclass after it has mapped the views; it stores the RecyclerView it found.
   */
  protected DialogRoleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from dialog_role_edit instead of inflating a new one.
   */
  public static DialogRoleEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRoleEditBinding>inflateInternal(inflater, R.layout.dialog_role_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRoleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRoleEditBinding>inflateInternal(inflater, R.layout.dialog_role_edit, null, false, component);
  }

  @Deprecated
  public static DialogRoleEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRoleEditBinding)bind(component, view, R.layout.dialog_role_edit);
  }
}
