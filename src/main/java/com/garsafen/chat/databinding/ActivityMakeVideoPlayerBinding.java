/*
 * Gives typed access to the views of the make-video player screen and to one Boolean variable,
 * showSecondMakeVideo. Callers get an instance only through inflate or bind. The short overloads
 * add DataBindingUtil's default component and call the deprecated overloads, which give the layout
 * id to ViewDataBinding. The constructor only stores views that the subclass has already found.
 * The subclass setter writes the field that the getter reads.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.gsyvideo.PreViewGSYVideoPlayer;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_make_video_player that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class ActivityMakeVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final PreViewGSYVideoPlayer gsyVideo;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSecondMakeVideo;

  /**
   * Only the subclass setter writes this field. It may be null, and the subclass binds null the
   * same way as false.
   */
  @Bindable
  protected Boolean mShowSecondMakeVideo;

  protected ActivityMakeVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PreViewGSYVideoPlayer gsyVideo, RelativeLayout rlSave,
      TitleBar titleBar, TextView tvSecondMakeVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gsyVideo = gsyVideo;
    this.rlSave = rlSave;
    this.titleBar = titleBar;
    this.tvSecondMakeVideo = tvSecondMakeVideo;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind, so the visibility of
   * tvSecondMakeVideo follows it.
   */
  public abstract void setShowSecondMakeVideo(@Nullable Boolean showSecondMakeVideo);

  @Nullable
  public Boolean getShowSecondMakeVideo() {
    // Returns the last value set, or null before any set. It does not read the view.
    return mShowSecondMakeVideo;
  }

  /**
   * When root is given it supplies layout params for the inflated tree, and with attachToRoot true
   * the tree is also added to root.
   */
  @NonNull
  public static ActivityMakeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityMakeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from this layout. It takes the default component
   * through the deprecated overload.
   */
  public static ActivityMakeVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here. Component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityMakeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_make_video_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMakeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_make_video_player, null, false, component);
  }

  /**
   * Casts the result of ViewDataBinding.bind for this layout to this type.
   */
  @Deprecated
  public static ActivityMakeVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMakeVideoPlayerBinding)bind(component, view, R.layout.activity_make_video_player);
  }
}
