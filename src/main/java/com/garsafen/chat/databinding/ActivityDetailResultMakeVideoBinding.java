/*
 * Gives typed access to the activity_detail_result_make_video layout: twelve public view fields
 * and two bindable variables, answer and isEditStatus. Callers get an instance from inflate or
 * bind, which pass the layout id and the default binding component to ViewDataBinding.
 * ActivityDetailResultMakeVideoBindingImpl supplies the setters and the code that writes the
 * variables into the views. The getters return whatever a setter last stored and do nothing else.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.LightingAnimationView;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_detail_result_make_video that code uses, and its variables. The concrete class
 * does the wiring.
 */
public abstract class ActivityDetailResultMakeVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMakeVideo;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LightingAnimationView ivFlowIndicator;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final NestedScrollView nsScrollView;

  @NonNull
  public final TextView repeatBtn;

  @NonNull
  public final TextView resultDes;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMyVideo;

  @NonNull
  public final TextView wordsTv;

  /**
   * Set only through setAnswer in the subclass. The next rebind copies it into etContent.
   */
  @Bindable
  protected String mAnswer;

  /**
   * Boxed, so it may be null. The subclass unboxes it with safeUnbox, so null counts as false and
   * hides llSubmit.
   */
  @Bindable
  protected Boolean mIsEditStatus;

  /**
   * The views arrive already found in the inflated layout, and each parameter is stored once in a
   * final field. The subclass passes its array slots in exactly this parameter order, so adding or
   * reordering a view means changing both places together. The subclass always passes 0 for
   * _localFieldCount because no variable here is observed for field changes.
   */
  protected ActivityDetailResultMakeVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMakeVideo, EditText etContent,
      LightingAnimationView ivFlowIndicator, LinearLayout llSubmit, NestedScrollView nsScrollView,
      TextView repeatBtn, TextView resultDes, TitleBar titleBar, TextView tvCopy, TextView tvEdit,
      TextView tvMyVideo, TextView wordsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMakeVideo = clMakeVideo;
    this.etContent = etContent;
    this.ivFlowIndicator = ivFlowIndicator;
    this.llSubmit = llSubmit;
    this.nsScrollView = nsScrollView;
    this.repeatBtn = repeatBtn;
    this.resultDes = resultDes;
    this.titleBar = titleBar;
    this.tvCopy = tvCopy;
    this.tvEdit = tvEdit;
    this.tvMyVideo = tvMyVideo;
    this.wordsTv = wordsTv;
  }

  /**
   * In ActivityDetailResultMakeVideoBindingImpl this stores the value, marks flag 0x1 and requests
   * a rebind, so the EditText updates on the next binding pass rather than at once.
   */
  public abstract void setAnswer(@Nullable String answer);

  @Nullable
  public String getAnswer() {
    return mAnswer;
  }

  /**
   * The subclass marks flag 0x2, so only llSubmit's visibility is recomputed on the next pass.
   */
  public abstract void setIsEditStatus(@Nullable Boolean isEditStatus);

  @Nullable
  public Boolean getIsEditStatus() {
    return mIsEditStatus;
  }

  /**
   * Uses the default binding component and then the same path as the deprecated four-argument
   * overload.
   */
  @NonNull
  public static ActivityDetailResultMakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailResultMakeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_detail_result_make_video layout, because the
   * deprecated overload casts the result to this type.
   */
  public static ActivityDetailResultMakeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailResultMakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it, typed by the explicit type argument.
    return ViewDataBinding.<ActivityDetailResultMakeVideoBinding>inflateInternal(inflater, R.layout.activity_detail_result_make_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailResultMakeVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<ActivityDetailResultMakeVideoBinding>inflateInternal(inflater, R.layout.activity_detail_result_make_video, null, false, component);
  }

  @Deprecated
  public static ActivityDetailResultMakeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailResultMakeVideoBinding)bind(component, view, R.layout.activity_detail_result_make_video);
  }
}
