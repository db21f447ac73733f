/*
 * Gives code typed, final references to seven views of the newbie video player layout, among them
 * a video player, a loading frame and a PAG animation view. The layout has no bound variables.
 * inflate and bind are the only ways in. The short overloads supply DataBindingUtil's default
 * component and fall through to the deprecated ones, which give the layout id to ViewDataBinding.
 * The subclass finds the views and passes them in constructor order.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.gsyvideo.PreViewGSYVideoPlayer;
import com.garsafen.chat.view.TitleBar;
import org.libpag.PAGView;

/**
 * Views of activity_newbie_video_player that code uses. The concrete class does the wiring.
 */
public abstract class ActivityNewbieVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBtn;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final PreViewGSYVideoPlayer gsyVideo;

  @NonNull
  public final PAGView pagView;

  @NonNull
  public final RelativeLayout rlSave;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSecondMakeVideo;

  /**
   * Stores views that the subclass has already looked up. Each field is final, so a view must be
   * present when the binding is built.
   */
  protected ActivityNewbieVideoPlayerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBtn, FrameLayout flLoading,
      PreViewGSYVideoPlayer gsyVideo, PAGView pagView, RelativeLayout rlSave, TitleBar titleBar,
      TextView tvSecondMakeVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBtn = clBtn;
    this.flLoading = flLoading;
    this.gsyVideo = gsyVideo;
    this.pagView = pagView;
    this.rlSave = rlSave;
    this.titleBar = titleBar;
    this.tvSecondMakeVideo = tvSecondMakeVideo;
  }

  /**
   * When root is given it supplies layout params, and with attachToRoot true the tree is also
   * added to root.
   */
  @NonNull
  public static ActivityNewbieVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewbieVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view that was already inflated from this layout, and uses the default component.
   */
  public static ActivityNewbieVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewbieVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here. Component may be null.
    return ViewDataBinding.<ActivityNewbieVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_newbie_video_player, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewbieVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewbieVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_newbie_video_player, null, false, component);
  }

  @Deprecated
  public static ActivityNewbieVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout to this type.
    return (ActivityNewbieVideoPlayerBinding)bind(component, view, R.layout.activity_newbie_video_player);
  }
}
