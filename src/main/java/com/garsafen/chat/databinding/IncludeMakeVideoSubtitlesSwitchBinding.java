/*
 * Gives typed access to the two views of include_make_video_subtitles_switch that callers use, the
 * subtitles CheckBox and a TextView, and the static ways to create the binding. The public inflate
 * and bind overloads add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those hand the layout id to ViewDataBinding, and the library builds the concrete
 * subclass for that layout. The subclass constructor then fills the final view fields through the
 * protected constructor below.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of include_make_video_subtitles_switch that code uses. The concrete class does the wiring.
 */
public abstract class IncludeMakeVideoSubtitlesSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox ckSubtitlesSwitch;

  @NonNull
  public final TextView tvSlideBlock;

  protected IncludeMakeVideoSubtitlesSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox ckSubtitlesSwitch, TextView tvSlideBlock) {
    // The superclass keeps the root and the count of observable fields the subclass listens to.
    // The view fields are assigned only after this call returns, so they are still null inside the
    // super constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.ckSubtitlesSwitch = ckSubtitlesSwitch;
    this.tvSlideBlock = tvSlideBlock;
  }

  @NonNull
  public static IncludeMakeVideoSubtitlesSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMakeVideoSubtitlesSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMakeVideoSubtitlesSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoSubtitlesSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library pick the matching concrete class. When root is given
    // and attachToRoot is false, root only supplies layout params and the new view is not added to
    // it.
    return ViewDataBinding.<IncludeMakeVideoSubtitlesSwitchBinding>inflateInternal(inflater, R.layout.include_make_video_subtitles_switch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoSubtitlesSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeMakeVideoSubtitlesSwitchBinding>inflateInternal(inflater, R.layout.include_make_video_subtitles_switch, null, false, component);
  }

  @Deprecated
  public static IncludeMakeVideoSubtitlesSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout rather than inflating a new one.
    return (IncludeMakeVideoSubtitlesSwitchBinding)bind(component, view, R.layout.include_make_video_subtitles_switch);
  }
}
