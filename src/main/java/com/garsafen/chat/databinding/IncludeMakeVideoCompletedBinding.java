/*
 * Exposes the two views of include_make_video_completed that callers use, flUnlockVip and
 * rlCompleted, and creates the binding by inflating the layout or binding an existing view. The
 * short overloads supply DataBindingUtil's default component and forward to the overloads that
 * take one. Those reach ViewDataBinding with R.layout.include_make_video_completed. The concrete
 * class finds the two views and passes them into the protected constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of include_make_video_completed that code uses. The concrete class does the wiring.
 */
public abstract class IncludeMakeVideoCompletedBinding extends ViewDataBinding {
  /**
   * Filled from mapped slot 2 by the concrete class.
   */
  @NonNull
  public final FrameLayout flUnlockVip;

  /**
   * Filled from mapped slot 1 by the concrete class.
   */
  @NonNull
  public final RelativeLayout rlCompleted;

  /**
   * The view parameters follow field order, which is not slot order: the subclass passes slot 2
   * first and slot 1 second.
   */
  protected IncludeMakeVideoCompletedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flUnlockVip, RelativeLayout rlCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUnlockVip = flUnlockVip;
    this.rlCompleted = rlCompleted;
  }

  @NonNull
  public static IncludeMakeVideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeMakeVideoCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeMakeVideoCompletedBinding bind(@NonNull View view) {
    // Routes through the component overload so the layout id and cast live in one place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Final step of the attaching inflate paths; the binding comes back with its views already
    // mapped.
    return ViewDataBinding.<IncludeMakeVideoCompletedBinding>inflateInternal(inflater, R.layout.include_make_video_completed, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeMakeVideoCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller places the root.
    return ViewDataBinding.<IncludeMakeVideoCompletedBinding>inflateInternal(inflater, R.layout.include_make_video_completed, null, false, component);
  }

  @Deprecated
  public static IncludeMakeVideoCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result, which is typed as ViewDataBinding.
    return (IncludeMakeVideoCompletedBinding)bind(component, view, R.layout.include_make_video_completed);
  }
}
