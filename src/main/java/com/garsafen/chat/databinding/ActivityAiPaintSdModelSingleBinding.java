package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of activity_ai_paint_sd_model_single that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintSdModelSingleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWorksHint;

  protected ActivityAiPaintSdModelSingleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvWorksHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWorksHint = tvWorksHint;
  }

  @NonNull
  public static ActivityAiPaintSdModelSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintSdModelSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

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
    return ViewDataBinding.<ActivityAiPaintSdModelSingleBinding>inflateInternal(inflater, R.layout.activity_ai_paint_sd_model_single, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintSdModelSingleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiPaintSdModelSingleBinding)bind(component, view, R.layout.activity_ai_paint_sd_model_single);
  }
}
