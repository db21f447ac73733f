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
 * Binding of fragment_my_ai_paint_works. No code reads a view of it or sets a variable yet, so it
 * holds only the root.
 */
public abstract class FragmentMyAiPaintWorksBinding extends ViewDataBinding {
  protected FragmentMyAiPaintWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyAiPaintWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAiPaintWorksBinding>inflateInternal(inflater, R.layout.fragment_my_ai_paint_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyAiPaintWorksBinding>inflateInternal(inflater, R.layout.fragment_my_ai_paint_works, null, false, component);
  }

  @Deprecated
  public static FragmentMyAiPaintWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyAiPaintWorksBinding)bind(component, view, R.layout.fragment_my_ai_paint_works);
  }
}
