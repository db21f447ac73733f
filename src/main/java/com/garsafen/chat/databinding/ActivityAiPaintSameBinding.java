package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of activity_ai_paint_same that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiPaintSameBinding extends ViewDataBinding {
  @NonNull
  public final TextView aiCreateBtn;

  @NonNull
  public final ImageView ivLoading;

  protected ActivityAiPaintSameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aiCreateBtn, ImageView ivLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCreateBtn = aiCreateBtn;
    this.ivLoading = ivLoading;
  }

  @NonNull
  public static ActivityAiPaintSameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintSameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiPaintSameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintSameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintSameBinding>inflateInternal(inflater, R.layout.activity_ai_paint_same, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintSameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintSameBinding>inflateInternal(inflater, R.layout.activity_ai_paint_same, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintSameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiPaintSameBinding)bind(component, view, R.layout.activity_ai_paint_same);
  }
}
