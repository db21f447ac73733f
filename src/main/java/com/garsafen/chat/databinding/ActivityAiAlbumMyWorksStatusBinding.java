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
 * Binding of activity_ai_album_my_works_status. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class ActivityAiAlbumMyWorksStatusBinding extends ViewDataBinding {
  protected ActivityAiAlbumMyWorksStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumMyWorksStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumMyWorksStatusBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_works_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumMyWorksStatusBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_works_status, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumMyWorksStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiAlbumMyWorksStatusBinding)bind(component, view, R.layout.activity_ai_album_my_works_status);
  }
}
