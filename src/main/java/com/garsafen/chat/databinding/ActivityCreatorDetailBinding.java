/*
 * Declares the views of the activity_creator_detail layout that callers reach, plus static entry
 * points that inflate the layout or attach to an existing view tree. Every public inflate and bind
 * overload resolves to the deprecated form that takes a component, filling in the default
 * component from DataBindingUtil. That form hands the layout id to ViewDataBinding, which builds
 * the matching concrete subclass. The view fields are final and set once by the protected
 * constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoLinearLayout;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_creator_detail that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCreatorDetailBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvTags;

  @NonNull
  public final TextView ivAddProductNum;

  @NonNull
  public final TextView ivMinusProductNum;

  @NonNull
  public final LinearLayout llCreateBtn;

  @NonNull
  public final AutoLinearLayout llTags;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView sampleTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateBtn;

  @NonNull
  public final TextView tvProductNum;

  /**
   * The concrete class passes views in exactly this parameter order, so reordering parameters
   * means reordering its casts too; it passes 0 for _localFieldCount.
   */
  protected ActivityCreatorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvTags, TextView ivAddProductNum, TextView ivMinusProductNum,
      LinearLayout llCreateBtn, AutoLinearLayout llTags, RecyclerView rv, TextView sampleTitle,
      TitleBar titleBar, TextView tvCreateBtn, TextView tvProductNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvTags = hsvTags;
    this.ivAddProductNum = ivAddProductNum;
    this.ivMinusProductNum = ivMinusProductNum;
    this.llCreateBtn = llCreateBtn;
    this.llTags = llTags;
    this.rv = rv;
    this.sampleTitle = sampleTitle;
    this.titleBar = titleBar;
    this.tvCreateBtn = tvCreateBtn;
    this.tvProductNum = tvProductNum;
  }

  @NonNull
  public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
    // layout parameters and the caller attaches the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreatorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, and the caller must add it to a hierarchy
    // or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreatorDetailBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from activity_creator_detail instead of inflating a new one.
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
    // Looks the binding up for the view and this layout id; the cast assumes the view is the root
    // of an activity_creator_detail tree.
    return (ActivityCreatorDetailBinding)bind(component, view, R.layout.activity_creator_detail);
  }
}
