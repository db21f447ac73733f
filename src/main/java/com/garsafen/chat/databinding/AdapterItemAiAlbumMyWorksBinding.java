/*
 * Exposes five child views of adapter_item_ai_album_my_works as public final fields, two
 * ImageViews and three TextViews, fixed once in the constructor. The static inflate and bind
 * methods obtain an instance through ViewDataBinding, with either the default component or a given
 * one. The subclass passes in the views it found, in constructor parameter order.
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
 * Views of adapter_item_ai_album_my_works that code uses. The concrete class does the wiring.
 */
public abstract class AdapterItemAiAlbumMyWorksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvAiAlbumName;

  @NonNull
  public final TextView tvAiAlbumNum;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Parameter order is ivImage, tvAiAlbumName, tvAiAlbumNum, tvLook, ivSelect. Swapping the two
   * ImageViews or any of the three TextViews would compile without error, so a caller must keep
   * this order.
   */
  protected AdapterItemAiAlbumMyWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, TextView tvAiAlbumName, TextView tvAiAlbumNum, TextView tvLook, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvAiAlbumName = tvAiAlbumName;
    this.tvAiAlbumNum = tvAiAlbumNum;
    this.tvLook = tvLook;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static AdapterItemAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The view fields are filled by the subclass constructor before this returns, so they can be
    // read right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemAiAlbumMyWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemAiAlbumMyWorksBinding>inflateInternal(inflater, R.layout.adapter_item_ai_album_my_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemAiAlbumMyWorksBinding>inflateInternal(inflater, R.layout.adapter_item_ai_album_my_works, null, false, component);
  }

  @Deprecated
  public static AdapterItemAiAlbumMyWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding an existing tree finds the same five views by id rather than inflating new ones.
    return (AdapterItemAiAlbumMyWorksBinding)bind(component, view, R.layout.adapter_item_ai_album_my_works);
  }
}
