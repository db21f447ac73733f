/*
 * Exposes ivIconStyle and tvPicStyle from adapter_item_select_style_sd_model as public final
 * fields, so callers reach the icon and the text without findViewById. The constructor stores
 * views that the subclass has already located. Instances come from the static inflate and bind
 * methods. Those without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads, which alone name R.layout.adapter_item_select_style_sd_model.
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
 * Views of adapter_item_select_style_sd_model that code uses. The concrete class does the wiring.
 */
public abstract class AdapterItemSelectStyleSdModelBinding extends ViewDataBinding {
  /**
   * The shown subclass fills this with the ImageView mapped from R.id.iv_icon_style.
   */
  @NonNull
  public final ImageView ivIconStyle;

  /**
   * The shown subclass fills this with the TextView mapped from R.id.tv_pic_style.
   */
  @NonNull
  public final TextView tvPicStyle;

  /**
   * The views are stored as given. The subclass must pass them in this order, icon first and text
   * second, or each field receives the wrong view.
   */
  protected AdapterItemSelectStyleSdModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIconStyle, TextView tvPicStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconStyle = ivIconStyle;
    this.tvPicStyle = tvPicStyle;
  }

  /**
   * With attachToRoot true and a non-null root, the tree is added to root. With false, root only
   * provides layout params.
   */
  @NonNull
  public static AdapterItemSelectStyleSdModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the returned root is detached and its layout_* attributes are not
   * applied against any container.
   */
  @NonNull
  public static AdapterItemSelectStyleSdModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view has to be the root of a tree inflated from this layout.
   */
  public static AdapterItemSelectStyleSdModelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemSelectStyleSdModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding already typed by the type
    // argument.
    return ViewDataBinding.<AdapterItemSelectStyleSdModelBinding>inflateInternal(inflater, R.layout.adapter_item_select_style_sd_model, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemSelectStyleSdModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemSelectStyleSdModelBinding>inflateInternal(inflater, R.layout.adapter_item_select_style_sd_model, null, false, component);
  }

  @Deprecated
  public static AdapterItemSelectStyleSdModelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding that ViewDataBinding.bind returns. A view from another
    // layout makes the call fail.
    return (AdapterItemSelectStyleSdModelBinding)bind(component, view, R.layout.adapter_item_select_style_sd_model);
  }
}
