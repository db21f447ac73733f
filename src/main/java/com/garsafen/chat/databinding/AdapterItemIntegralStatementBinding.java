/*
 * Exposes the title, time and integral TextViews of adapter_item_integral_statement to callers and
 * gives ways to inflate the layout or wrap a view of it. The short factories add DataBindingUtil's
 * default component and call the deprecated ones, which end at ViewDataBinding with this layout's
 * id.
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
 * Views of adapter_item_integral_statement that code uses. The concrete class does the wiring.
 */
public abstract class AdapterItemIntegralStatementBinding extends ViewDataBinding {
  /**
   * Set from bindings[1], the view with id tv_title.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Set from bindings[2], the view with id tv_time.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Set from bindings[3], the view with id tv_integral.
   */
  @NonNull
  public final TextView tvIntegral;

  /**
   * The three views are stored once here, in the order title, time, integral in which the concrete
   * constructor passes them.
   */
  protected AdapterItemIntegralStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, TextView tvTime, TextView tvIntegral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTime = tvTime;
    this.tvIntegral = tvIntegral;
  }

  @NonNull
  public static AdapterItemIntegralStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false and a non-null root, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemIntegralStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemIntegralStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemIntegralStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemIntegralStatementBinding>inflateInternal(inflater, R.layout.adapter_item_integral_statement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemIntegralStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemIntegralStatementBinding>inflateInternal(inflater, R.layout.adapter_item_integral_statement, null, false, component);
  }

  @Deprecated
  public static AdapterItemIntegralStatementBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemIntegralStatementBinding)bind(component, view, R.layout.adapter_item_integral_statement);
  }
}
