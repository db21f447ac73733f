/*
 * Exposes five views of fragemnt_ai_album_step_one as final fields: an ImageView and four
 * TextViews. Callers obtain a binding through static inflate or bind. The plain overloads add the
 * default binding component and forward to the deprecated ones, which give the layout id to the
 * base class. The subclass created there sets the fields once through the protected constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of fragemnt_ai_album_step_one that code uses. The concrete class does the wiring.
 */
public abstract class FragemntAiAlbumStepOneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRealPhoto;

  @NonNull
  public final TextView tvImageVerifyResultHint;

  @NonNull
  public final TextView tvUploadPhoto;

  @NonNull
  public final TextView tvRetryUploadPhoto;

  @NonNull
  public final TextView tvBtnNext;

  /**
   * The four TextView parameters share a type, so the compiler cannot catch a swapped order.
   * Subclasses must follow this list exactly: hint, upload, retry, next.
   */
  protected FragemntAiAlbumStepOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivRealPhoto, TextView tvImageVerifyResultHint, TextView tvUploadPhoto, TextView tvRetryUploadPhoto, TextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRealPhoto = ivRealPhoto;
    this.tvImageVerifyResultHint = tvImageVerifyResultHint;
    this.tvUploadPhoto = tvUploadPhoto;
    this.tvRetryUploadPhoto = tvRetryUploadPhoto;
    this.tvBtnNext = tvBtnNext;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it; with true, it becomes root's child.
   */
  @NonNull
  public static FragemntAiAlbumStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragemntAiAlbumStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from inflating fragemnt_ai_album_step_one; the deprecated overload below
   * casts what the base class returns.
   */
  public static FragemntAiAlbumStepOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntAiAlbumStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragemntAiAlbumStepOneBinding>inflateInternal(inflater, R.layout.fragemnt_ai_album_step_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragemntAiAlbumStepOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragemntAiAlbumStepOneBinding>inflateInternal(inflater, R.layout.fragemnt_ai_album_step_one, null, false, component);
  }

  @Deprecated
  public static FragemntAiAlbumStepOneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragemntAiAlbumStepOneBinding)bind(component, view, R.layout.fragemnt_ai_album_step_one);
  }
}
