/*
 * Declares the invite-friend screen's views that code reaches by id, its bean variable, and the
 * static inflate and bind entry points. The view fields are set once, in the constructor, from the
 * slots the concrete class resolves, and they are final. mBean is written only by the subclass's
 * setBean and read by getBean. The short inflate and bind forms supply the default binding
 * component and hand off to the deprecated forms. Those forms inflate or bind
 * R.layout.activity_invite_friend.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.InviteFriendBean;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_invite_friend that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout flInviteCodeCopy;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final LinearLayout flInviteUrlCopy;

  @NonNull
  public final TextView tvInviteUrl;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as a TextView, while the two copy targets above are LinearLayouts; code that casts it
   * should use this type.
   */
  @NonNull
  public final TextView flInviteRecord;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * The concrete class stores this without redrawing any view, so it serves callers that read it
   * back through getBean.
   */
  @Bindable
  protected InviteFriendBean mBean;

  /**
   * Argument order must match the slot order the subclass reads from its bindings array, 1 through
   * 9.
   */
  protected ActivityInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, ImageView ivQrCode, LinearLayout flInviteCodeCopy, TextView tvInviteCode, LinearLayout flInviteUrlCopy, TextView tvInviteUrl, TextView tvShare, TextView flInviteRecord, FrameLayout flEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivQrCode = ivQrCode;
    this.flInviteCodeCopy = flInviteCodeCopy;
    this.tvInviteCode = tvInviteCode;
    this.flInviteUrlCopy = flInviteUrlCopy;
    this.tvInviteUrl = tvInviteUrl;
    this.tvShare = tvShare;
    this.flInviteRecord = flInviteRecord;
    this.flEmpty = flEmpty;
  }

  /**
   * Implemented by the concrete class, which only stores the value.
   */
  public abstract void setBean(@Nullable InviteFriendBean bean);

  @Nullable
  public InviteFriendBean getBean() {
    // Null until setBean is called, or after it is called with null.
    return mBean;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass built for this layout, typed as this abstract class.
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view gets no parent layout parameters.
    return ViewDataBinding.<ActivityInviteFriendBinding>inflateInternal(inflater, R.layout.activity_invite_friend, null, false, component);
  }

  @Deprecated
  public static ActivityInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityInviteFriendBinding)bind(component, view, R.layout.activity_invite_friend);
  }
}
