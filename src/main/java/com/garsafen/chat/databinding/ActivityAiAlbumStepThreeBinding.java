/*
 * Provides typed access to seven views of activity_ai_album_step_three: a TitleBar, a TabLayout, a
 * SwipeRefreshLayout wrapping a RecyclerView, and three TextViews. The static factories either
 * inflate R.layout.activity_ai_album_step_three or attach to an existing root of it, and every
 * path goes through the library calls at the end. Overloads without a component argument pass
 * DataBindingUtil's default. The protected constructor receives the views already found by a
 * subclass and stores them once in final fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

/**
 * Views of activity_ai_album_step_three that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiAlbumStepThreeBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * TabLayout comes from the Material components library, so this binding depends on that library
   * being on the classpath.
   */
  @NonNull
  public final TabLayout tabLayoutStyle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectPics;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvBtnMake;

  /**
   * Assigns the seven views as given; the subclass is responsible for passing them in this
   * parameter order and for the observed-field count.
   */
  protected ActivityAiAlbumStepThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, TabLayout tabLayoutStyle, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, TextView tvSelectPics, TextView tvTips, TextView tvBtnMake) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tabLayoutStyle = tabLayoutStyle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.tvSelectPics = tvSelectPics;
    this.tvTips = tvTips;
    this.tvBtnMake = tvBtnMake;
  }

  @NonNull
  public static ActivityAiAlbumStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true inserts the layout into root; false keeps it detached while still using
    // root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root stays unattached until the caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumStepThreeBinding bind(@NonNull View view) {
    // Only a view inflated from activity_ai_album_step_three will do, because the overload below
    // casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Supplying the layout id makes the library return this layout's concrete binding, typed here
    // as the abstract class.
    return ViewDataBinding.<ActivityAiAlbumStepThreeBinding>inflateInternal(inflater, R.layout.activity_ai_album_step_three, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumStepThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityAiAlbumStepThreeBinding>inflateInternal(inflater, R.layout.activity_ai_album_step_three, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumStepThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout is activity_ai_album_step_three.
    return (ActivityAiAlbumStepThreeBinding)bind(component, view, R.layout.activity_ai_album_step_three);
  }
}
