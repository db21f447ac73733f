package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;

/**
 * Views of activity_creator_detail that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCreatorDetailBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvTags;

  @NonNull
  public final AutoLinearLayout llTags;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sampleTitle;

  protected ActivityCreatorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvTags, AutoLinearLayout llTags, RecyclerView rv,
      TextView sampleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvTags = hsvTags;
    this.llTags = llTags;
    this.rv = rv;
    this.sampleTitle = sampleTitle;
  }

  @NonNull
  public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreatorDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatorDetailBinding>inflateInternal(inflater, R.layout.activity_creator_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreatorDetailBinding>inflateInternal(inflater, R.layout.activity_creator_detail, null, false, component);
  }

  @Deprecated
  public static ActivityCreatorDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreatorDetailBinding)bind(component, view, R.layout.activity_creator_detail);
  }
}
