/*
 * Holds the name and position TextViews of adapter_subscribe_video_category and one
 * SubscribeBean.SubscribeVideoCategory variable called bean. A concrete subclass supplies the
 * views through the constructor and implements setBean. getBean only reads mBean, so it returns
 * whatever the subclass stored there. Instances come from the static inflate and bind methods. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones, which carry R.layout.adapter_subscribe_video_category.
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
import com.garsafen.chat.bean.SubscribeBean;

/**
 * Views of adapter_subscribe_video_category that code uses, and its variables. The concrete class
 * does the wiring.
 */
public abstract class AdapterSubscribeVideoCategoryBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass located.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Also set once in the constructor. It cannot be replaced afterwards.
   */
  @NonNull
  public final TextView tvPosition;

  @Bindable
  protected SubscribeBean.SubscribeVideoCategory mBean;

  /**
   * The two views must arrive in this order, name then position, since each is assigned to its
   * field as given.
   */
  protected AdapterSubscribeVideoCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvPosition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  /**
   * Each implementation decides how the bean reaches the views. The annotation allows null.
   */
  public abstract void setBean(@Nullable SubscribeBean.SubscribeVideoCategory bean);

  /**
   * Reads the field directly. It is null unless something has stored a bean.
   */
  @Nullable
  public SubscribeBean.SubscribeVideoCategory getBean() {
    return mBean;
  }

  @NonNull
  public static AdapterSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to a non-null root. With false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterSubscribeVideoCategoryBinding bind(@NonNull View view) {
    // Only the root of a tree inflated from this layout can be bound.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed by the type argument.
    return ViewDataBinding.<AdapterSubscribeVideoCategoryBinding>inflateInternal(inflater, R.layout.adapter_subscribe_video_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterSubscribeVideoCategoryBinding>inflateInternal(inflater, R.layout.adapter_subscribe_video_category, null, false, component);
  }

  @Deprecated
  public static AdapterSubscribeVideoCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type that ViewDataBinding.bind returns. A view from another layout
    // makes the call fail.
    return (AdapterSubscribeVideoCategoryBinding)bind(component, view, R.layout.adapter_subscribe_video_category);
  }
}
