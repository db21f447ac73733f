/*
 * Gives typed entry points to creation_image_item_layout. The inflate overloads create a new view
 * tree from that layout, and bind wraps a view already inflated from it. Overloads without a
 * component fetch DataBindingUtil's default one and forward to the deprecated forms. Those pass
 * R.layout.creation_image_item_layout to ViewDataBinding's static helpers, and because this class
 * is abstract the result is always a concrete subclass.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Binding of creation_image_item_layout. No code reads a view of it or sets a variable yet, so it
 * holds only the root.
 */
public abstract class CreationImageItemLayoutBinding extends ViewDataBinding {
  /**
   * Subclasses pass the component, the root and their count of observed fields; the Impl passes
   * zero.
   */
  protected CreationImageItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Given a non-null root, attachToRoot true adds the view to it, and false uses it only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root has no layout params until placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CreationImageItemLayoutBinding bind(@NonNull View view) {
    // The cast to this type is valid only for a view from creation_image_item_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed id ties this class to creation_image_item_layout; a null component is allowed,
    // because the default is null unless set.
    return ViewDataBinding.<CreationImageItemLayoutBinding>inflateInternal(inflater, R.layout.creation_image_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreationImageItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<CreationImageItemLayoutBinding>inflateInternal(inflater, R.layout.creation_image_item_layout, null, false, component);
  }

  @Deprecated
  public static CreationImageItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreationImageItemLayoutBinding)bind(component, view, R.layout.creation_image_item_layout);
  }
}
