/*
 * Exposes the eight views of dialog_make_video_creator that other code drives, among them a
 * VideoView, two RecyclerViews, a CheckBox and a MakeVideoPicStyleView. It also supplies static
 * factories that inflate or bind the layout. The short factories fill in DataBindingUtil's default
 * component and delegate to the deprecated forms, which call inflateInternal or bind with this
 * layout id. The concrete binding returned sets every final field once, in this constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.MakeVideoPicStyleView;

/**
 * Views of dialog_make_video_creator that code uses. The concrete class does the wiring.
 */
public abstract class DialogMakeVideoCreatorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MakeVideoPicStyleView llStyleView;

  @NonNull
  public final RecyclerView rvBgm;

  @NonNull
  public final RecyclerView rvDub;

  @NonNull
  public final CheckBox subtitlesSwitch;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow field order, and the concrete class feeds them from slots 8, 2, 1, 4, 5, 6,
   * 7 and 3. A change to either list must keep that pairing.
   */
  protected DialogMakeVideoCreatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flBtn, FrameLayout flContainer, ImageView ivClose,
      MakeVideoPicStyleView llStyleView, RecyclerView rvBgm, RecyclerView rvDub,
      CheckBox subtitlesSwitch, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBtn = flBtn;
    this.flContainer = flContainer;
    this.ivClose = ivClose;
    this.llStyleView = llStyleView;
    this.rvBgm = rvBgm;
    this.rvDub = rvDub;
    this.subtitlesSwitch = subtitlesSwitch;
    this.videoView = videoView;
  }

  @NonNull
  public static DialogMakeVideoCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to the given parent; with false, the parent
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMakeVideoCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogMakeVideoCreatorBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakeVideoCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMakeVideoCreatorBinding>inflateInternal(inflater, R.layout.dialog_make_video_creator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMakeVideoCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMakeVideoCreatorBinding>inflateInternal(inflater, R.layout.dialog_make_video_creator, null, false, component);
  }

  @Deprecated
  public static DialogMakeVideoCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding type.
    return (DialogMakeVideoCreatorBinding)bind(component, view, R.layout.dialog_make_video_creator);
  }
}
