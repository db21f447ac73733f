/*
 * Declares the layoutView field and two bindable variables for adapter_item_creator_layout, plus
 * factory methods that inflate the layout or bind a view from it. The variable setters are
 * abstract: the concrete subclass stores the value, sets a dirty bit and schedules a rebind, while
 * the getters here just return the stored value. layoutView is set once from the mapped view with
 * id layout_view.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.CategoryBean;

/**
 * Views of adapter_item_creator_layout that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class AdapterItemCreatorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutView;

  /**
   * This is null until setBean runs; the concrete binding then writes a null bean as a null title
   * and description.
   */
  @Bindable
  protected CategoryBean mBean;

  /**
   * Stays null until set; the concrete binding unboxes null as false and hides the video icon.
   */
  @Bindable
  protected Boolean mShowVideoIcon;

  protected AdapterItemCreatorLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutView = layoutView;
  }

  /**
   * Implementations also move the observer registration to the new bean and notify listeners of
   * BR.bean.
   */
  public abstract void setBean(@Nullable CategoryBean bean);

  @Nullable
  public CategoryBean getBean() {
    return mBean;
  }

  public abstract void setShowVideoIcon(@Nullable Boolean showVideoIcon);

  @Nullable
  public Boolean getShowVideoIcon() {
    return mShowVideoIcon;
  }

  @NonNull
  public static AdapterItemCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, root only lends layout parameters; true also
    // adds the item to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemCreatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemCreatorLayoutBinding>inflateInternal(inflater, R.layout.adapter_item_creator_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemCreatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemCreatorLayoutBinding>inflateInternal(inflater, R.layout.adapter_item_creator_layout, null, false, component);
  }

  @Deprecated
  public static AdapterItemCreatorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemCreatorLayoutBinding)bind(component, view, R.layout.adapter_item_creator_layout);
  }
}
