/*
 * Declares a layoutView field and one bindable CategoryBean variable for
 * adapter_item_creator_video, together with factory methods that inflate the layout or bind a view
 * already built from it. The constructor stores layoutView once. setBean is abstract, so storing
 * the bean and refreshing views is left to the subclass, and getBean returns whatever was last
 * stored.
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
 * Views of adapter_item_creator_video that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class AdapterItemCreatorVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutView;

  /**
   * Stays null until a subclass stores a bean through setBean.
   */
  @Bindable
  protected CategoryBean mBean;

  /**
   * Subclasses pass the mapped view with id layout_view here; it cannot change afterwards, since
   * the field is final.
   */
  protected AdapterItemCreatorVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutView = layoutView;
  }

  public abstract void setBean(@Nullable CategoryBean bean);

  @Nullable
  public CategoryBean getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterItemCreatorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemCreatorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemCreatorVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemCreatorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemCreatorVideoBinding>inflateInternal(inflater, R.layout.adapter_item_creator_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemCreatorVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach mean the item is inflated on its own, without a parent's layout
    // parameters.
    return ViewDataBinding.<AdapterItemCreatorVideoBinding>inflateInternal(inflater, R.layout.adapter_item_creator_video, null, false, component);
  }

  @Deprecated
  public static AdapterItemCreatorVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id and narrows it to this class.
    return (AdapterItemCreatorVideoBinding)bind(component, view, R.layout.adapter_item_creator_video);
  }
}
