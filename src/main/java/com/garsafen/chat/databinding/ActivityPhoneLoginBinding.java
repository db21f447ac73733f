/*
 * Gives code typed, final references to eight views of the phone login layout, among them two
 * EditTexts, a CheckBox and an ImageView. The layout has no bound variables. inflate and bind are
 * the only ways in. The short overloads supply DataBindingUtil's default component and fall
 * through to the deprecated ones, which give the layout id to ViewDataBinding. The subclass finds
 * the views and passes them in constructor order.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_phone_login that code uses. The concrete class does the wiring.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvGetVerifyCode;

  /**
   * Stores views that the subclass has already found. The parameter order matches the subclass
   * casts, not the order of the layout.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckAgreement, EditText etPhone, EditText etVerifyCode, ImageView ivClean,
      TitleBar titleBar, TextView tvAgreement, TextView tvBtn, TextView tvGetVerifyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAgreement = ckAgreement;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivClean = ivClean;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvBtn = tvBtn;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  /**
   * When root is given it supplies layout params, and with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from this layout, and uses the default component.
   */
  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. Component may be null.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout to this type.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
