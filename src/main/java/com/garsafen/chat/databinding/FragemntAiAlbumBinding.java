/*
 * Exposes six views of fragemnt_ai_album as final fields: a Banner, an AutoLinearLayout, three
 * PAGView instances and a TextView. Static inflate and bind methods are the way in. The short ones
 * add the default binding component and call the deprecated overloads, which pass the layout id to
 * the base class. The subclass that the base class builds hands over the views through the
 * protected constructor, so every field is fixed once per binding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;
import com.youth.banner.Banner;
import org.libpag.PAGView;

/**
 * Views of fragemnt_ai_album that code uses. The concrete class does the wiring.
 */
public abstract class FragemntAiAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final AutoLinearLayout llAutoStep;

  @NonNull
  public final PAGView pagViewStep1;

  @NonNull
  public final PAGView pagViewStep2;

  @NonNull
  public final PAGView pagViewStep3;

  @NonNull
  public final TextView tvBtnStartAiAlbum;

  /**
   * Argument order must match the parameter list exactly. The three PAGView parameters share one
   * type, so swapping them would still compile and mix up pagViewStep1 to pagViewStep3.
   */
  protected FragemntAiAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, AutoLinearLayout llAutoStep, PAGView pagViewStep1, PAGView pagViewStep2,
      PAGView pagViewStep3, TextView tvBtnStartAiAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.llAutoStep = llAutoStep;
    this.pagViewStep1 = pagViewStep1;
    this.pagViewStep2 = pagViewStep2;
    this.pagViewStep3 = pagViewStep3;
    this.tvBtnStartAiAlbum = tvBtnStartAiAlbum;
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static FragemntAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragemntAiAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragemnt_ai_album inflation.
   */
  public static FragemntAiAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragemntAiAlbumBinding>inflateInternal(inflater, R.layout.fragemnt_ai_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragemntAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragemntAiAlbumBinding>inflateInternal(inflater, R.layout.fragemnt_ai_album, null, false, component);
  }

  @Deprecated
  public static FragemntAiAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragemntAiAlbumBinding)bind(component, view, R.layout.fragemnt_ai_album);
  }
}
