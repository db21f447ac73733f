/*
 * Exposes the recycler view and the SmartRefreshLayout of the video creator layout as final
 * fields, and offers static ways to inflate the layout or bind an existing view. The short
 * overloads add DataBindingUtil's default component and pass on to the deprecated ones, which
 * alone name R.layout.fragment_ai_video_creator. The fields are set once by a subclass
 * constructor, in the parameter order recyclerView then swipeRefreshLayout.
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

import com.garsafen.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_ai_video_creator that code uses. The concrete class does the wiring.
 */
public abstract class FragmentAiVideoCreatorBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Takes the views in name order, which differs from their slot order in the subclass, so a
   * subclass must match each argument by parameter rather than by slot.
   */
  protected FragmentAiVideoCreatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Inflates into root, attaching only if attachToRoot is true; root may be null.
   */
  @NonNull
  public static FragmentAiVideoCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiVideoCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiVideoCreatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiVideoCreatorBinding>inflateInternal(inflater, R.layout.fragment_ai_video_creator, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoCreatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiVideoCreatorBinding>inflateInternal(inflater, R.layout.fragment_ai_video_creator, null, false, component);
  }

  @Deprecated
  public static FragmentAiVideoCreatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiVideoCreatorBinding)bind(component, view, R.layout.fragment_ai_video_creator);
  }
}
