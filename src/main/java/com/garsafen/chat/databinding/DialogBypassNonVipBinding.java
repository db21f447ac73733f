/*
 * Holds typed references to the eight views of the dialog_bypass_non_vip layout and offers static
 * entry points that either inflate that layout or wrap a view already inflated from it. The
 * overloads without a component argument pass the default binding component to the overloads that
 * take one. Those overloads call the ViewDataBinding helpers with this layout's id, and the
 * concrete subclass fills the fields from the mapped views.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.base.view.rounded.RoundedTextView;
import com.garsafen.chat.R;
import com.garsafen.chat.view.CustomCountdownTimeView;

public abstract class DialogBypassNonVipBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RoundedTextView tvCountdown;

  @NonNull
  public final CustomCountdownTimeView tvDiscountCtTime;

  @NonNull
  public final TextView tvUserNum;

  public DialogBypassNonVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSubmit, ImageView ivBg, ImageView ivClose, LinearLayout llDiscount,
      RelativeLayout rlContainer, RoundedTextView tvCountdown, CustomCountdownTimeView tvDiscountCtTime,
      TextView tvUserNum) {
    // The base constructor receives the root and the number of observable fields the subclass
    // tracks. The view fields are assigned after that call and are final, so they cannot be
    // replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llDiscount = llDiscount;
    this.rlContainer = rlContainer;
    this.tvCountdown = tvCountdown;
    this.tvDiscountCtTime = tvDiscountCtTime;
    this.tvUserNum = tvUserNum;
  }

  @NonNull
  public static DialogBypassNonVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is added to parent. Otherwise parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBypassNonVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBypassNonVipBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBypassNonVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogBypassNonVipBinding>inflateInternal(inflater, R.layout.dialog_bypass_non_vip, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogBypassNonVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBypassNonVipBinding>inflateInternal(inflater, R.layout.dialog_bypass_non_vip, null, false, component);
  }

  @Deprecated
  public static DialogBypassNonVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the general binding type.
    return (DialogBypassNonVipBinding)bind(component, view, R.layout.dialog_bypass_non_vip);
  }
}
