/*
 * Declares the views of dialog_coupon_use that callers reach directly, one bindable CouponBean
 * variable, and the static entry points that inflate or attach the layout. The concrete subclass
 * finds the views and passes them to the constructor, which stores them in the given order. The
 * bean is set through the abstract setBean and read back through getBean, which reads mBean. All
 * inflate and bind routes end in ViewDataBinding with R.layout.dialog_coupon_use.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.CouponBean;
import com.garsafen.chat.view.CustomCountdownTimeView;

/**
 * Views of dialog_coupon_use that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class DialogCouponUseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDiscount;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ImageView ivCountdownTimeBg;

  @NonNull
  public final ImageView ivDiscountBg;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final CustomCountdownTimeView tvCountdown;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountHint;

  @NonNull
  public final TextView tvDiscountUnit;

  @NonNull
  public final TextView tvDiscountVal;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvInvalid;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceVal;

  @NonNull
  public final TextView tvOriginalPriceVal2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceVal;

  @NonNull
  public final TextView tvRenewOriginalPrice;

  /**
   * Holds the bean that getBean returns. It stays null until something assigns it, and it is
   * protected so the concrete class can store into it.
   */
  @Bindable
  protected CouponBean mBean;

  /**
   * Every view argument is stored unchanged. _localFieldCount is passed on to ViewDataBinding as
   * the number of observed fields.
   */
  protected DialogCouponUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDiscount, ConstraintLayout flContainer, ImageView ivCountdownTimeBg,
      ImageView ivDiscountBg, TextView tvBtn, CustomCountdownTimeView tvCountdown,
      TextView tvCoupon, TextView tvDiscount, TextView tvDiscountHint, TextView tvDiscountUnit,
      TextView tvDiscountVal, TextView tvGiveUp, TextView tvInvalid, TextView tvOriginalPrice,
      TextView tvOriginalPriceVal, TextView tvOriginalPriceVal2, TextView tvPrice,
      TextView tvPriceVal, TextView tvRenewOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDiscount = clDiscount;
    this.flContainer = flContainer;
    this.ivCountdownTimeBg = ivCountdownTimeBg;
    this.ivDiscountBg = ivDiscountBg;
    this.tvBtn = tvBtn;
    this.tvCountdown = tvCountdown;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvDiscountHint = tvDiscountHint;
    this.tvDiscountUnit = tvDiscountUnit;
    this.tvDiscountVal = tvDiscountVal;
    this.tvGiveUp = tvGiveUp;
    this.tvInvalid = tvInvalid;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceVal = tvOriginalPriceVal;
    this.tvOriginalPriceVal2 = tvOriginalPriceVal2;
    this.tvPrice = tvPrice;
    this.tvPriceVal = tvPriceVal;
    this.tvRenewOriginalPrice = tvRenewOriginalPrice;
  }

  /**
   * The concrete class decides how a new bean reaches the views; null is accepted.
   */
  public abstract void setBean(@Nullable CouponBean bean);

  @Nullable
  public CouponBean getBean() {
    // Returns the stored reference itself, whether or not a rebind has run since it was set.
    return mBean;
  }

  @NonNull
  public static DialogCouponUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCouponUseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view comes back detached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCouponUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCouponUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponUseBinding>inflateInternal(inflater, R.layout.dialog_coupon_use, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCouponUseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCouponUseBinding>inflateInternal(inflater, R.layout.dialog_coupon_use, null, false, component);
  }

  @Deprecated
  public static DialogCouponUseBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_coupon_use layout for the cast to hold.
    return (DialogCouponUseBinding)bind(component, view, R.layout.dialog_coupon_use);
  }
}
