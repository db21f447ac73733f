/*
 * Declares activity_make_video_ongoing's fields, a title bar and the bindings of two included
 * layouts, plus one nullable Boolean layout variable. The static inflate and bind helpers fill in
 * the default component and pass this layout's id to ViewDataBinding, which builds the concrete
 * subclass. That subclass supplies the child bindings and the view to this constructor. It also
 * implements the setter that stores the variable and schedules the visibility switch between the
 * two children.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_make_video_ongoing that code uses, and its variables. The concrete class does
 * the wiring.
 */
public abstract class ActivityMakeVideoOngoingBinding extends ViewDataBinding {
  /**
   * A child binding, not a view. Its root is what the concrete class shows or hides.
   */
  @NonNull
  public final IncludeMakeVideoCompletedBinding inComplete;

  @NonNull
  public final IncludeMakeVideoOngoingBinding inMaking;

  @NonNull
  public final TitleBar titleBar;

  /**
   * A boxed Boolean, so it can be null. The concrete class treats null like false when choosing
   * which child to show.
   */
  @Bindable
  protected Boolean mShowCompleted;

  /**
   * The concrete class passes slot 3, slot 2 and slot 1 in this order, so both sides must change
   * together.
   */
  protected ActivityMakeVideoOngoingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeMakeVideoCompletedBinding inComplete,
      IncludeMakeVideoOngoingBinding inMaking, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inComplete = inComplete;
    this.inMaking = inMaking;
    this.titleBar = titleBar;
  }

  /**
   * The concrete class stores the value, raises a dirty bit and requests a rebind. The visibility
   * therefore changes on the next pass, not inside this call.
   */
  public abstract void setShowCompleted(@Nullable Boolean showCompleted);

  @Nullable
  public Boolean getShowCompleted() {
    return mShowCompleted;
  }

  @NonNull
  public static ActivityMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMakeVideoOngoingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMakeVideoOngoingBinding>inflateInternal(inflater, R.layout.activity_make_video_ongoing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMakeVideoOngoingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityMakeVideoOngoingBinding>inflateInternal(inflater, R.layout.activity_make_video_ongoing, null, false, component);
  }

  @Deprecated
  public static ActivityMakeVideoOngoingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMakeVideoOngoingBinding)bind(component, view, R.layout.activity_make_video_ongoing);
  }
}
