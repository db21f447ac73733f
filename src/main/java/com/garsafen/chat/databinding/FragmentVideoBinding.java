/*
 * Exposes four views of fragment_video as final typed fields and offers static factories that
 * inflate or bind that layout. The short overloads supply the default DataBindingComponent and
 * forward to the deprecated ones. Those call inflateInternal or bind with R.layout.fragment_video,
 * and the concrete subclass fills the fields through the protected constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_video that code uses. The concrete class does the wiring.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDel;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the subclass passes 0.
   * Each field is final and set only here, so a binding never switches to other views.
   */
  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelete, RecyclerView recycleView, SmartRefreshLayout swipeRefreshLayout,
      TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelete = clDelete;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDel = tvDel;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that is already inflated; it should be the root of a fragment_video layout.
   */
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, so the layout id is fixed to fragment_video for this type.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for fragment_video being this type.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
