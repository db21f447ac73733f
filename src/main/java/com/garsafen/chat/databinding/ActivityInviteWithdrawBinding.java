/*
 * Declares the typed view fields of the activity_invite_withdraw layout and the static entry
 * points that create or attach a binding for it. Each inflate or bind overload without a component
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That
 * overload hands this layout's id to the ViewDataBinding helpers, which build the concrete
 * subclass. The subclass constructor finds the views and passes them up to this constructor. The
 * fields are final, so each one points at the same view for the whole life of the binding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_invite_withdraw that code uses. The concrete class does the wiring.
 */
public abstract class ActivityInviteWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AutoScrollVerticalTextView tvAutoScroll;

  @NonNull
  public final TextView tvCanWithdrawMoney;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final TextView flWithdrawExplain;

  /**
   * The order of the view parameters is fixed by the concrete class, which casts each found view
   * by its slot and passes them in this order. Reordering them here without matching that call
   * puts views into the wrong fields or fails a cast.
   */
  protected ActivityInviteWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, AutoScrollVerticalTextView tvAutoScroll, TextView tvCanWithdrawMoney, EditText etMoney, TextView btnWithdraw, TextView tvWithdrawRecord, TextView flWithdrawExplain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvAutoScroll = tvAutoScroll;
    this.tvCanWithdrawMoney = tvCanWithdrawMoney;
    this.etMoney = etMoney;
    this.btnWithdraw = btnWithdraw;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.flWithdrawExplain = flWithdrawExplain;
  }

  @NonNull
  public static ActivityInviteWithdrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is looked up at call time, so one installed later through
    // DataBindingUtil is still picked up.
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
    // Passes a null parent and false, so the layout is inflated detached and the caller must add
    // the root view to a parent itself.
    return ViewDataBinding.<ActivityInviteWithdrawBinding>inflateInternal(inflater, R.layout.activity_invite_withdraw, null, false, component);
  }

  @Deprecated
  public static ActivityInviteWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteWithdrawBinding)bind(component, view, R.layout.activity_invite_withdraw);
  }
}
