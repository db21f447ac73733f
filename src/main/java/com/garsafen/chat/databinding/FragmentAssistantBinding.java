/*
 * Gives typed access to the refresh layout and recycler view of fragment_assistant, plus static
 * factories that inflate that layout or attach to a view already inflated from it. Every path ends
 * in inflateInternal or bind with R.layout.fragment_assistant, and the short overloads first fetch
 * the default component. A subclass locates both views and passes them in, so the fields are fixed
 * once the binding is built.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_assistant. No code reads a view of it or sets a variable yet, so it holds
 * only the root.
 */
public abstract class FragmentAssistantBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a subclass calls this; _localFieldCount is the number of observables the subclass
   * watches, which its concrete class passes as 0.
   */
  protected FragmentAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAssistantBinding>inflateInternal(inflater, R.layout.fragment_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and takes no layout
    // params from a container.
    return ViewDataBinding.<FragmentAssistantBinding>inflateInternal(inflater, R.layout.fragment_assistant, null, false, component);
  }

  @Deprecated
  public static FragmentAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from fragment_assistant.
    return (FragmentAssistantBinding)bind(component, view, R.layout.fragment_assistant);
  }
}
