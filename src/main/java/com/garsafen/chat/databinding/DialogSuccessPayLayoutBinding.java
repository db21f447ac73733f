/*
 * Exposes the two button TextViews of dialog_success_pay_layout and holds five nullable strings:
 * title, description, hint, and the texts of the sure and cancel buttons. Instances come from
 * inflate or bind with R.layout.dialog_success_pay_layout. The subclass passes the located buttons
 * to the protected constructor and implements the setters, which store a value and schedule the
 * view update. Each getter returns the stored value, which is null until its setter runs, even
 * though the button shows a default text in that case.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of dialog_success_pay_layout that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class DialogSuccessPayLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvOkBtn;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mHint;

  /**
   * When null, the subclass shows the str_sure resource on tvOkBtn instead.
   */
  @Bindable
  protected String mSureBtnText;

  /**
   * When null, the subclass shows the str_cancel resource on tvCancelBtn instead.
   */
  @Bindable
  protected String mCancelBtnText;

  /**
   * The cancel button comes first, then the OK button. Both are TextView, so swapping them would
   * compile but wire the wrong button.
   */
  protected DialogSuccessPayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancelBtn, TextView tvOkBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtn = tvCancelBtn;
    this.tvOkBtn = tvOkBtn;
  }

  /**
   * The setters are the only way a change reaches the views; assigning the fields directly skips
   * the rebind.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setHint(@Nullable String hint);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setSureBtnText(@Nullable String sureBtnText);

  @Nullable
  public String getSureBtnText() {
    return mSureBtnText;
  }

  public abstract void setCancelBtnText(@Nullable String cancelBtnText);

  @Nullable
  public String getCancelBtnText() {
    return mCancelBtnText;
  }

  @NonNull
  public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from dialog_success_pay_layout instead of inflating a
   * new one.
   */
  public static DialogSuccessPayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessPayLayoutBinding>inflateInternal(inflater, R.layout.dialog_success_pay_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSuccessPayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessPayLayoutBinding>inflateInternal(inflater, R.layout.dialog_success_pay_layout, null, false, component);
  }

  @Deprecated
  public static DialogSuccessPayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSuccessPayLayoutBinding)bind(component, view, R.layout.dialog_success_pay_layout);
  }
}
