/*
 * Declares the thirteen views of activity_ai_paint_integral_center that callers use and the static
 * ways to get a binding for that layout. The views match the eleven of activity_ai_paint_integral,
 * with a TabLayout and a ViewPager added at the end. The concrete class supplies every view
 * through the protected constructor. The short inflate and bind forms add the default component
 * and forward to the deprecated forms, which use this layout's id.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_paint_integral_center that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintIntegralCenterBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once, so callers can keep references without
   * checking them again.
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
   * tabLayout and viewPager are the last two parameters, matching slots 12 and 13 in the concrete
   * class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete class passes the views in slot order 1 to 13. Several parameters share a type, so
   * a wrong order would still compile.
   */
  protected ActivityAiPaintIntegralCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, LinearLayout clIntegralAccount, TextView tvAccountIntegral, TextView tvIntegralExplain, LinearLayout llPay, LinearLayout llPayModel, CheckBox ckWx, CheckBox ckZfb, CheckBox cbAgree, TextView tvAgreeDeal, TextView submitBtn, TabLayout tabLayout, ViewPager viewPager) {
    // The concrete class passes 0 for the local field count.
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
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAiPaintIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintIntegralCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiPaintIntegralCenterBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by this layout's id; the type argument fixes the return type.
    return ViewDataBinding.<ActivityAiPaintIntegralCenterBinding>inflateInternal(inflater, R.layout.activity_ai_paint_integral_center, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintIntegralCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, as in the short form above.
    return ViewDataBinding.<ActivityAiPaintIntegralCenterBinding>inflateInternal(inflater, R.layout.activity_ai_paint_integral_center, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintIntegralCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the binding for this layout id to be of this type.
    return (ActivityAiPaintIntegralCenterBinding)bind(component, view, R.layout.activity_ai_paint_integral_center);
  }
}
