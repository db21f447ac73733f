/*
 * Declares the view fields of activity_made_video_list and its single layout variable, the tips
 * string. Views arrive through the constructor from the concrete subclass, which the static
 * inflate and bind helpers create from this layout's id. The default-component overloads only fill
 * in DataBindingUtil.getDefaultComponent() and delegate. The variable lives in this class, but
 * only the subclass's setter writes it and schedules the rebind that copies it into the layout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TabLayoutWrap;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_made_video_list that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityMadeVideoListBinding extends ViewDataBinding {
  @NonNull
  public final TabLayoutWrap tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by getTips and by the subclass's executeBindings. Only setTips writes it, and it starts
   * as null.
   */
  @Bindable
  protected String mTips;

  /**
   * The concrete class passes slots 3, 2 and 4 in this parameter order; the order here and there
   * must agree.
   */
  protected ActivityMadeVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayoutWrap tabLayout, TitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * The concrete class stores the value in mTips, raises a dirty bit, notifies property callbacks
   * and requests a rebind.
   */
  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    // Returns the last value set, which may not be on screen yet if a rebind is still pending.
    return mTips;
  }

  @NonNull
  public static ActivityMadeVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMadeVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMadeVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMadeVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMadeVideoListBinding>inflateInternal(inflater, R.layout.activity_made_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMadeVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityMadeVideoListBinding>inflateInternal(inflater, R.layout.activity_made_video_list, null, false, component);
  }

  @Deprecated
  public static ActivityMadeVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMadeVideoListBinding)bind(component, view, R.layout.activity_made_video_list);
  }
}
