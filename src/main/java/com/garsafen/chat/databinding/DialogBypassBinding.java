/*
 * Exposes the four views of dialog_bypass that callers use, and offers typed ways to inflate the
 * layout or bind an existing view of it. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those give the
 * layout id to ViewDataBinding, which builds the concrete binding. The concrete binding passes the
 * found views into this constructor, which fixes them in final fields.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of dialog_bypass that code uses. The concrete class does the wiring.
 */
public abstract class DialogBypassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Parameter order is ivBg, ivBtn, ivClose, tvCountdown; the concrete constructor must pass its
   * array slots in exactly this order.
   */
  protected DialogBypassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivBtn, ImageView ivClose, TextView tvCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned once here; the fields are final and marked non-null, so they never
    // change for the life of the binding.
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivClose = ivClose;
    this.tvCountdown = tvCountdown;
  }

  @NonNull
  public static DialogBypassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogBypassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBypassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBypassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds; root and attachToRoot go to
    // LayoutInflater unchanged.
    return ViewDataBinding.<DialogBypassBinding>inflateInternal(inflater, R.layout.dialog_bypass, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogBypassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBypassBinding>inflateInternal(inflater, R.layout.dialog_bypass, null, false, component);
  }

  @Deprecated
  public static DialogBypassBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type; the cast gives callers the typed view fields.
    return (DialogBypassBinding)bind(component, view, R.layout.dialog_bypass);
  }
}
