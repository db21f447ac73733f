/*
 * Declares the two text views of dialog_del_user that callers reach directly, plus static entry
 * points that inflate or attach the layout. The constructor keeps the references the concrete
 * subclass passes. Every inflate or bind route ends in ViewDataBinding with
 * R.layout.dialog_del_user.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of dialog_del_user that code uses. The concrete class does the wiring.
 */
public abstract class DialogDelUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  protected DialogDelUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn, TextView tvBtnNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
  }

  @NonNull
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. The view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller adds the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDelUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDelUserBinding>inflateInternal(inflater, R.layout.dialog_del_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDelUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogDelUserBinding>inflateInternal(inflater, R.layout.dialog_del_user, null, false, component);
  }

  @Deprecated
  public static DialogDelUserBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of dialog_del_user for this cast to hold.
    return (DialogDelUserBinding)bind(component, view, R.layout.dialog_del_user);
  }
}
