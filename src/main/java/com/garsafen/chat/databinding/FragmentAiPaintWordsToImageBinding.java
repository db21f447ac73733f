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
 * Binding of fragment_ai_paint_words_to_image. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class FragmentAiPaintWordsToImageBinding extends ViewDataBinding {
  protected FragmentAiPaintWordsToImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiPaintWordsToImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWordsToImageBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_words_to_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWordsToImageBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_words_to_image, null, false, component);
  }

  @Deprecated
  public static FragmentAiPaintWordsToImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiPaintWordsToImageBinding)bind(component, view, R.layout.fragment_ai_paint_words_to_image);
  }
}
