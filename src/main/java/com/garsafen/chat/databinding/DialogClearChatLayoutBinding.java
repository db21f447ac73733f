/*
 * Exposes the dialog_clear_chat_layout views that callers use: two text buttons and a progress
 * bar. It also offers typed ways to inflate the layout or bind an existing view of it. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass R.layout.dialog_clear_chat_layout to ViewDataBinding, which builds the concrete
 * binding and fills these fields through the constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of dialog_clear_chat_layout that code uses. The concrete class does the wiring.
 */
public abstract class DialogClearChatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Takes loadingView first, ahead of tvBtn and tvBtnNo, an order that differs from the field
   * declarations; callers must pass views in this parameter order.
   */
  protected DialogClearChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingView,
      TextView tvBtn,
      TextView tvBtnNo) {
    super(_bindingComponent, _root, _localFieldCount);
    // The three final fields are set once; after construction a caller can rely on them being the
    // views that mapBindings found.
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.loadingView = loadingView;
  }

  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component so callers need not deal with the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogClearChatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to LayoutInflater as given; the layout id chooses the concrete
    // binding.
    return ViewDataBinding.<DialogClearChatLayoutBinding>inflateInternal(inflater, R.layout.dialog_clear_chat_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogClearChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogClearChatLayoutBinding>inflateInternal(inflater, R.layout.dialog_clear_chat_layout, null, false, component);
  }

  @Deprecated
  public static DialogClearChatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts ViewDataBinding.bind's base-type result to this binding.
    return (DialogClearChatLayoutBinding)bind(component, view, R.layout.dialog_clear_chat_layout);
  }
}
