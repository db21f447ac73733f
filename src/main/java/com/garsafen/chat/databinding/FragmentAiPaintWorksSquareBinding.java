/*
 * Exposes the swipe refresh layout and recycler view of the paint works square layout as typed
 * final fields, and offers static ways to inflate that layout or bind an existing view of it.
 * Every public entry point fills in DataBindingUtil's default component and ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_ai_paint_works_square, so each
 * path names the layout id in one place. The fields are filled once, by a subclass constructor,
 * and never reassigned.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;

/**
 * Views of fragment_ai_paint_works_square that code uses. The concrete class does the wiring.
 */
public abstract class FragmentAiPaintWorksSquareBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view arguments arrive already cast by the subclass; _localFieldCount tells the base class
   * how many observed fields to track.
   */
  protected FragmentAiPaintWorksSquareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeLayout = swipeLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAiPaintWorksSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent and does not attach, so the root gets no layout params from a container until
   * the caller adds it.
   */
  @NonNull
  public static FragmentAiPaintWorksSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiPaintWorksSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWorksSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWorksSquareBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_works_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWorksSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWorksSquareBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_works_square, null, false, component);
  }

  @Deprecated
  public static FragmentAiPaintWorksSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiPaintWorksSquareBinding)bind(component, view, R.layout.fragment_ai_paint_works_square);
  }
}
