/*
 * Exposes six views of activity_video_competition_main as final fields: a TitleBar, a FrameLayout,
 * two TextViews, a RecyclerView and an EmptyView. Instances come from the static inflate and bind
 * methods, which pass this layout id to ViewDataBinding and return the binding typed as this
 * class. The subclass in this package finds the views and passes them in through the protected
 * constructor. Each instance is tied to one inflated tree and never swaps its views.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.EmptyView;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_video_competition_main that code uses. The concrete class does the wiring.
 */
public abstract class ActivityVideoCompetitionMainBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout flRewardPool;

  @NonNull
  public final TextView tvLookExperience;

  @NonNull
  public final RecyclerView recycleViewWinnerList;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final EmptyView emptyView;

  /**
   * The subclass passes slots 1 to 6 in this parameter order, so a new view must be added both
   * here and in the subclass's cast list.
   */
  protected ActivityVideoCompetitionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, FrameLayout flRewardPool, TextView tvLookExperience, RecyclerView recycleViewWinnerList, TextView tvApply, EmptyView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.flRewardPool = flRewardPool;
    this.tvLookExperience = tvLookExperience;
    this.recycleViewWinnerList = recycleViewWinnerList;
    this.tvApply = tvApply;
    this.emptyView = emptyView;
  }

  @NonNull
  public static ActivityVideoCompetitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCompetitionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoCompetitionMainBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_video_competition_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompetitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding of that layout. With
    // attachToRoot true, the root is added to root.
    return ViewDataBinding.<ActivityVideoCompetitionMainBinding>inflateInternal(inflater, R.layout.activity_video_competition_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompetitionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVideoCompetitionMainBinding>inflateInternal(inflater, R.layout.activity_video_competition_main, null, false, component);
  }

  @Deprecated
  public static ActivityVideoCompetitionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id fixes which binding class comes back.
    return (ActivityVideoCompetitionMainBinding)bind(component, view, R.layout.activity_video_competition_main);
  }
}
