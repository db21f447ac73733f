/*
 * Exposes the five views of dialog_edit_custorm_role that other code touches and offers static
 * factories that inflate or bind that layout. The short factories fill in DataBindingUtil's
 * default component and forward to the deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_edit_custorm_role, and the concrete
 * binding they produce sets each final field once, in this constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import android.widget.ImageView;

/**
 * Views of dialog_edit_custorm_role that code uses. The concrete class does the wiring.
 */
public abstract class DialogEditCustormRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvEditRole;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass the views already cast. The fields are final, so a binding keeps the views it
   * found at construction for its whole life.
   */
  protected DialogEditCustormRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContent, TextView tvChat, TextView tvEditRole, TextView tvName,
      ImageView ivHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.clContent = clContent;
    this.tvChat = tvChat;
    this.tvEditRole = tvEditRole;
    this.tvName = tvName;
  }

  @NonNull
  public static DialogEditCustormRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component set there applies to bindings
    // made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditCustormRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from a parent, so
    // the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditCustormRoleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated dialog_edit_custorm_role, because the layout id
    // below decides which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditCustormRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditCustormRoleBinding>inflateInternal(inflater, R.layout.dialog_edit_custorm_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogEditCustormRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogEditCustormRoleBinding>inflateInternal(inflater, R.layout.dialog_edit_custorm_role, null, false, component);
  }

  @Deprecated
  public static DialogEditCustormRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's binding type.
    return (DialogEditCustormRoleBinding)bind(component, view, R.layout.dialog_edit_custorm_role);
  }
}
