/*
 * Gives typed access to the activity_history_info layout: eight public views and three bindable
 * variables, bean, isEditStatus and showMakeVideo. inflate and bind pass the layout id and the
 * default component to ViewDataBinding and cast the result to this type. The setters are abstract
 * and left to a subclass. The getters return only the last value stored in the protected fields.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.CreateHistoryBean;
import com.garsafen.chat.view.EmptyView;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_history_info that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityHistoryInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMakeVideo;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View submitBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEdit;

  /**
   * A CreateHistoryBean that the subclass's setBean stores here. getBean returns the same
   * reference.
   */
  @Bindable
  protected CreateHistoryBean mBean;

  /**
   * Boxed Boolean, so it may be null, and readers must handle that.
   */
  @Bindable
  protected Boolean mIsEditStatus;

  /**
   * Boxed as well, so it can be null when no value has been set.
   */
  @Bindable
  protected Boolean mShowMakeVideo;

  /**
   * A subclass must pass the views in this parameter order, from clMakeVideo to tvEdit. Each is
   * stored once in its final field, so the two places must change together.
   */
  protected ActivityHistoryInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMakeVideo, EmptyView emptyView, EditText etContent, LinearLayout llSubmit,
      ScrollView scrollview, View submitBtn, TitleBar titleBar, TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMakeVideo = clMakeVideo;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.llSubmit = llSubmit;
    this.scrollview = scrollview;
    this.submitBtn = submitBtn;
    this.titleBar = titleBar;
    this.tvEdit = tvEdit;
  }

  /**
   * A subclass must store the value in mBean so that getBean returns it.
   */
  public abstract void setBean(@Nullable CreateHistoryBean bean);

  @Nullable
  public CreateHistoryBean getBean() {
    return mBean;
  }

  public abstract void setIsEditStatus(@Nullable Boolean isEditStatus);

  @Nullable
  public Boolean getIsEditStatus() {
    return mIsEditStatus;
  }

  /**
   * Abstract like the other setters. getShowMakeVideo returns mShowMakeVideo unchanged.
   */
  public abstract void setShowMakeVideo(@Nullable Boolean showMakeVideo);

  @Nullable
  public Boolean getShowMakeVideo() {
    return mShowMakeVideo;
  }

  /**
   * Uses the default component and then the same path as the deprecated four-argument overload.
   */
  @NonNull
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from activity_history_info, because of the cast.
   */
  public static ActivityHistoryInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_history_info and returns its binding with the
    // requested type.
    return ViewDataBinding.<ActivityHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_history_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityHistoryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<ActivityHistoryInfoBinding>inflateInternal(inflater, R.layout.activity_history_info, null, false, component);
  }

  @Deprecated
  public static ActivityHistoryInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHistoryInfoBinding)bind(component, view, R.layout.activity_history_info);
  }
}
