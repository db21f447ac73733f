/*
 * Gives typed access to the seven views of activity_bind_phone: two EditTexts, the title bar and
 * four TextViews. The concrete subclass finds the views and passes them to the protected
 * constructor. The static inflate and bind overloads fill in DataBindingUtil's default component
 * and reach the deprecated overloads, which name the layout id. The fields are final, so each
 * binding stays tied to one inflated tree.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_bind_phone that code uses. The concrete class does the wiring.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBindPhoneHint;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Parameter order differs from field order: the TitleBar and the four TextViews come first and
   * the two EditTexts come last. The four TextViews share a type, so callers must match them by
   * position. A swap would compile and wire a field to the wrong view.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TextView tvAgreement, TextView tvBindPhoneHint, TextView tvBtn,
      TextView tvGetVerifyCode,
      EditText etPhone,
      EditText etVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvBindPhoneHint = tvBindPhoneHint;
    this.tvBtn = tvBtn;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout params. With true, the
    // inflated view is also added to root.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, R.layout.activity_bind_phone, null, false, component);
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_bind_phone tree.
    return (ActivityBindPhoneBinding)bind(component, view, R.layout.activity_bind_phone);
  }
}
