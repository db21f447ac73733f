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
 * Binding of activity_ai_album_my_work_detail. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class ActivityAiAlbumMyWorkDetailBinding extends ViewDataBinding {
  protected ActivityAiAlbumMyWorkDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumMyWorkDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumMyWorkDetailBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_work_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumMyWorkDetailBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_work_detail, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumMyWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiAlbumMyWorkDetailBinding)bind(component, view, R.layout.activity_ai_album_my_work_detail);
  }
}
