/*
 * Factory methods that inflate adapter_item_ai_album_upload_image or bind a view already built
 * from it, returning a binding typed as this class. Each non-deprecated overload forwards to a
 * deprecated one with the default component from DataBindingUtil. Those pass the layout id to
 * ViewDataBinding, which creates the concrete binding.
 */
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
 * Binding of adapter_item_ai_album_upload_image. No code reads a view of it or sets a variable
 * yet, so it holds only the root.
 */
public abstract class AdapterItemAiAlbumUploadImageBinding extends ViewDataBinding {
  /**
   * Only subclasses build instances; callers go through inflate or bind.
   */
  protected AdapterItemAiAlbumUploadImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterItemAiAlbumUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemAiAlbumUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemAiAlbumUploadImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemAiAlbumUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemAiAlbumUploadImageBinding>inflateInternal(inflater, R.layout.adapter_item_ai_album_upload_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemAiAlbumUploadImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with a null parent and attachToRoot false, so the item
    // gets no parent's layout parameters.
    return ViewDataBinding.<AdapterItemAiAlbumUploadImageBinding>inflateInternal(inflater, R.layout.adapter_item_ai_album_upload_image, null, false, component);
  }

  @Deprecated
  public static AdapterItemAiAlbumUploadImageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows its
    // result to this class.
    return (AdapterItemAiAlbumUploadImageBinding)bind(component, view, R.layout.adapter_item_ai_album_upload_image);
  }
}
