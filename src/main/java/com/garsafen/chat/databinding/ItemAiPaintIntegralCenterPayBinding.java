/*
 * Declares typed handles for item_ai_paint_integral_center_pay, its three bindable variables and
 * the static factories. The handles are a LinearLayout and two TextViews; the variables are two
 * nullable Boolean flags and an IntegralBuyOptionBean. Each variable pairs a protected field, read
 * by its getter, with an abstract setter that the concrete subclass supplies. The library builds
 * that subclass when the static inflate or bind methods hand it the layout id. The public
 * factories pass DataBindingUtil's default component on to the deprecated overloads.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.IntegralBuyOptionBean;

/**
 * Views of item_ai_paint_integral_center_pay that code uses, and its variables. The concrete class
 * does the wiring.
 */
public abstract class ItemAiPaintIntegralCenterPayBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView tvIntegralDescription;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * A boxed Boolean, so it has three states: true, false and null. As a Java field it starts out
   * null.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected Boolean mIsShowMark;

  @Bindable
  protected IntegralBuyOptionBean mBean;

  protected ItemAiPaintIntegralCenterPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutView, TextView tvIntegralDescription,
      TextView tvTotalScore) {
    // The local field count tells the library how many observable objects the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutView = layoutView;
    this.tvIntegralDescription = tvIntegralDescription;
    this.tvTotalScore = tvTotalScore;
  }

  /**
   * Abstract, so the layout's concrete class can store the value and schedule a pass. Null is
   * accepted.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsShowMark(@Nullable Boolean isShowMark);

  @Nullable
  public Boolean getIsShowMark() {
    return mIsShowMark;
  }

  public abstract void setBean(@Nullable IntegralBuyOptionBean bean);

  @Nullable
  public IntegralBuyOptionBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemAiPaintIntegralCenterPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiPaintIntegralCenterPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAiPaintIntegralCenterPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiPaintIntegralCenterPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library choose the concrete class for this layout.
    return ViewDataBinding.<ItemAiPaintIntegralCenterPayBinding>inflateInternal(inflater, R.layout.item_ai_paint_integral_center_pay, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiPaintIntegralCenterPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAiPaintIntegralCenterPayBinding>inflateInternal(inflater, R.layout.item_ai_paint_integral_center_pay, null, false, component);
  }

  @Deprecated
  public static ItemAiPaintIntegralCenterPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAiPaintIntegralCenterPayBinding)bind(component, view, R.layout.item_ai_paint_integral_center_pay);
  }
}
