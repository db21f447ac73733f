/*
 * Gives static factories that inflate adapter_ai_paint_my_works_image1 or attach a binding to an
 * existing view of it, returning this abstract type backed by the concrete subclass. The plain
 * overloads supply DataBindingUtil's default component and forward to the deprecated overloads,
 * which name the layout id and call into ViewDataBinding. No view fields are exposed, so callers
 * reach the views only through getRoot.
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
 * Binding of adapter_ai_paint_my_works_image1. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class AdapterAiPaintMyWorksImage1Binding extends ViewDataBinding {
  /**
   * Only passes its arguments up; the subclass supplies 0 for _localFieldCount, so no observable
   * fields are tracked.
   */
  protected AdapterAiPaintMyWorksImage1Binding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterAiPaintMyWorksImage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used for layout parameters only and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAiPaintMyWorksImage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterAiPaintMyWorksImage1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAiPaintMyWorksImage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAiPaintMyWorksImage1Binding>inflateInternal(inflater, R.layout.adapter_ai_paint_my_works_image1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAiPaintMyWorksImage1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterAiPaintMyWorksImage1Binding>inflateInternal(inflater, R.layout.adapter_ai_paint_my_works_image1, null, false, component);
  }

  @Deprecated
  public static AdapterAiPaintMyWorksImage1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of adapter_ai_paint_my_works_image1.
    return (AdapterAiPaintMyWorksImage1Binding)bind(component, view, R.layout.adapter_ai_paint_my_works_image1);
  }
}
