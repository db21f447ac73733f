/*
 * Declares the four views of activity_course that callers use: a TitleBar, a TabLayout, a
 * ViewPager and the FrameLayout flUnlockVip. It also declares factories that inflate the layout or
 * bind an existing view. The plain overloads supply DataBindingUtil.getDefaultComponent() and
 * defer to the deprecated overloads that take a component. Those pass R.layout.activity_course to
 * the ViewDataBinding helpers, which create the concrete binding.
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
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_course that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCourseBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout flUnlockVip;

  /**
   * Only the concrete class calls this, with views cast from its slots. _localFieldCount is the
   * number of observed values it tracks.
   */
  protected ActivityCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TabLayout tabLayout, ViewPager viewPager, FrameLayout flUnlockVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.flUnlockVip = flUnlockVip;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout parameters from one and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityCourseBinding>inflateInternal(inflater, R.layout.activity_course, null, false, component);
  }

  @Deprecated
  public static ActivityCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view, cast to this type. view should be the root of an
    // activity_course layout.
    return (ActivityCourseBinding)bind(component, view, R.layout.activity_course);
  }
}
