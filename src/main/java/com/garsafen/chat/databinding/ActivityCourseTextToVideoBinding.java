/*
 * Declares the views of activity_course_text_to_video that callers use: a TitleBar, a
 * SwipeRefreshLayout, a RecyclerView and the FrameLayout flUnlockVip. Callers get a binding either
 * by inflating the layout or by binding a view already inflated from it. The plain overloads fill
 * in DataBindingUtil.getDefaultComponent() and call the deprecated overloads. Those pass
 * R.layout.activity_course_text_to_video to the ViewDataBinding helpers, which build the concrete
 * class.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_course_text_to_video that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCourseTextToVideoBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flUnlockVip;

  /**
   * Only the concrete class calls this, passing each view cast from its slot of the bindings
   * array.
   */
  protected ActivityCourseTextToVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, FrameLayout flUnlockVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.flUnlockVip = flUnlockVip;
  }

  @NonNull
  public static ActivityCourseTextToVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root, attachToRoot has nothing to attach to, and the view comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseTextToVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCourseTextToVideoBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseTextToVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseTextToVideoBinding>inflateInternal(inflater, R.layout.activity_course_text_to_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseTextToVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseTextToVideoBinding>inflateInternal(inflater, R.layout.activity_course_text_to_video, null, false, component);
  }

  @Deprecated
  public static ActivityCourseTextToVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of this layout.
    return (ActivityCourseTextToVideoBinding)bind(component, view, R.layout.activity_course_text_to_video);
  }
}
