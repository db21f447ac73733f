package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of activity_ai_paint_picture that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintPictureBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final ImageView ivImage;

  protected ActivityAiPaintPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flImgContainer, ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flImgContainer = flImgContainer;
    this.ivImage = ivImage;
  }

  @NonNull
  public static ActivityAiPaintPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiPaintPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintPictureBinding>inflateInternal(inflater, R.layout.activity_ai_paint_picture, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintPictureBinding>inflateInternal(inflater, R.layout.activity_ai_paint_picture, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiPaintPictureBinding)bind(component, view, R.layout.activity_ai_paint_picture);
  }
}
