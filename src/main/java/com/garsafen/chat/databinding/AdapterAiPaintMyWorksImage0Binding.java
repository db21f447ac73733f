/*
 * Declares the image, prompt text, progress text and select-icon views of
 * adapter_ai_paint_my_works_image0 as public final fields, and provides the static inflate and
 * bind entry points for that layout. The concrete subclass sets the fields once through the
 * protected constructor. The non-deprecated overloads fill in DataBindingUtil's default component
 * and defer to the deprecated ones, which carry the layout id to ViewDataBinding.
 */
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
 * Views of adapter_ai_paint_my_works_image0 that code uses. The concrete class does the wiring.
 */
public abstract class AdapterAiPaintMyWorksImage0Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Argument order must match the subclass call: ivImage, tvPrompt, tvProgress, ivSelect. Swapping
   * the two TextViews would still compile but bind the wrong views.
   */
  protected AdapterAiPaintMyWorksImage0Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvPrompt, TextView tvProgress, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvPrompt = tvPrompt;
    this.tvProgress = tvProgress;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static AdapterAiPaintMyWorksImage0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAiPaintMyWorksImage0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterAiPaintMyWorksImage0Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAiPaintMyWorksImage0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAiPaintMyWorksImage0Binding>inflateInternal(inflater, R.layout.adapter_ai_paint_my_works_image0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAiPaintMyWorksImage0Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterAiPaintMyWorksImage0Binding>inflateInternal(inflater, R.layout.adapter_ai_paint_my_works_image0, null, false, component);
  }

  @Deprecated
  public static AdapterAiPaintMyWorksImage0Binding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of adapter_ai_paint_my_works_image0; the result is cast to this
    // type.
    return (AdapterAiPaintMyWorksImage0Binding)bind(component, view, R.layout.adapter_ai_paint_my_works_image0);
  }
}
