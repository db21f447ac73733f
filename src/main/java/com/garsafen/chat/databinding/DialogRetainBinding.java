/*
 * Exposes typed references to the views of dialog_retain and holds one bindable Boolean,
 * showEarnDesc. Instances come from inflate or bind, which pass R.layout.dialog_retain to the
 * ViewDataBinding helpers, and the subclass passes the located views to the protected constructor.
 * The value changes only through the abstract setter, which the subclass uses to schedule a
 * visibility update.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of dialog_retain that code uses, and its variables. The concrete class does the wiring.
 */
public abstract class DialogRetainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEranDesc;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final View vwBtn;

  /**
   * Boxed so it can be null; the subclass treats null the same as false when it binds.
   */
  @Bindable
  protected Boolean mShowEarnDesc;

  /**
   * Stores each located view in its final field. The argument order must match the order the
   * subclass passes them in, because several parameters share a type and a swap would still
   * compile.
   */
  protected DialogRetainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBtn, FrameLayout flContainer, TextView tvBtn, TextView tvDesc,
      TextView tvEranDesc, TextView tvGiveUp, View vwBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBtn = flBtn;
    this.flContainer = flContainer;
    this.tvBtn = tvBtn;
    this.tvDesc = tvDesc;
    this.tvEranDesc = tvEranDesc;
    this.tvGiveUp = tvGiveUp;
    this.vwBtn = vwBtn;
  }

  /**
   * The subclass stores the value and requests a rebind; writing mShowEarnDesc directly would
   * leave the view's visibility unchanged.
   */
  public abstract void setShowEarnDesc(@Nullable Boolean showEarnDesc);

  @Nullable
  public Boolean getShowEarnDesc() {
    return mShowEarnDesc;
  }

  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from dialog_retain instead of inflating a new one.
   */
  public static DialogRetainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRetainBinding>inflateInternal(inflater, R.layout.dialog_retain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRetainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRetainBinding>inflateInternal(inflater, R.layout.dialog_retain, null, false, component);
  }

  @Deprecated
  public static DialogRetainBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRetainBinding)bind(component, view, R.layout.dialog_retain);
  }
}
