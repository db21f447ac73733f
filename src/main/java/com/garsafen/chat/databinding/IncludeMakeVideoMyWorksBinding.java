/*
 * Holds the ten views of include_make_video_my_works that callers use: titles, close and count
 * buttons, a RecyclerView, a CheckBox and a FrameLayout. The binding is created by inflating the
 * layout or by binding an existing view. Overloads without a component fetch DataBindingUtil's
 * default and forward to the ones with it. Those call ViewDataBinding with
 * R.layout.include_make_video_my_works. The concrete class maps the views and passes them to the
 * protected constructor in field order.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Views of include_make_video_my_works that code uses. The concrete class does the wiring.
 */
public abstract class IncludeMakeVideoMyWorksBinding extends ViewDataBinding {
  /**
   * Mapped slot 1, from the tv_title id.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Mapped slot 2.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Mapped slot 3.
   */
  @NonNull
  public final TextView tvSelectPics;

  /**
   * Mapped slot 4, the only RecyclerView in this binding.
   */
  @NonNull
  public final RecyclerView rvBgm;

  /**
   * Mapped slot 5.
   */
  @NonNull
  public final TextView tvTitleProductNum;

  /**
   * Mapped slot 6.
   */
  @NonNull
  public final ImageView ivMinusProductNum;

  /**
   * Mapped slot 7.
   */
  @NonNull
  public final TextView tvProductNum;

  /**
   * Mapped slot 8.
   */
  @NonNull
  public final ImageView ivAddProductNum;

  /**
   * Mapped slot 9; it is a CheckBox, so it carries a checked state.
   */
  @NonNull
  public final CheckBox subtitlesSwitch;

  /**
   * Mapped slot 10, the highest index, which is why the subclass maps 11 slots.
   */
  @NonNull
  public final FrameLayout flMakeVideo;

  /**
   * The parameters follow the field order exactly, and here that also matches slots 1 to 10.
   */
  protected IncludeMakeVideoMyWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, ImageView ivClose, TextView tvSelectPics, RecyclerView rvBgm, TextView tvTitleProductNum, ImageView ivMinusProductNum, TextView tvProductNum, ImageView ivAddProductNum, CheckBox subtitlesSwitch, FrameLayout flMakeVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tvSelectPics = tvSelectPics;
    this.rvBgm = rvBgm;
    this.tvTitleProductNum = tvTitleProductNum;
    this.ivMinusProductNum = ivMinusProductNum;
    this.tvProductNum = tvProductNum;
    this.ivAddProductNum = ivAddProductNum;
    this.subtitlesSwitch = subtitlesSwitch;
    this.flMakeVideo = flMakeVideo;
  }

  @NonNull
  public static IncludeMakeVideoMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the view is also
    // added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMakeVideoMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMakeVideoMyWorksBinding bind(@NonNull View view) {
    // Forwards so that one overload holds the layout id and cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // End point of the attaching inflate overloads; root may be null.
    return ViewDataBinding.<IncludeMakeVideoMyWorksBinding>inflateInternal(inflater, R.layout.include_make_video_my_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root gets no parent layout parameters until the caller adds it.
    return ViewDataBinding.<IncludeMakeVideoMyWorksBinding>inflateInternal(inflater, R.layout.include_make_video_my_works, null, false, component);
  }

  @Deprecated
  public static IncludeMakeVideoMyWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, typed ViewDataBinding, to this binding.
    return (IncludeMakeVideoMyWorksBinding)bind(component, view, R.layout.include_make_video_my_works);
  }
}
