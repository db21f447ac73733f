/*
 * Exposes the two ImageViews of adapter_video_competition_image, ivDel and ivImg, as public final
 * fields that the constructor sets from views the subclass found. Callers obtain an instance
 * through inflate or bind. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which are the only
 * methods naming R.layout.adapter_video_competition_image.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of adapter_video_competition_image that code uses. The concrete class does the wiring.
 */
public abstract class AdapterVideoCompetitionImageBinding extends ViewDataBinding {
  /**
   * The shown subclass passes the view mapped from R.id.iv_del here.
   */
  @NonNull
  public final ImageView ivDel;

  /**
   * The shown subclass passes the view mapped from R.id.iv_img here.
   */
  @NonNull
  public final ImageView ivImg;

  /**
   * Both arguments have the same type, so the compiler cannot catch swapped arguments. The
   * subclass must pass the delete view first and the image view second.
   */
  protected AdapterVideoCompetitionImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDel, ImageView ivImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.ivImg = ivImg;
  }

  /**
   * With attachToRoot true and a non-null root, the tree joins root. With false, root only
   * provides layout params.
   */
  @NonNull
  public static AdapterVideoCompetitionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the caller must add the returned root to a container.
   */
  @NonNull
  public static AdapterVideoCompetitionImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view has to be the root of a tree from this layout.
   */
  public static AdapterVideoCompetitionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterVideoCompetitionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding typed by the type argument.
    return ViewDataBinding.<AdapterVideoCompetitionImageBinding>inflateInternal(inflater, R.layout.adapter_video_competition_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterVideoCompetitionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterVideoCompetitionImageBinding>inflateInternal(inflater, R.layout.adapter_video_competition_image, null, false, component);
  }

  @Deprecated
  public static AdapterVideoCompetitionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base binding. A mismatched
    // layout tag makes the call fail.
    return (AdapterVideoCompetitionImageBinding)bind(component, view, R.layout.adapter_video_competition_image);
  }
}
