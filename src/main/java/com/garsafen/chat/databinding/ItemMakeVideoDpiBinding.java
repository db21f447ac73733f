/*
 * Declares the typed binding for item_make_video_dpi: one TextView found in the tree, two bindable
 * values, and static factories to inflate the layout or bind an existing tree. The values are
 * stored in protected fields that the getters read back. The setters are abstract, so the concrete
 * subclass decides how each value reaches the views. The short factories add DataBindingUtil's
 * default component and forward to the deprecated ones, which call ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.SizesBean;

/**
 * Views of item_make_video_dpi that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ItemMakeVideoDpiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * A Boolean rather than a boolean, so it can be null; code that unboxes the getter's result must
   * check for null first.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Holds whatever bean was last stored by the subclass's setBean; it is null until then.
   */
  @Bindable
  protected SizesBean mBean;

  protected ItemMakeVideoDpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the value in mSelected for
   * getSelected to return.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    // Returns the stored field as is, so the result is null before any value is set.
    return mSelected;
  }

  public abstract void setBean(@Nullable SizesBean bean);

  @Nullable
  public SizesBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMakeVideoDpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMakeVideoDpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMakeVideoDpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMakeVideoDpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the tree gets layout params from root but stays
    // detached.
    return ViewDataBinding.<ItemMakeVideoDpiBinding>inflateInternal(inflater, R.layout.item_make_video_dpi, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMakeVideoDpiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMakeVideoDpiBinding>inflateInternal(inflater, R.layout.item_make_video_dpi, null, false, component);
  }

  @Deprecated
  public static ItemMakeVideoDpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMakeVideoDpiBinding)bind(component, view, R.layout.item_make_video_dpi);
  }
}
