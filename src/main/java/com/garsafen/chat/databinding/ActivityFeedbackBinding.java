/*
 * Gives typed access to the activity_feedback layout: six public views and two bindable variables,
 * orderSelectHint and showOrderLayout. inflate and bind pass the layout id and the default
 * component to ViewDataBinding. ActivityFeedbackBindingImpl supplies the abstract setters and
 * writes the variables into two root-level views that have no public field here. The getters
 * return only what a setter last stored.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_feedback that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewUpload;

  @NonNull
  public final EditText etOrder;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final EditText etFeedbackContent;

  /**
   * The rebind in the subclass writes this into a TextView that has no public field.
   */
  @Bindable
  protected String mOrderSelectHint;

  /**
   * Null is unboxed as false, so a null value hides the order section (View.GONE).
   */
  @Bindable
  protected Boolean mShowOrderLayout;

  /**
   * The parameter order differs from the field order because etFeedbackContent comes first. The
   * subclass passes its array slots in this exact order, 3 then 4 to 8, so both must change
   * together.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackContent,
      TitleBar titleBar,
      RecyclerView recycleView,
      RecyclerView recycleViewUpload,
      EditText etOrder,
      TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recycleView = recycleView;
    this.recycleViewUpload = recycleViewUpload;
    this.etOrder = etOrder;
    this.tvBtn = tvBtn;
    this.etFeedbackContent = etFeedbackContent;
  }

  /**
   * The subclass stores the value, sets flag 0x1 and requests a rebind, so the text changes on the
   * next binding pass.
   */
  public abstract void setOrderSelectHint(@Nullable String orderSelectHint);

  @Nullable
  public String getOrderSelectHint() {
    return mOrderSelectHint;
  }

  public abstract void setShowOrderLayout(@Nullable Boolean showOrderLayout);

  @Nullable
  public Boolean getShowOrderLayout() {
    return mShowOrderLayout;
  }

  /**
   * Uses the default component and then the same path as the deprecated four-argument overload.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be an activity_feedback root, because the result is cast to this type.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_feedback through inflateInternal and returns its binding, typed
    // by the type argument.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached, so the caller adds the returned root to a parent.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
