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
 * Binding of dialog_invite_explain. No code reads a view of it or sets a variable yet, so it holds
 * only the root.
 */
public abstract class DialogInviteExplainBinding extends ViewDataBinding {
  protected DialogInviteExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInviteExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteExplainBinding>inflateInternal(inflater, R.layout.dialog_invite_explain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteExplainBinding>inflateInternal(inflater, R.layout.dialog_invite_explain, null, false, component);
  }

  @Deprecated
  public static DialogInviteExplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInviteExplainBinding)bind(component, view, R.layout.dialog_invite_explain);
  }
}
