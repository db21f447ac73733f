/*
 * Exposes six views of activity_video_competition_apply as final fields: three EditTexts, a
 * RecyclerView, a TitleBar and a TextView. Callers get an instance from the static inflate and
 * bind methods, which pass this layout id to ViewDataBinding and return the binding typed as this
 * class. The Impl subclass in this package finds the views and passes them up through the
 * protected constructor. The fields are set once, so each instance stays tied to the views of one
 * inflation.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_video_competition_apply that code uses. The concrete class does the wiring.
 */
public abstract class ActivityVideoCompetitionApplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etJob;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RecyclerView recycleViewUpload;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBtn;

  /**
   * Views arrive already cast by the subclass. _localFieldCount is the number of observable fields
   * the base class tracks, and the subclass passes 0.
   */
  protected ActivityVideoCompetitionApplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContact, EditText etJob, EditText etName,
      RecyclerView recycleViewUpload, TitleBar titleBar, TextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etJob = etJob;
    this.etName = etName;
    this.recycleViewUpload = recycleViewUpload;
    this.titleBar = titleBar;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static ActivityVideoCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so callers that need none can ignore it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoCompetitionApplyBinding bind(@NonNull View view) {
    // Binds to a view already inflated from activity_video_competition_apply instead of inflating
    // a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding. With attachToRoot true, the
    // root is added to root at once.
    return ViewDataBinding.<ActivityVideoCompetitionApplyBinding>inflateInternal(inflater, R.layout.activity_video_competition_apply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoCompetitionApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoCompetitionApplyBinding>inflateInternal(inflater, R.layout.activity_video_competition_apply, null, false, component);
  }

  @Deprecated
  public static ActivityVideoCompetitionApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the fixed layout id pairing the view with this binding class.
    return (ActivityVideoCompetitionApplyBinding)bind(component, view, R.layout.activity_video_competition_apply);
  }
}
