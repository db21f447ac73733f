/*
 * Declares the typed binding for item_dialog_vip_permission_option, which has no view fields, plus
 * static factories that either inflate the layout or bind a tree already inflated from it. Each
 * short factory supplies DataBindingUtil's default component and delegates to its deprecated
 * counterpart. Those counterparts call into ViewDataBinding, which returns the concrete subclass.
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
 * Binding of item_dialog_vip_permission_option. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class ItemDialogVipPermissionOptionBinding extends ViewDataBinding {
  protected ItemDialogVipPermissionOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemDialogVipPermissionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot only has an effect when a parent is passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDialogVipPermissionOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDialogVipPermissionOptionBinding bind(@NonNull View view) {
    // Expects view to be the root of an item_dialog_vip_permission_option tree, because the layout
    // id passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogVipPermissionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogVipPermissionOptionBinding>inflateInternal(inflater, R.layout.item_dialog_vip_permission_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDialogVipPermissionOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the parent-taking form, called with no parent and attachToRoot false.
    return ViewDataBinding.<ItemDialogVipPermissionOptionBinding>inflateInternal(inflater, R.layout.item_dialog_vip_permission_option, null, false, component);
  }

  @Deprecated
  public static ItemDialogVipPermissionOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDialogVipPermissionOptionBinding)bind(component, view, R.layout.item_dialog_vip_permission_option);
  }
}
