/*
 * Declares the three views of dialog_create_info that callers reach directly, one ImageView and
 * two TextViews, plus static entry points that inflate or attach the layout. The constructor only
 * stores the references given by the concrete subclass. Every inflate and bind route ends in
 * ViewDataBinding with R.layout.dialog_create_info.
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
 * Views of dialog_create_info that code uses. The concrete class does the wiring.
 */
public abstract class DialogCreateInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dialogCloaseBtn;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final TextView tvSure;

  protected DialogCreateInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dialogCloaseBtn, TextView dialogDes, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCloaseBtn = dialogCloaseBtn;
    this.dialogDes = dialogDes;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogCreateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent. attachToRoot decides whether the inflated
    // view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCreateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCreateInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateInfoBinding>inflateInternal(inflater, R.layout.dialog_create_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCreateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateInfoBinding>inflateInternal(inflater, R.layout.dialog_create_info, null, false, component);
  }

  @Deprecated
  public static DialogCreateInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of dialog_create_info for the cast to succeed.
    return (DialogCreateInfoBinding)bind(component, view, R.layout.dialog_create_info);
  }
}
