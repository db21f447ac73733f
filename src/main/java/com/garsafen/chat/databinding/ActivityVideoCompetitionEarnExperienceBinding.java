/*
 * Exposes the single TextView of activity_video_competition_earn_experience to calling code. The
 * static inflate and bind methods chain to the forms that take a component, which hand the layout
 * id to ViewDataBinding and return the result typed as this class. The concrete subclass supplies
 * tvContent through the protected constructor. The field is final, so each instance refers to the
 * view of one inflation only.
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

/**
 * Views of activity_video_competition_earn_experience that code uses. The concrete class does the
 * wiring.
 */
public abstract class ActivityVideoCompetitionEarnExperienceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the subclass
   * passes 0.
   */
  protected ActivityVideoCompetitionEarnExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityVideoCompetitionEarnExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCompetitionEarnExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoCompetitionEarnExperienceBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompetitionEarnExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_competition_earn_experience and returns its
    // binding. With attachToRoot true, the root is added to root directly.
    return ViewDataBinding.<ActivityVideoCompetitionEarnExperienceBinding>inflateInternal(inflater, R.layout.activity_video_competition_earn_experience, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompetitionEarnExperienceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityVideoCompetitionEarnExperienceBinding>inflateInternal(inflater, R.layout.activity_video_competition_earn_experience, null, false, component);
  }

  @Deprecated
  public static ActivityVideoCompetitionEarnExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id ties the view to this binding type, and the cast relies on that.
    return (ActivityVideoCompetitionEarnExperienceBinding)bind(component, view, R.layout.activity_video_competition_earn_experience);
  }
}
