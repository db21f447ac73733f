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
 * Views of activity_ai_paint_same_image_result that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintSameImageResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  protected ActivityAiPaintSameImageResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
  }

  @NonNull
  public static ActivityAiPaintSameImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintSameImageResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiPaintSameImageResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintSameImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintSameImageResultBinding>inflateInternal(inflater, R.layout.activity_ai_paint_same_image_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintSameImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintSameImageResultBinding>inflateInternal(inflater, R.layout.activity_ai_paint_same_image_result, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintSameImageResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiPaintSameImageResultBinding)bind(component, view, R.layout.activity_ai_paint_same_image_result);
  }
}
