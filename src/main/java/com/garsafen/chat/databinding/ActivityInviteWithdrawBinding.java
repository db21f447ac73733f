package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoScrollVerticalTextView;

/**
 * Views of activity_invite_withdraw that code uses. The concrete class does the wiring.
 */
public abstract class ActivityInviteWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final AutoScrollVerticalTextView tvAutoScroll;

  protected ActivityInviteWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMoney, AutoScrollVerticalTextView tvAutoScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoney = etMoney;
    this.tvAutoScroll = tvAutoScroll;
  }

  @NonNull
  public static ActivityInviteWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteWithdrawBinding>inflateInternal(inflater, R.layout.activity_invite_withdraw, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteWithdrawBinding>inflateInternal(inflater, R.layout.activity_invite_withdraw, null, false, component);
  }

  @Deprecated
  public static ActivityInviteWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteWithdrawBinding)bind(component, view, R.layout.activity_invite_withdraw);
  }
}
