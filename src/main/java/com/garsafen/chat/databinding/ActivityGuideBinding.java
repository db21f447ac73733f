/*
 * Gives typed access to the activity_guide layout: a ViewPager and a next button, with no bindable
 * variables. inflate and bind pass the layout id and the default component to ViewDataBinding, and
 * the result is cast to this type. ActivityGuideBindingImpl finds the views and passes them to the
 * constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;

/**
 * Views of activity_guide that code uses. The concrete class does the wiring.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView tvBtnNext;

  /**
   * The subclass passes the pager slot and then the button slot, in this order. Changing the
   * parameters means changing that call as well.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, TextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tvBtnNext = tvBtnNext;
  }

  /**
   * Same as the deprecated overload, using the default component.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from activity_guide, because the result is cast.
   */
  public static ActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_guide and returns its binding with the requested
    // type.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Not attached to any parent, so the caller places the root view.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
