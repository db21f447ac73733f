/*
 * Gives typed access to the two views of the activity_qr_code_new layout that callers use, plus
 * the static methods that produce a binding. The inflate and bind overloads without a component
 * fetch DataBindingUtil's default component and forward to the deprecated overloads. Those pass
 * R.layout.activity_qr_code_new to the library, which creates the concrete binding; its
 * constructor fills the final fields before any caller can read them.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of activity_qr_code_new that code uses. The concrete class does the wiring.
 */
public abstract class ActivityQrCodeNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout previewLayout;

  /**
   * Each field is assigned only here and is final, so it always refers to the view found when the
   * binding was built.
   */
  protected ActivityQrCodeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      FrameLayout previewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.previewLayout = previewLayout;
  }

  @NonNull
  public static ActivityQrCodeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given: the deprecated overload passes a null root and false for attachToRoot,
    // so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQrCodeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeNewBinding>inflateInternal(inflater, R.layout.activity_qr_code_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrCodeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrCodeNewBinding>inflateInternal(inflater, R.layout.activity_qr_code_new, null, false, component);
  }

  @Deprecated
  public static ActivityQrCodeNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrCodeNewBinding)bind(component, view, R.layout.activity_qr_code_new);
  }
}
