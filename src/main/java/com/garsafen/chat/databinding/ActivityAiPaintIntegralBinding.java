/*
 * Declares eleven views of activity_ai_paint_integral that callers use and the static ways to get
 * a binding for that layout. The views include titleBar, the account and pay LinearLayouts, the
 * CheckBoxes ckWx, ckZfb and cbAgree, and several TextViews ending with submitBtn. The concrete
 * class passes every view through the protected constructor. The short inflate and bind forms add
 * DataBindingUtil's default component and forward to the deprecated forms, which use this layout's
 * id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_paint_integral that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintIntegralBinding extends ViewDataBinding {
  /**
   * Each public field is final and set once in the constructor, so it stays the same view for the
   * life of the binding.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout clIntegralAccount;

  @NonNull
  public final TextView tvAccountIntegral;

  @NonNull
  public final TextView tvIntegralExplain;

  @NonNull
  public final LinearLayout llPay;

  @NonNull
  public final LinearLayout llPayModel;

  @NonNull
  public final CheckBox ckWx;

  @NonNull
  public final CheckBox ckZfb;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView tvAgreeDeal;

  @NonNull
  public final TextView submitBtn;

  /**
   * The parameter order must match the order in which the concrete class passes slots 1 to 11.
   * Swapping two views of the same type would compile but assign the wrong view.
   */
  protected ActivityAiPaintIntegralBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, LinearLayout clIntegralAccount, TextView tvAccountIntegral, TextView tvIntegralExplain, LinearLayout llPay, LinearLayout llPayModel, CheckBox ckWx, CheckBox ckZfb, CheckBox cbAgree, TextView tvAgreeDeal, TextView submitBtn) {
    // The local field count passed here is 0 in the concrete class.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.clIntegralAccount = clIntegralAccount;
    this.tvAccountIntegral = tvAccountIntegral;
    this.tvIntegralExplain = tvIntegralExplain;
    this.llPay = llPay;
    this.llPayModel = llPayModel;
    this.ckWx = ckWx;
    this.ckZfb = ckZfb;
    this.cbAgree = cbAgree;
    this.tvAgreeDeal = tvAgreeDeal;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityAiPaintIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated view is returned unattached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiPaintIntegralBinding bind(@NonNull View view) {
    // Gets the binding for a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id; the type argument sets the return type.
    return ViewDataBinding.<ActivityAiPaintIntegralBinding>inflateInternal(inflater, R.layout.activity_ai_paint_integral, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintIntegralBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the form above, with no parent and attachToRoot false.
    return ViewDataBinding.<ActivityAiPaintIntegralBinding>inflateInternal(inflater, R.layout.activity_ai_paint_integral, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintIntegralBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding found for this layout id being of this type.
    return (ActivityAiPaintIntegralBinding)bind(component, view, R.layout.activity_ai_paint_integral);
  }
}
