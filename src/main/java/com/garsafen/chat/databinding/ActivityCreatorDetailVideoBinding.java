/*
 * Declares the six views of activity_creator_detail_video that callers use and the static ways to
 * get a binding for it. Public inflate and bind overloads fill in DataBindingUtil's default
 * component and fall through to the deprecated forms. Those pass the layout id to ViewDataBinding
 * so the matching concrete class is built. Fields are final and set once in the protected
 * constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_creator_detail_video that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCreatorDetailVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMakeVideo;

  @NonNull
  public final HorizontalScrollView hsvTags;

  @NonNull
  public final AutoLinearLayout llTags;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sampleTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The concrete class supplies views in this parameter order after mapping the layout and passes
   * 0 as the local field count, so parameter and cast order must change together.
   */
  protected ActivityCreatorDetailVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMakeVideo, HorizontalScrollView hsvTags,
      AutoLinearLayout llTags, RecyclerView rv, TextView sampleTitle, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMakeVideo = clMakeVideo;
    this.hsvTags = hsvTags;
    this.llTags = llTags;
    this.rv = rv;
    this.sampleTitle = sampleTitle;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCreatorDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatorDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreatorDetailVideoBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_creator_detail_video instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatorDetailVideoBinding>inflateInternal(inflater, R.layout.activity_creator_detail_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorDetailVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatorDetailVideoBinding>inflateInternal(inflater, R.layout.activity_creator_detail_video, null, false, component);
  }

  @Deprecated
  public static ActivityCreatorDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout; the layout id decides which
    // binding class is made.
    return (ActivityCreatorDetailVideoBinding)bind(component, view, R.layout.activity_creator_detail_video);
  }
}
