/*
 * Holds the two views of fragment_integral_statement that code touches, a SwipeRefreshLayout and a
 * RecyclerView, and the static calls that create such a binding. inflate builds the layout from
 * R.layout.fragment_integral_statement through inflateInternal, and bind wraps a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component, so
 * every path ends in the deprecated component-taking forms.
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
 * Views of fragment_integral_statement that code uses. The concrete class does the wiring.
 */
public abstract class FragmentIntegralStatementBinding extends ViewDataBinding {
  /**
   * Final, so it names the same view for the whole life of the binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The base class keeps the root and tracks _localFieldCount observable fields. The two views are
   * stored as given.
   */
  protected FragmentIntegralStatementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleView = recycleView;
  }

  @NonNull
  public static FragmentIntegralStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. With attachToRoot true, the new view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntegralStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntegralStatementBinding bind(@NonNull View view) {
    // Works only on the root of a fragment_integral_statement inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component arrives as a plain Object and is passed through untouched.
    return ViewDataBinding.<FragmentIntegralStatementBinding>inflateInternal(inflater, R.layout.fragment_integral_statement, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIntegralStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralStatementBinding>inflateInternal(inflater, R.layout.fragment_integral_statement, null, false, component);
  }

  @Deprecated
  public static FragmentIntegralStatementBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general bind result to this type.
    return (FragmentIntegralStatementBinding)bind(component, view, R.layout.fragment_integral_statement);
  }
}
