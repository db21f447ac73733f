/*
 * Declares the typed handle for activity_ai_paint_picture, with six views as final fields and no
 * variables. Every static factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id, which create the concrete class; the overloads without a component pass DataBindingUtil's
 * default one. After inflation callers use the fields directly, because no binding expression
 * updates these views.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_paint_picture that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintPictureBinding extends ViewDataBinding {
  /**
   * All six view fields are set once by the constructor, in the order the subclass reads them from
   * its slots 1 to 6.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvMakeSame;

  /**
   * The subclass passes 0 for _localFieldCount, since the layout has nothing observable to watch.
   */
  protected ActivityAiPaintPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, FrameLayout flImgContainer, ImageView ivImage, TextView tvPrompt, TextView tvSaveImage, TextView tvMakeSame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.flImgContainer = flImgContainer;
    this.ivImage = ivImage;
    this.tvPrompt = tvPrompt;
    this.tvSaveImage = tvSaveImage;
    this.tvMakeSame = tvMakeSame;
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

  /**
   * Use only on the root view of an inflated activity_ai_paint_picture layout.
   */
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
    // No parent and no attaching, so the caller adds the returned root to its own view tree.
    return ViewDataBinding.<ActivityAiPaintPictureBinding>inflateInternal(inflater, R.layout.activity_ai_paint_picture, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintPictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind returns a ViewDataBinding, which is narrowed here to this layout's type.
    return (ActivityAiPaintPictureBinding)bind(component, view, R.layout.activity_ai_paint_picture);
  }
}
