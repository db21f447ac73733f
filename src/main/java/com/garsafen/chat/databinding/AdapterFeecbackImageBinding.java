/*
 * Exposes the single ImageView of adapter_feecback_image, plus the static entry points that
 * inflate or bind that layout. The concrete subclass fills ivImg through the protected
 * constructor. The plain inflate and bind overloads add DataBindingUtil's default component before
 * forwarding to the deprecated overloads. Those pass R.layout.adapter_feecback_image to the
 * ViewDataBinding runtime.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of adapter_feecback_image that code uses. The concrete class does the wiring.
 */
public abstract class AdapterFeecbackImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * ivImg is assigned once here and never replaced, so a holder can keep the reference for the
   * binding's lifetime.
   */
  protected AdapterFeecbackImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
  }

  @NonNull
  public static AdapterFeecbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterFeecbackImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterFeecbackImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterFeecbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFeecbackImageBinding>inflateInternal(inflater, R.layout.adapter_feecback_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterFeecbackImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterFeecbackImageBinding>inflateInternal(inflater, R.layout.adapter_feecback_image, null, false, component);
  }

  @Deprecated
  public static AdapterFeecbackImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of adapter_feecback_image; the result is cast to this type.
    return (AdapterFeecbackImageBinding)bind(component, view, R.layout.adapter_feecback_image);
  }
}
