/*
 * Declares the three text views of dialog_disclaimer that callers reach directly, plus static
 * entry points that inflate or attach the layout. The constructor stores what the concrete
 * subclass passes. Every inflate or bind route ends in ViewDataBinding with
 * R.layout.dialog_disclaimer.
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
 * Views of dialog_disclaimer that code uses. The concrete class does the wiring.
 */
public abstract class DialogDisclaimerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvDeal;

  protected DialogDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn, TextView tvBtnNo, TextView tvDeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvDeal = tvDeal;
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default DataBindingComponent. attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDisclaimerBinding>inflateInternal(inflater, R.layout.dialog_disclaimer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means no parent is used for layout parameters either.
    return ViewDataBinding.<DialogDisclaimerBinding>inflateInternal(inflater, R.layout.dialog_disclaimer, null, false, component);
  }

  @Deprecated
  public static DialogDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_disclaimer for the cast to hold.
    return (DialogDisclaimerBinding)bind(component, view, R.layout.dialog_disclaimer);
  }
}
