/*
 * Gives typed access to five views of the fragemnt_ai_album_step_two layout, plus static ways to
 * inflate or bind it. The short inflate and bind overloads add DataBindingUtil's default component
 * and forward to the deprecated overloads. Those overloads hand
 * R.layout.fragemnt_ai_album_step_two to ViewDataBinding, which creates the concrete binding that
 * finds the views and calls this constructor. Every field is final and assigned once, so callers
 * can keep the references for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Views of fragemnt_ai_album_step_two that code uses. The concrete class does the wiring.
 */
public abstract class FragemntAiAlbumStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlreadyUploadNum;

  @NonNull
  public final TextView tvFontUploadImage;

  @NonNull
  public final RecyclerView recycleViewUpload;

  @NonNull
  public final TextView tvGoOnUpload;

  @NonNull
  public final TextView tvBtnNext;

  /**
   * Views arrive already located and cast by the subclass, so the order of these parameters must
   * match the order in which the subclass passes them.
   */
  protected FragemntAiAlbumStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAlreadyUploadNum, TextView tvFontUploadImage, RecyclerView recycleViewUpload, TextView tvGoOnUpload, TextView tvBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlreadyUploadNum = tvAlreadyUploadNum;
    this.tvFontUploadImage = tvFontUploadImage;
    this.recycleViewUpload = recycleViewUpload;
    this.tvGoOnUpload = tvGoOnUpload;
    this.tvBtnNext = tvBtnNext;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragemntAiAlbumStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragemntAiAlbumStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragemntAiAlbumStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragemntAiAlbumStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragemntAiAlbumStepTwoBinding>inflateInternal(inflater, R.layout.fragemnt_ai_album_step_two, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragemntAiAlbumStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragemntAiAlbumStepTwoBinding>inflateInternal(inflater, R.layout.fragemnt_ai_album_step_two, null, false, component);
  }

  @Deprecated
  public static FragemntAiAlbumStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns a plain ViewDataBinding.
    return (FragemntAiAlbumStepTwoBinding)bind(component, view, R.layout.fragemnt_ai_album_step_two);
  }
}
