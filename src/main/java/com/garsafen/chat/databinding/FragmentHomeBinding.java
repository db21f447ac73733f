/*
 * Declares the views of fragment_home that callers use (a send-message include, a bubble include,
 * a reset image and a list) and the static entry points that produce a binding for that layout.
 * The inflate overloads build R.layout.fragment_home through inflateInternal, and bind attaches to
 * a view already inflated from it. Every form without a component falls back to DataBindingUtil's
 * default component.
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
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of fragment_home that code uses. The concrete class does the wiring.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * A binding object, not a view, so the views and state of the included layout are reached
   * through it.
   */
  @NonNull
  public final IncludeSendMsgEditBinding inSendEdit;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also a binding object, but the concrete class builds it from a plain view with
   * IncludeBubbleResetCatBinding.bind.
   */
  @NonNull
  public final IncludeBubbleResetCatBinding inBubble;

  /**
   * Subclasses pass views they have already found, and the final fields are set only here.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBubbleResetCatBinding inBubble,
      ImageView ivReset,
      RecyclerView recyclerView,
      IncludeSendMsgEditBinding inSendEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReset = ivReset;
    this.recyclerView = recyclerView;
    this.inSendEdit = inSendEdit;
    this.inBubble = inBubble;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is neither attached nor given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_home inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general bind result to this type, so the layout id must match fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
