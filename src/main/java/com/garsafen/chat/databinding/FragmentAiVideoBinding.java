/*
 * Declares the typed binding for the fragment_ai_video layout. Public final fields hold each view
 * the layout exposes, mVm holds the bound CreatorViewModel, and static helpers produce instances.
 * The plain inflate and bind helpers pass DataBindingUtil's default component to their deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_ai_video and cast the result. Subclasses must implement setVm, which decides
 * how assigning the view model updates the views.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.garsafen.base.view.rounded.RoundedLinearLayout;
import com.garsafen.chat.R;
import com.garsafen.chat.ui.creator.CreatorViewModel;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.RoundedFrameLayout;
import com.garsafen.chat.view.SubscribeButton;
import com.garsafen.chat.view.TabLayoutWrap;

/**
 * Being abstract, instances come only through a subclass, reached through the static inflate and
 * bind helpers.
 */
public abstract class FragmentAiVideoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SubscribeButton btnSubscribe;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final CollapsingToolbarLayout collBarLayout;

  @NonNull
  public final RoundedFrameLayout flSearch;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivQrCodeSweep;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RoundedLinearLayout llContent;

  @NonNull
  public final LinearLayout llSet;

  @NonNull
  public final TabLayoutWrap tabLayout;

  @NonNull
  public final AutoScrollVerticalTextView tvAutoScroll;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvCustomRole;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewSearchBg;

  @Bindable
  public CreatorViewModel mVm;

  /**
   * The subclass finds and casts the views before calling this; _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  public FragmentAiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SubscribeButton btnSubscribe, CoordinatorLayout clContainer,
      CollapsingToolbarLayout collBarLayout, RoundedFrameLayout flSearch, ImageView ivNotice,
      ImageView ivQrCodeSweep, ImageView ivService, ImageView ivSet, ImageView ivTopBg,
      RoundedLinearLayout llContent, LinearLayout llSet, TabLayoutWrap tabLayout,
      AutoScrollVerticalTextView tvAutoScroll, TextView tvComplain, TextView tvCustomRole,
      TextView tvSet, ViewPager viewPager, View viewSearchBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubscribe = btnSubscribe;
    this.clContainer = clContainer;
    this.collBarLayout = collBarLayout;
    this.flSearch = flSearch;
    this.ivNotice = ivNotice;
    this.ivQrCodeSweep = ivQrCodeSweep;
    this.ivService = ivService;
    this.ivSet = ivSet;
    this.ivTopBg = ivTopBg;
    this.llContent = llContent;
    this.llSet = llSet;
    this.tabLayout = tabLayout;
    this.tvAutoScroll = tvAutoScroll;
    this.tvComplain = tvComplain;
    this.tvCustomRole = tvCustomRole;
    this.tvSet = tvSet;
    this.viewPager = viewPager;
    this.viewSearchBg = viewSearchBg;
  }

  /**
   * Implementations store the model and decide which views to rebind.
   */
  public abstract void setVm(@Nullable CreatorViewModel vm);

  @Nullable
  public CreatorViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates to the four-argument overload, adding DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the two-argument overload below.
   */
  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated, using the default component; the view must be the root
   * of fragment_ai_video for the cast in the overload to hold.
   */
  public static FragmentAiVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiVideoBinding>inflateInternal(inflater, R.layout.fragment_ai_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<FragmentAiVideoBinding>inflateInternal(inflater, R.layout.fragment_ai_video, null, false, component);
  }

  @Deprecated
  public static FragmentAiVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind call is given this layout's id; the cast relies on view being that layout's
    // root.
    return (FragmentAiVideoBinding)bind(component, view, R.layout.fragment_ai_video);
  }
}
