/*
 * Declares the image screen's single view, a PhotoView, and the static ways to obtain a binding
 * for it. The short inflate and bind forms supply the default binding component and hand off to
 * the deprecated forms. Those forms inflate or bind R.layout.activity_image and return the
 * concrete subclass, whose constructor fills the field.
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
import com.garsafen.chat.view.PhotoView;

/**
 * Views of activity_image that code uses. The concrete class does the wiring.
 */
public abstract class ActivityImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView image;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; for this layout the subclass
   * passes 0.
   */
  protected ActivityImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The returned object is the concrete subclass built for this layout, typed as this abstract
    // class.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityImageBinding>inflateInternal(inflater, R.layout.activity_image, null, false, component);
  }

  @Deprecated
  public static ActivityImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityImageBinding)bind(component, view, R.layout.activity_image);
  }
}
