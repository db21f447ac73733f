/*
 * Exposes the five views of include_make_video_pic_style that callers use: the llContent
 * container, two RecyclerViews and two TextViews. The binding is created by inflating the layout
 * or binding an existing view. Short overloads fetch DataBindingUtil's default component and
 * forward to those that take one. Those call ViewDataBinding with
 * R.layout.include_make_video_pic_style. Here the root itself is one of the exposed fields,
 * llContent.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Views of include_make_video_pic_style that code uses. The concrete class does the wiring.
 */
public abstract class IncludeMakeVideoPicStyleBinding extends ViewDataBinding {
  /**
   * The root of the layout: the concrete class passes mapped slot 0 here, so getRoot() and this
   * field are the same view.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Mapped slot 4, not 2, even though it comes before rvPicStyle in field order.
   */
  @NonNull
  public final RecyclerView rvPicRatio;

  /**
   * Mapped slot 2.
   */
  @NonNull
  public final RecyclerView rvPicStyle;

  /**
   * Mapped slot 3.
   */
  @NonNull
  public final TextView tvPicSize;

  /**
   * Mapped slot 1.
   */
  @NonNull
  public final TextView tvPicStyle;

  /**
   * The parameters follow field order. The concrete class passes slots 0, 4, 2, 3 and 1 in that
   * order.
   */
  protected IncludeMakeVideoPicStyleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llContent, RecyclerView rvPicRatio,
      RecyclerView rvPicStyle, TextView tvPicSize, TextView tvPicStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvPicRatio = rvPicRatio;
    this.rvPicStyle = rvPicStyle;
    this.tvPicSize = tvPicSize;
    this.tvPicStyle = tvPicStyle;
  }

  @NonNull
  public static IncludeMakeVideoPicStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root provides layout parameters; the view is added to it only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMakeVideoPicStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate via the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMakeVideoPicStyleBinding bind(@NonNull View view) {
    // Forwards so the layout id and cast stay in one overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoPicStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // End point of the attaching inflate overloads; root may be null.
    return ViewDataBinding.<IncludeMakeVideoPicStyleBinding>inflateInternal(inflater, R.layout.include_make_video_pic_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoPicStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false; the root is returned unattached.
    return ViewDataBinding.<IncludeMakeVideoPicStyleBinding>inflateInternal(inflater, R.layout.include_make_video_pic_style, null, false, component);
  }

  @Deprecated
  public static IncludeMakeVideoPicStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so it is cast here.
    return (IncludeMakeVideoPicStyleBinding)bind(component, view, R.layout.include_make_video_pic_style);
  }
}
