/*
 * Exposes the two pay-option rows and their check boxes from item_subscribe_pay_model as fields,
 * and holds the wxSelected value that decides which row shows as selected. Callers obtain an
 * instance through the inflate or bind overloads, then call setWxSelected. The concrete subclass
 * stores the value and applies it to the rows on the next rebind. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of item_subscribe_pay_model that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ItemSubscribePayModelBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckWx;

  @NonNull
  public final CheckBox ckZfb;

  @NonNull
  public final RelativeLayout rlPayWx;

  @NonNull
  public final RelativeLayout rlPayZfb;

  /**
   * Only the concrete setter writes this; it stays null until setWxSelected runs, and a null value
   * binds the same as false.
   */
  @Bindable
  protected Boolean mWxSelected;

  /**
   * The view arguments come from the concrete class's mapped slots, in the order declared here,
   * and stay fixed for the binding's life.
   */
  protected ItemSubscribePayModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox ckWx, CheckBox ckZfb, RelativeLayout rlPayWx, RelativeLayout rlPayZfb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ckWx = ckWx;
    this.ckZfb = ckZfb;
    this.rlPayWx = rlPayWx;
    this.rlPayZfb = rlPayZfb;
  }

  /**
   * Implementations mark the value dirty and request a rebind, so the rows change on the next
   * rebind, not necessarily inside this call.
   */
  public abstract void setWxSelected(@Nullable Boolean wxSelected);

  @Nullable
  public Boolean getWxSelected() {
    return mWxSelected;
  }

  @NonNull
  public static ItemSubscribePayModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSubscribePayModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSubscribePayModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSubscribePayModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribePayModelBinding>inflateInternal(inflater, R.layout.item_subscribe_pay_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemSubscribePayModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubscribePayModelBinding>inflateInternal(inflater, R.layout.item_subscribe_pay_model, null, false, component);
  }

  @Deprecated
  public static ItemSubscribePayModelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSubscribePayModelBinding)bind(component, view, R.layout.item_subscribe_pay_model);
  }
}
