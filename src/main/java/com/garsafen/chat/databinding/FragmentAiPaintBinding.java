/*
 * Gives typed access to seven views of fragment_ai_paint and holds one bindable value,
 * mHasPayIntegralPermission. The short inflate and bind overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads. Those pass R.layout.fragment_ai_paint to
 * ViewDataBinding, which builds the concrete binding. The getter reads the stored field directly.
 * The setter is abstract, so the subclass can store the value, mark it dirty and schedule the view
 * update in one call.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;
import com.garsafen.chat.view.SubscribeButton;
import com.garsafen.chat.view.TabLayoutWrap;

/**
 * Views of fragment_ai_paint that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class FragmentAiPaintBinding extends ViewDataBinding {
  @NonNull
  public final SubscribeButton btnSubscribe;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TabLayoutWrap tabLayoutWrap;

  @NonNull
  public final TextView tvCompletedWorks;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMyWorks;

  @NonNull
  public final ViewPager viewPage;

  /**
   * Boxed, so it may be null; it stays null until first set, and the subclass binds null the same
   * as false.
   */
  @Bindable
  protected Boolean mHasPayIntegralPermission;

  /**
   * Stores views the subclass has already found and cast; the parameter order must match the
   * subclass's argument order.
   */
  protected FragmentAiPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SubscribeButton btnSubscribe, ImageView ivBgTop, TabLayoutWrap tabLayoutWrap,
      TextView tvCompletedWorks, TextView tvIntegral, TextView tvMyWorks, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.ivBgTop = ivBgTop;
    this.tabLayoutWrap = tabLayoutWrap;
    this.tvCompletedWorks = tvCompletedWorks;
    this.tvIntegral = tvIntegral;
    this.tvMyWorks = tvMyWorks;
    this.viewPage = viewPage;
  }

  /**
   * The new value reaches the views on the next binding pass, not during this call.
   */
  public abstract void setHasPayIntegralPermission(@Nullable Boolean hasPayIntegralPermission);

  @Nullable
  public Boolean getHasPayIntegralPermission() {
    // Returns the last value set, or null if none was set; it never reads a view.
    return mHasPayIntegralPermission;
  }

  @NonNull
  public static FragmentAiPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so layout attributes on the root that need a parent are not applied.
   */
  @NonNull
  public static FragmentAiPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view already inflated from fragment_ai_paint rather than inflating a new one.
   */
  public static FragmentAiPaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintBinding>inflateInternal(inflater, R.layout.fragment_ai_paint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintBinding>inflateInternal(inflater, R.layout.fragment_ai_paint, null, false, component);
  }

  @Deprecated
  public static FragmentAiPaintBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiPaintBinding)bind(component, view, R.layout.fragment_ai_paint);
  }
}
