package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.InviteHomeBean;

/**
 * Views of activity_invite_home that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityInviteHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final Group gpIds;

  @Bindable
  protected InviteHomeBean mBean;

  protected ActivityInviteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEmpty, Group gpIds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmpty = flEmpty;
    this.gpIds = gpIds;
  }

  public abstract void setBean(@Nullable InviteHomeBean bean);

  @Nullable
  public InviteHomeBean getBean() {
    return mBean;
  }

  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteHomeBinding>inflateInternal(inflater, R.layout.activity_invite_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteHomeBinding>inflateInternal(inflater, R.layout.activity_invite_home, null, false, component);
  }

  @Deprecated
  public static ActivityInviteHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteHomeBinding)bind(component, view, R.layout.activity_invite_home);
  }
}
