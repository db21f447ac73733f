/*
 * Holds tvBtnSure, the one view of dialog_invite_explain that other code uses, and provides static
 * ways to inflate or bind that layout. The short factories supply DataBindingUtil's default
 * component and defer to the deprecated ones. Those call inflateInternal or bind with this layout
 * id, so the matching concrete binding fills the field.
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
 * Views of dialog_invite_explain that code uses. The concrete class does the wiring.
 */
public abstract class DialogInviteExplainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBtnSure;

  /**
   * tvBtnSure is final, so a binding always refers to the view that was found when it was built.
   */
  protected DialogInviteExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBtnSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBtnSure = tvBtnSure;
  }

  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root at once; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInviteExplainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteExplainBinding>inflateInternal(inflater, R.layout.dialog_invite_explain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInviteExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteExplainBinding>inflateInternal(inflater, R.layout.dialog_invite_explain, null, false, component);
  }

  @Deprecated
  public static DialogInviteExplainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the returned binding this layout's type, so the cast holds.
    return (DialogInviteExplainBinding)bind(component, view, R.layout.dialog_invite_explain);
  }
}
