/*
 * Declares the four views of dialog_coupon_get that callers reach directly, plus the static entry
 * points that inflate or attach that layout. The constructor only stores the view references
 * handed in by the concrete subclass. inflate and bind delegate to ViewDataBinding with
 * R.layout.dialog_coupon_get, which supplies the concrete binding for that layout.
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
import com.garsafen.chat.view.CustomCountdownTimeView;

/**
 * Views of dialog_coupon_get that code uses. The concrete class does the wiring.
 */
public abstract class DialogCouponGetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final CustomCountdownTimeView tvCountdown;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvGiveUp;

  protected DialogCouponGetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtn, CustomCountdownTimeView tvCountdown, TextView tvCoupon, TextView tvGiveUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtn = tvBtn;
    this.tvCountdown = tvCountdown;
    this.tvCoupon = tvCoupon;
    this.tvGiveUp = tvGiveUp;
  }

  @NonNull
  public static DialogCouponGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. When attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCouponGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root view is not attached and the caller must add
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCouponGetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCouponGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponGetBinding>inflateInternal(inflater, R.layout.dialog_coupon_get, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCouponGetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponGetBinding>inflateInternal(inflater, R.layout.dialog_coupon_get, null, false, component);
  }

  @Deprecated
  public static DialogCouponGetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_coupon_get layout.
    return (DialogCouponGetBinding)bind(component, view, R.layout.dialog_coupon_get);
  }
}
