/*
 * Exposes the image and the two text views of adapter_item_ai_works_square to callers, along with
 * factory methods that inflate the layout or bind an existing view from it. The fields are set
 * once in the constructor from the views the concrete subclass has mapped. Because inflate and
 * bind return that subclass, the fields are filled by the time a caller reads them.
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
 * Views of adapter_item_ai_works_square that code uses. The concrete class does the wiring.
 */
public abstract class AdapterItemAiWorksSquareBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped array, the view with id iv_image.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Comes from tv_make_same, mapped to slot 3; tvPrompt just above comes from tv_prompt in slot 2.
   */
  @NonNull
  public final TextView tvMakeSame;

  /**
   * The three views arrive in the order iv_image, tv_prompt, tv_make_same, matching slots 1 to 3.
   */
  protected AdapterItemAiWorksSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvPrompt, TextView tvMakeSame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvPrompt = tvPrompt;
    this.tvMakeSame = tvMakeSame;
  }

  @NonNull
  public static AdapterItemAiWorksSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemAiWorksSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemAiWorksSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemAiWorksSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemAiWorksSquareBinding>inflateInternal(inflater, R.layout.adapter_item_ai_works_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemAiWorksSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach mean the item view is returned on its own.
    return ViewDataBinding.<AdapterItemAiWorksSquareBinding>inflateInternal(inflater, R.layout.adapter_item_ai_works_square, null, false, component);
  }

  @Deprecated
  public static AdapterItemAiWorksSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemAiWorksSquareBinding)bind(component, view, R.layout.adapter_item_ai_works_square);
  }
}
