/*
 * Exposes the three text views of the dialog_user_agreement layout as final fields and gives
 * callers static ways to get a binding, either by inflating the layout or by wrapping a view
 * already inflated from it. Every public entry point funnels into the deprecated overloads, which
 * pass the layout id to the base class. The subclass that the base class builds supplies the views
 * through the protected constructor.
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
 * Views of dialog_user_agreement that code uses. The concrete class does the wiring.
 */
public abstract class DialogUserAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvDeal;

  /**
   * Only subclasses call this, after finding the views. The three fields are final, so they are
   * fixed here for the life of the binding.
   */
  protected DialogUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn, TextView tvBtnNo, TextView tvDeal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvDeal = tvDeal;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the inflated view is not added
   * to it. With true, the view becomes a child of root.
   */
  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserAgreementBinding>inflateInternal(inflater, R.layout.dialog_user_agreement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUserAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUserAgreementBinding>inflateInternal(inflater, R.layout.dialog_user_agreement, null, false, component);
  }

  @Deprecated
  public static DialogUserAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserAgreementBinding)bind(component, view, R.layout.dialog_user_agreement);
  }
}
