/*
 * Typed handle for activity_ai_paint_sd_model_single, exposing six views as final fields with no
 * bindable variables. All static factories reach ViewDataBinding.inflateInternal or bind with this
 * layout id, which build the concrete subclass; forms without a component use DataBindingUtil's
 * default. Code sets these views through the fields, as no binding expression touches them.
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
 * Views of activity_ai_paint_sd_model_single that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintSdModelSingleBinding extends ViewDataBinding {
  /**
   * The constructor fills every field once, from slots 1 to 6 of the subclass's array, title_bar
   * through tv_save_image.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout flImgContainer;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvWorksHint;

  @NonNull
  public final TextView tvSaveImage;

  /**
   * The subclass gives 0 local fields, since no observable is watched.
   */
  protected ActivityAiPaintSdModelSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBar titleBar, FrameLayout flImgContainer, ImageView ivImage, ImageView ivLoading, TextView tvWorksHint, TextView tvSaveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.flImgContainer = flImgContainer;
    this.ivImage = ivImage;
    this.ivLoading = ivLoading;
    this.tvWorksHint = tvWorksHint;
    this.tvSaveImage = tvSaveImage;
  }

  /**
   * The parent's layout params apply to the inflated root, and the root is added to the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static ActivityAiPaintSdModelSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintSdModelSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the root view of an inflated activity_ai_paint_sd_model_single layout.
   */
  public static ActivityAiPaintSdModelSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintSdModelSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintSdModelSingleBinding>inflateInternal(inflater, R.layout.activity_ai_paint_sd_model_single, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintSdModelSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attaching off, the returned root is not yet in any view tree.
    return ViewDataBinding.<ActivityAiPaintSdModelSingleBinding>inflateInternal(inflater, R.layout.activity_ai_paint_sd_model_single, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintSdModelSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding from bind to this layout's type.
    return (ActivityAiPaintSdModelSingleBinding)bind(component, view, R.layout.activity_ai_paint_sd_model_single);
  }
}
