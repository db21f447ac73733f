/*
 * Declares the fields that activity_main exposes. Most are views, such as the pager, the tab bar,
 * a PAGView and several floating images. inDelLayout is the binding of an included layout. The
 * static inflate and bind helpers resolve the default component when none is given and pass this
 * layout's id to ViewDataBinding. That creates the concrete subclass, which hands the found views
 * and the child binding to the constructor. All fields are final and set once.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.base.view.tablayout.CommonTabLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.view.floatview.FloatingViewMagnet;
import org.libpag.PAGView;

/**
 * Views of activity_main that code uses. The concrete class does the wiring.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTab;

  @NonNull
  public final FloatingViewMagnet floatingMx;

  /**
   * Unlike the other fields, this holds a binding, not a view. The included layout's views are
   * reached through it, and its own root through getRoot().
   */
  @NonNull
  public final ItemDelChatRecordBinding inDelLayout;

  @NonNull
  public final ImageView ivFloating;

  @NonNull
  public final ImageView ivInviteEntry;

  @NonNull
  public final PAGView pvFloating;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPage;

  /**
   * The concrete class passes slots 2, 4, 8, 5, 7, 6, 3 and 1 in this parameter order. Any change
   * in order must be made in both places together.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTab, FloatingViewMagnet floatingMx, ItemDelChatRecordBinding inDelLayout,
      ImageView ivFloating, ImageView ivInviteEntry, PAGView pvFloating, CommonTabLayout tabLayout, ViewPager viewPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTab = flTab;
    this.floatingMx = floatingMx;
    this.inDelLayout = inDelLayout;
    this.ivFloating = ivFloating;
    this.ivInviteEntry = ivInviteEntry;
    this.pvFloating = pvFloating;
    this.tabLayout = tabLayout;
    this.viewPage = viewPage;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_main, since the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
