/*
 * Exposes the two views of include_make_video_ongoing that callers use: a PAGView from org.libpag
 * and the tvTime TextView. The binding is created by inflating the layout or binding an existing
 * view. Overloads without a component use DataBindingUtil's default and forward to those that take
 * one. Those call ViewDataBinding with R.layout.include_make_video_ongoing, and the concrete class
 * supplies the views.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import org.libpag.PAGView;

/**
 * Views of include_make_video_ongoing that code uses. The concrete class does the wiring.
 */
public abstract class IncludeMakeVideoOngoingBinding extends ViewDataBinding {
  /**
   * Mapped slot 1, cast to org.libpag's PAGView by the concrete class.
   */
  @NonNull
  public final PAGView pagView;

  /**
   * Mapped slot 2.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * View arguments arrive in slot order, pagView then tvTime.
   */
  protected IncludeMakeVideoOngoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PAGView pagView, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagView = pagView;
    this.tvTime = tvTime;
  }

  @NonNull
  public static IncludeMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMakeVideoOngoingBinding bind(@NonNull View view) {
    // Goes through the component overload, which holds the layout id and cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Common end point of the attaching inflate overloads; root may be null.
    return ViewDataBinding.<IncludeMakeVideoOngoingBinding>inflateInternal(inflater, R.layout.include_make_video_ongoing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attachment; the caller places the root afterwards.
    return ViewDataBinding.<IncludeMakeVideoOngoingBinding>inflateInternal(inflater, R.layout.include_make_video_ongoing, null, false, component);
  }

  @Deprecated
  public static IncludeMakeVideoOngoingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding result to this type.
    return (IncludeMakeVideoOngoingBinding)bind(component, view, R.layout.include_make_video_ongoing);
  }
}
