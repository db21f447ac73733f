/*
 * Gives typed access to the nineteen views of dialog_subscribe_detainment and holds five bindable
 * values: timeInt, originalPrice, dayPriceDescription, discountPrice and time. Instances come from
 * the static inflate or bind methods, which pass R.layout.dialog_subscribe_detainment to the
 * ViewDataBinding helpers. A concrete subclass locates the views and passes them, in constructor
 * order, to the protected constructor. Each value has an abstract setter left to that subclass,
 * and a getter that returns the stored field, which stays null until its setter runs.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.CustomCountdownTimeView;

/**
 * Views of dialog_subscribe_detainment that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class DialogSubscribeDetainmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDiscountBg;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llMineApp;

  @NonNull
  public final LinearLayout llOtherApp;

  @NonNull
  public final RelativeLayout rlCountDown;

  @NonNull
  public final Button submitBut;

  @NonNull
  public final TextView tvCancel;

  /**
   * Typed as the project's CustomCountdownTimeView rather than a plain TextView, so callers can
   * use that type's methods without a cast.
   */
  @NonNull
  public final CustomCountdownTimeView tvCountdown;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountHint;

  @NonNull
  public final TextView tvDiscountUnit;

  @NonNull
  public final TextView tvDiscountVal;

  @NonNull
  public final TextView tvLimitTimeDiscountHint;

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
   * Boxed Long, null until setTimeInt is called, so callers that unbox the result of getTimeInt
   * must handle null.
   */
  @Bindable
  protected Long mTimeInt;

  /**
   * Boxed Integer, null until setOriginalPrice is called; unboxing getOriginalPrice before then
   * throws NullPointerException.
   */
  @Bindable
  protected Integer mOriginalPrice;

  /**
   * Nullable text, held until the subclass binds it.
   */
  @Bindable
  protected String mDayPriceDescription;

  /**
   * Boxed Integer like originalPrice, null until setDiscountPrice is called.
   */
  @Bindable
  protected Integer mDiscountPrice;

  /**
   * A String kept apart from the Long timeInt; each is set through its own setter.
   */
  @Bindable
  protected String mTime;

  /**
   * Stores each located view in its final field. Most parameters are TextView, so swapping two
   * arguments would still compile but would wire the wrong views; the subclass must keep this
   * order.
   */
  protected DialogSubscribeDetainmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDiscountBg, ImageView ivHead, LinearLayout llMineApp,
      LinearLayout llOtherApp, RelativeLayout rlCountDown, Button submitBut, TextView tvCancel,
      CustomCountdownTimeView tvCountdown, TextView tvDiscount, TextView tvDiscountHint,
      TextView tvDiscountUnit, TextView tvDiscountVal, TextView tvLimitTimeDiscountHint,
      TextView tvOriginalPrice, TextView tvOriginalPriceVal, TextView tvOriginalPriceVal2,
      TextView tvPrice, TextView tvPriceVal, TextView tvRenewOriginalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDiscountBg = ivDiscountBg;
    this.ivHead = ivHead;
    this.llMineApp = llMineApp;
    this.llOtherApp = llOtherApp;
    this.rlCountDown = rlCountDown;
    this.submitBut = submitBut;
    this.tvCancel = tvCancel;
    this.tvCountdown = tvCountdown;
    this.tvDiscount = tvDiscount;
    this.tvDiscountHint = tvDiscountHint;
    this.tvDiscountUnit = tvDiscountUnit;
    this.tvDiscountVal = tvDiscountVal;
    this.tvLimitTimeDiscountHint = tvLimitTimeDiscountHint;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceVal = tvOriginalPriceVal;
    this.tvOriginalPriceVal2 = tvOriginalPriceVal2;
    this.tvPrice = tvPrice;
    this.tvPriceVal = tvPriceVal;
    this.tvRenewOriginalPrice = tvRenewOriginalPrice;
  }

  /**
   * Abstract, like the other setters: the subclass decides how each value is stored and reaches
   * the views.
   */
  public abstract void setTimeInt(@Nullable Long timeInt);

  @Nullable
  public Long getTimeInt() {
    return mTimeInt;
  }

  public abstract void setOriginalPrice(@Nullable Integer originalPrice);

  @Nullable
  public Integer getOriginalPrice() {
    return mOriginalPrice;
  }

  public abstract void setDayPriceDescription(@Nullable String dayPriceDescription);

  @Nullable
  public String getDayPriceDescription() {
    return mDayPriceDescription;
  }

  public abstract void setDiscountPrice(@Nullable Integer discountPrice);

  @Nullable
  public Integer getDiscountPrice() {
    return mDiscountPrice;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  @NonNull
  public static DialogSubscribeDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSubscribeDetainmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from dialog_subscribe_detainment instead of inflating a
   * new one.
   */
  public static DialogSubscribeDetainmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the public overloads above delegate to
   * them with the default component.
   */
  @Deprecated
  @NonNull
  public static DialogSubscribeDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscribeDetainmentBinding>inflateInternal(inflater, R.layout.dialog_subscribe_detainment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSubscribeDetainmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSubscribeDetainmentBinding>inflateInternal(inflater, R.layout.dialog_subscribe_detainment, null, false, component);
  }

  @Deprecated
  public static DialogSubscribeDetainmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSubscribeDetainmentBinding)bind(component, view, R.layout.dialog_subscribe_detainment);
  }
}
