/*
 * Exposes the tab layout and view pager of the paint works tab layout as final fields, and offers
 * static ways to inflate the layout or bind an existing view of it. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones, which alone pass
 * R.layout.fragment_ai_paint_works_tab to ViewDataBinding. Both fields are set once by a subclass
 * constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of fragment_ai_paint_works_tab that code uses. The concrete class does the wiring.
 */
public abstract class FragmentAiPaintWorksTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the views it is given; finding and casting them is the subclass's job.
   */
  protected FragmentAiPaintWorksTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAiPaintWorksTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiPaintWorksTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentAiPaintWorksTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWorksTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWorksTabBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_works_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWorksTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: root is null and attachToRoot is false, so the caller is responsible for
    // adding the returned root to a parent.
    return ViewDataBinding.<FragmentAiPaintWorksTabBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_works_tab, null, false, component);
  }

  @Deprecated
  public static FragmentAiPaintWorksTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiPaintWorksTabBinding)bind(component, view, R.layout.fragment_ai_paint_works_tab);
  }
}
