/*
 * Exposes four TextViews of dialog_invite_share to callers and supplies static factories that
 * inflate or bind the layout. The plain factories pass DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal or bind with this layout id. The concrete binding
 * produced there assigns the final fields once, in this constructor.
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
 * Views of dialog_invite_share that code uses. The concrete class does the wiring.
 */
public abstract class DialogInviteShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShareWx;

  @NonNull
  public final TextView tvShareLink;

  @NonNull
  public final TextView tvShareSave;

  @NonNull
  public final TextView tvBtnCancel;

  /**
   * The arguments follow field order. In the concrete class, slots 1 to 4 arrive in this same
   * order, so a change to either side must keep the pairing.
   */
  protected DialogInviteShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShareWx, TextView tvShareLink, TextView tvShareSave, TextView tvBtnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShareWx = tvShareWx;
    this.tvShareLink = tvShareLink;
    this.tvShareSave = tvShareSave;
    this.tvBtnCancel = tvBtnCancel;
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInviteShareBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from dialog_invite_share.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteShareBinding>inflateInternal(inflater, R.layout.dialog_invite_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInviteShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteShareBinding>inflateInternal(inflater, R.layout.dialog_invite_share, null, false, component);
  }

  @Deprecated
  public static DialogInviteShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this layout's binding type.
    return (DialogInviteShareBinding)bind(component, view, R.layout.dialog_invite_share);
  }
}
