/*
 * Gives typed access to the single StyleOptionHorizontalSDModelScrollView in
 * fragment_ai_paint_sd_model_style, plus static ways to inflate or bind the layout. The short
 * overloads add DataBindingUtil's default component and forward to the deprecated ones. Those
 * overloads pass R.layout.fragment_ai_paint_sd_model_style to ViewDataBinding, which creates the
 * concrete binding. The subclass finds and casts the view before this constructor stores it.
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
import com.garsafen.chat.view.StyleOptionHorizontalSDModelScrollView;

/**
 * Views of fragment_ai_paint_sd_model_style that code uses. The concrete class does the wiring.
 */
public abstract class FragmentAiPaintSdModelStyleBinding extends ViewDataBinding {
  @NonNull
  public final StyleOptionHorizontalSDModelScrollView svStyleOption;

  /**
   * svStyleOption comes in already located; this constructor only stores it and passes
   * _localFieldCount through.
   */
  protected FragmentAiPaintSdModelStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StyleOptionHorizontalSDModelScrollView svStyleOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svStyleOption = svStyleOption;
  }

  /**
   * With attachToRoot false, root supplies layout parameters only.
   */
  @NonNull
  public static FragmentAiPaintSdModelStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiPaintSdModelStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating again.
   */
  public static FragmentAiPaintSdModelStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintSdModelStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintSdModelStyleBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_sd_model_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintSdModelStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintSdModelStyleBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_sd_model_style, null, false, component);
  }

  @Deprecated
  public static FragmentAiPaintSdModelStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiPaintSdModelStyleBinding)bind(component, view, R.layout.fragment_ai_paint_sd_model_style);
  }
}
