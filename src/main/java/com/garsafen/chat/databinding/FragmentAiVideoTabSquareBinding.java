/*
 * Exposes seven views of the video tab square layout as final fields and holds the layout's one
 * variable, a CreatorViewModel in mVm, which the subclass uses to route clicks. setVm is left to
 * the subclass, which stores the model and schedules a rebind; getVm just returns the last stored
 * model, or null before one is set. The static inflate and bind overloads add DataBindingUtil's
 * default component and defer to the deprecated ones, which alone pass
 * R.layout.fragment_ai_video_tab_square to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.ui.creator.CreatorViewModel;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.RoundedFrameLayout;
import com.garsafen.chat.view.SubscribeButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of fragment_ai_video_tab_square that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class FragmentAiVideoTabSquareBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SubscribeButton btnSubscribe;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RoundedFrameLayout flSearch;

  @NonNull
  public final ImageView ivNewbieMs;

  @NonNull
  public final AutoScrollVerticalTextView tvAutoScroll;

  @Bindable
  protected CreatorViewModel mVm;

  /**
   * Views come in name order, not in the slot order the subclass finds them in, so each argument
   * must be matched by name.
   */
  protected FragmentAiVideoTabSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, SubscribeButton btnSubscribe,
      CoordinatorLayout clContainer, FrameLayout flContainer, RoundedFrameLayout flSearch,
      ImageView ivNewbieMs, AutoScrollVerticalTextView tvAutoScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubscribe = btnSubscribe;
    this.clContainer = clContainer;
    this.flContainer = flContainer;
    this.flSearch = flSearch;
    this.ivNewbieMs = ivNewbieMs;
    this.tvAutoScroll = tvAutoScroll;
  }

  /**
   * Implementations must store the model and request a rebind so that the click wiring follows the
   * new value.
   */
  public abstract void setVm(@Nullable CreatorViewModel vm);

  @Nullable
  public CreatorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentAiVideoTabSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiVideoTabSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiVideoTabSquareBinding bind(@NonNull View view) {
    // Binds an existing view from this layout; the vm variable still has to be set afterwards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoTabSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiVideoTabSquareBinding>inflateInternal(inflater, R.layout.fragment_ai_video_tab_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoTabSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiVideoTabSquareBinding>inflateInternal(inflater, R.layout.fragment_ai_video_tab_square, null, false, component);
  }

  @Deprecated
  public static FragmentAiVideoTabSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiVideoTabSquareBinding)bind(component, view, R.layout.fragment_ai_video_tab_square);
  }
}
