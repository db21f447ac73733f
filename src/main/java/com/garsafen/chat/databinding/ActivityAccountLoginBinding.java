/*
 * Holds typed references to the eight views of the activity_account_login layout and offers static
 * ways to get them, either by inflating that layout or by attaching to a root that is already
 * inflated. Every inflate and bind overload ends in one of the three-argument calls at the bottom,
 * each keyed on R.layout.activity_account_login. The shorter overloads only add the default
 * binding component. The fields are final and set once in the protected constructor from views a
 * subclass has already located, so they never change for the life of a binding.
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
 * Views of activity_account_login that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAccountLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView ivCleanAccount;

  @NonNull
  public final ImageView ivCleanAccount2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBtn;

  /**
   * Stores the views the subclass found. _localFieldCount goes to ViewDataBinding, which sizes its
   * observer table by it; the subclass passes 0 because nothing in this layout is observed.
   */
  protected ActivityAccountLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckAgreement, EditText etPhone, EditText etVerifyCode, ImageView ivCleanAccount,
      ImageView ivCleanAccount2, TitleBar titleBar, TextView tvAgreement, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckAgreement = ckAgreement;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.ivCleanAccount = ivCleanAccount;
    this.ivCleanAccount2 = ivCleanAccount2;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new layout to root, while false uses root
    // only for layout parameters and leaves the result detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent at all, so the returned root gets no layout parameters from a
    // container until someone adds it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_account_login, because the overload below
   * casts the result to this type.
   */
  public static ActivityAccountLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id lets the library choose the concrete binding that matches this layout, so the
    // caller gets the subclass back typed as this class.
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAccountLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountLoginBinding>inflateInternal(inflater, R.layout.activity_account_login, null, false, component);
  }

  @Deprecated
  public static ActivityAccountLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountLoginBinding)bind(component, view, R.layout.activity_account_login);
  }
}
