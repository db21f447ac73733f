/*
 * Gives typed access to the grid recycler view, refresh layout and two text buttons of
 * fragment_history, and holds one bindable Boolean variable, selectedAll. A caller inflates or
 * binds, then sets selectedAll through the abstract setter; getSelectedAll reads mSelectedAll
 * back. Every static factory ends in a ViewDataBinding call keyed by R.layout.fragment_history,
 * and the short overloads first fetch the default component.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;

/**
 * Views of fragment_history that code uses, and its variables. The concrete class does the wiring.
 */
public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageGridView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvBtnDel;

  /**
   * The value is boxed, so it can be null as well as true or false, and it stays null until first
   * set.
   */
  @Bindable
  protected Boolean mSelectedAll;

  /**
   * Only a subclass calls this; the views arrive already located and cast, in the order declared
   * here.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageGridView, SwipeRefreshLayout refreshLayout, TextView tvBtnAll,
      TextView tvBtnDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGridView = imageGridView;
    this.refreshLayout = refreshLayout;
    this.tvBtnAll = tvBtnAll;
    this.tvBtnDel = tvBtnDel;
  }

  /**
   * The setter is abstract, so the class that wires the layout decides how a new value reaches the
   * views.
   */
  public abstract void setSelectedAll(@Nullable Boolean selectedAll);

  @Nullable
  public Boolean getSelectedAll() {
    return mSelectedAll;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the parent out, so the root comes back detached and without container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_history.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
