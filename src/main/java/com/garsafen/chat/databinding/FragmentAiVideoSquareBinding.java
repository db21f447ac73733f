/*
 * Exposes four views of the video square layout as final fields: a frame container, the
 * ivNewbieFinger image, a recycler view and a SmartRefreshLayout. It also offers static ways to
 * inflate the layout or bind an existing view. The short inflate and bind overloads add
 * DataBindingUtil's default component and defer to the deprecated ones, which alone pass
 * R.layout.fragment_ai_video_square to ViewDataBinding. A subclass constructor sets all four
 * fields once.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of fragment_ai_video_square that code uses. The concrete class does the wiring.
 */
public abstract class FragmentAiVideoSquareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivNewbieFinger;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Parameters run in name order, not the slot order used when the views are found, so each
   * argument must be matched by name.
   */
  protected FragmentAiVideoSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivNewbieFinger, RecyclerView recyclerView,
      SmartRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivNewbieFinger = ivNewbieFinger;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentAiVideoSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiVideoSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static FragmentAiVideoSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiVideoSquareBinding>inflateInternal(inflater, R.layout.fragment_ai_video_square, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiVideoSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root.
    return ViewDataBinding.<FragmentAiVideoSquareBinding>inflateInternal(inflater, R.layout.fragment_ai_video_square, null, false, component);
  }

  @Deprecated
  public static FragmentAiVideoSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAiVideoSquareBinding)bind(component, view, R.layout.fragment_ai_video_square);
  }
}
