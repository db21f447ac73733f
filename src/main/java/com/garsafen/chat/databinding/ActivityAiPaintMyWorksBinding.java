/*
 * Declares the typed handle for the activity_ai_paint_my_works layout. It holds five views as
 * final fields and one bindable Boolean, mShowMakeVideoFloat. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with this layout id, which create the
 * concrete subclass; the short forms only supply DataBindingUtil's default component. Callers
 * change the variable only through setShowMakeVideoFloat, whose implementation schedules the view
 * update.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;
import com.garsafen.chat.view.MakeVideoWorksView;
import com.garsafen.chat.view.TabLayoutWrap;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_paint_my_works that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class ActivityAiPaintMyWorksBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the array the subclass builds, so it
   * stays the same view for the life of the binding.
   */
  @NonNull
  public final ImageView ivMakeVideo;

  @NonNull
  public final TabLayoutWrap tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MakeVideoWorksView vwMakeVideo;

  /**
   * Boxed, so it can hold null; it stays null until the setter runs, and the getter returns it as
   * is.
   */
  @Bindable
  protected Boolean mShowMakeVideoFloat;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected ActivityAiPaintMyWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMakeVideo, TabLayoutWrap tabLayout, TitleBar titleBar,
      ViewPager viewPager, MakeVideoWorksView vwMakeVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMakeVideo = ivMakeVideo;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
    this.vwMakeVideo = vwMakeVideo;
  }

  public abstract void setShowMakeVideoFloat(@Nullable Boolean showMakeVideoFloat);

  @Nullable
  public Boolean getShowMakeVideoFloat() {
    return mShowMakeVideoFloat;
  }

  @NonNull
  public static ActivityAiPaintMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_ai_paint_my_works layout.
   */
  public static ActivityAiPaintMyWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintMyWorksBinding>inflateInternal(inflater, R.layout.activity_ai_paint_my_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return ViewDataBinding.<ActivityAiPaintMyWorksBinding>inflateInternal(inflater, R.layout.activity_ai_paint_my_works, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintMyWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiPaintMyWorksBinding)bind(component, view, R.layout.activity_ai_paint_my_works);
  }
}
