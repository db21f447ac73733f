/*
 * Gives typed access to the nine fragment_creator views that code reaches, including app widgets
 * such as SubscribeButton, EmptyView and TabLayoutWrap, and holds the layout's one bindable
 * variable, vm, a CreatorViewModel. A caller inflates or binds, then passes a model to setVm. The
 * subclass stores that model in mVm and schedules the rebind that wires the model's search click.
 * getVm returns the last value set, or null before any. The static factories all end in
 * ViewDataBinding calls keyed by R.layout.fragment_creator.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garsafen.chat.R;
import com.garsafen.chat.ui.creator.CreatorViewModel;
import com.garsafen.chat.view.EmptyView;
import com.garsafen.chat.view.RoundedFrameLayout;
import com.garsafen.chat.view.SubscribeButton;
import com.garsafen.chat.view.TabLayoutWrap;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Views of fragment_creator that code uses, and its variables. The concrete class does the wiring.
 */
public abstract class FragmentCreatorBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SubscribeButton btnSubscribe;

  @NonNull
  public final CoordinatorLayout clContainer;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RoundedFrameLayout flSearch;

  @NonNull
  public final TabLayoutWrap tabLayout;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected CreatorViewModel mVm;

  /**
   * Only a subclass calls this; each view arrives already located and cast.
   */
  protected FragmentCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, SubscribeButton btnSubscribe, CoordinatorLayout clContainer,
      EmptyView emptyView, RoundedFrameLayout flSearch, TabLayoutWrap tabLayout,
      TextView tvComplain, TextView tvSet, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnSubscribe = btnSubscribe;
    this.clContainer = clContainer;
    this.emptyView = emptyView;
    this.flSearch = flSearch;
    this.tabLayout = tabLayout;
    this.tvComplain = tvComplain;
    this.tvSet = tvSet;
    this.viewPager = viewPager;
  }

  /**
   * Go through this setter rather than the field, because the subclass's version also marks vm
   * dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable CreatorViewModel vm);

  @Nullable
  public CreatorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component and lets the deprecated overload do the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreatorBinding>inflateInternal(inflater, R.layout.fragment_creator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached and without layout params from a
    // container.
    return ViewDataBinding.<FragmentCreatorBinding>inflateInternal(inflater, R.layout.fragment_creator, null, false, component);
  }

  @Deprecated
  public static FragmentCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_creator.
    return (FragmentCreatorBinding)bind(component, view, R.layout.fragment_creator);
  }
}
