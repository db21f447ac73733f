/*
 * Exposes four views of fragment_subscribe_video_category: an image, two PAGView animation views
 * from libpag and a VideoView. It also provides the static calls that produce a binding for the
 * layout. inflate builds R.layout.fragment_subscribe_video_category through inflateInternal, and
 * bind wraps a view already inflated from it. Overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated forms.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import org.libpag.PAGView;

/**
 * Views of fragment_subscribe_video_category that code uses. The concrete class does the wiring.
 */
public abstract class FragmentSubscribeVideoCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  /**
   * One of two PAGView fields; the other is pagView. They are held separately with nothing linking
   * them here.
   */
  @NonNull
  public final PAGView pagLoading;

  @NonNull
  public final PAGView pagView;

  /**
   * The platform VideoView, exposed as found so callers drive playback themselves.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Views are stored once in final fields in the order given. _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected FragmentSubscribeVideoCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImg, PAGView pagLoading, PAGView pagView,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.pagLoading = pagLoading;
    this.pagView = pagView;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. With attachToRoot true the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSubscribeVideoCategoryBinding bind(@NonNull View view) {
    // The view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is an Object forwarded unchanged to inflateInternal.
    return ViewDataBinding.<FragmentSubscribeVideoCategoryBinding>inflateInternal(inflater, R.layout.fragment_subscribe_video_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubscribeVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same call with a null parent and no attaching.
    return ViewDataBinding.<FragmentSubscribeVideoCategoryBinding>inflateInternal(inflater, R.layout.fragment_subscribe_video_category, null, false, component);
  }

  @Deprecated
  public static FragmentSubscribeVideoCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general bind result to this type.
    return (FragmentSubscribeVideoCategoryBinding)bind(component, view, R.layout.fragment_subscribe_video_category);
  }
}
