/*
 * Declares the invite-home screen's views that code reaches by id, its bean variable, and the
 * static inflate and bind entry points. The fields cover a title bar, a vertically scrolling text
 * view, the invite-count and money text views, several action texts, a constraint Group and an
 * empty-state frame. All are final and set once, in the constructor, from the slots the concrete
 * class resolves. mBean is written only by the subclass's setBean and read by getBean; the layout
 * writes nothing from it. The short inflate and bind forms hand off to the deprecated forms, which
 * inflate or bind R.layout.activity_invite_home.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.InviteHomeBean;
import com.garsafen.chat.view.AutoScrollVerticalTextView;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_invite_home that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityInviteHomeBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  /**
   * A custom text view whose content screen code supplies through this field.
   */
  @NonNull
  public final AutoScrollVerticalTextView tvBarrage;

  /**
   * Typed LinearLayout despite its prefix; casts in calling code must use this type.
   */
  @NonNull
  public final LinearLayout flInviteRecord;

  @NonNull
  public final TextView tvInvitePeopleNum;

  @NonNull
  public final TextView tvCanWithdrawMoney;

  @NonNull
  public final TextView tvAlreadyWithdrawMoney;

  @NonNull
  public final TextView tvDailyMoney;

  @NonNull
  public final TextView tvMonthMoney;

  @NonNull
  public final TextView tvUpMonthMoney;

  @NonNull
  public final TextView tvBtnInvite;

  /**
   * Typed as a TextView, so click handling attaches to a text view rather than a Button.
   */
  @NonNull
  public final TextView btnWithdraw;

  @NonNull
  public final TextView tvWithdrawRecord;

  @NonNull
  public final TextView tvInviteExplain;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, instead
   * of each view being toggled one by one.
   */
  @NonNull
  public final Group gpIds;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * The concrete class stores this without redrawing, so the money and count views are not filled
   * from it.
   */
  @Bindable
  protected InviteHomeBean mBean;

  /**
   * Fifteen views arrive in slot order 1 to 15; reordering the parameters would mismatch the casts
   * in the concrete class.
   */
  protected ActivityInviteHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, AutoScrollVerticalTextView tvBarrage, LinearLayout flInviteRecord, TextView tvInvitePeopleNum, TextView tvCanWithdrawMoney, TextView tvAlreadyWithdrawMoney, TextView tvDailyMoney, TextView tvMonthMoney, TextView tvUpMonthMoney, TextView tvBtnInvite, TextView btnWithdraw, TextView tvWithdrawRecord, TextView tvInviteExplain, Group gpIds, FrameLayout flEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvBarrage = tvBarrage;
    this.flInviteRecord = flInviteRecord;
    this.tvInvitePeopleNum = tvInvitePeopleNum;
    this.tvCanWithdrawMoney = tvCanWithdrawMoney;
    this.tvAlreadyWithdrawMoney = tvAlreadyWithdrawMoney;
    this.tvDailyMoney = tvDailyMoney;
    this.tvMonthMoney = tvMonthMoney;
    this.tvUpMonthMoney = tvUpMonthMoney;
    this.tvBtnInvite = tvBtnInvite;
    this.btnWithdraw = btnWithdraw;
    this.tvWithdrawRecord = tvWithdrawRecord;
    this.tvInviteExplain = tvInviteExplain;
    this.gpIds = gpIds;
    this.flEmpty = flEmpty;
  }

  /**
   * Implemented by the concrete class, which only stores the value.
   */
  public abstract void setBean(@Nullable InviteHomeBean bean);

  @Nullable
  public InviteHomeBean getBean() {
    // Null until setBean is called, or after it is called with null.
    return mBean;
  }

  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller adds the view.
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
    // Returns the concrete subclass built for this layout, typed as this abstract class.
    return ViewDataBinding.<ActivityInviteHomeBinding>inflateInternal(inflater, R.layout.activity_invite_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityInviteHomeBinding>inflateInternal(inflater, R.layout.activity_invite_home, null, false, component);
  }

  @Deprecated
  public static ActivityInviteHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ActivityInviteHomeBinding)bind(component, view, R.layout.activity_invite_home);
  }
}
