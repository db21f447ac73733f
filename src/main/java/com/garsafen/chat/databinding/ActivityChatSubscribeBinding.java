/*
 * Gives typed access to activity_chat_subscribe: fourteen views plus six variables. The views
 * include two RecyclerViews, a ViewPager2, a ConstraintLayout Group, an agreement CheckBox and the
 * binding of an included pay-mode layout. Each variable has a protected field, an abstract setter
 * the concrete subclass implements and a getter that returns the stored field. The static inflate
 * and bind overloads fill in DataBindingUtil's default component and reach the deprecated ones,
 * which name the layout id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.SubscribeBean;
import com.garsafen.chat.view.EmptyView;

/**
 * Views of activity_chat_subscribe that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityChatSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout barrageLayout;

  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final EmptyView emptyView;

  /**
   * A Group has no children of its own. It applies visibility and similar changes to the views it
   * references in the layout.
   */
  @NonNull
  public final Group gpLimitDiscount;

  /**
   * The binding of an included layout, not a view; its views are reached through its own fields.
   */
  @NonNull
  public final ItemSubscribePayModelBinding includePayMode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recycleViewBuyOption;

  @NonNull
  public final RecyclerView recycleViewVideoCategory;

  @NonNull
  public final RelativeLayout rlVipService;

  @NonNull
  public final TextView submitBut;

  @NonNull
  public final TextView tvLimitTimeDiscount;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVipService;

  @NonNull
  public final ViewPager2 viewPager2PlayController;

  @Bindable
  protected SubscribeBean.Broadcast mBean;

  /**
   * Boxed, so it can be null; unboxing it to int before setPayPrice is called throws
   * NullPointerException.
   */
  @Bindable
  protected Integer mPayPrice;

  /**
   * A boxed Boolean is null, not false, before setShowCoupon is called, so testing it directly in
   * an if would throw.
   */
  @Bindable
  protected Boolean mShowCoupon;

  @Bindable
  protected String mTime;

  @Bindable
  protected String mTips;

  @Bindable
  protected String mUserNameStr;

  /**
   * Parameters follow the fields in alphabetical order, and several share a type. The two
   * RecyclerViews and the four TextViews can only be told apart by position, so a swap would
   * compile and wire the wrong view.
   */
  protected ActivityChatSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout barrageLayout, CheckBox ckAgreement, EmptyView emptyView, Group gpLimitDiscount,
      ItemSubscribePayModelBinding includePayMode, ImageView ivClose,
      RecyclerView recycleViewBuyOption, RecyclerView recycleViewVideoCategory,
      RelativeLayout rlVipService, TextView submitBut, TextView tvLimitTimeDiscount,
      TextView tvService, TextView tvVipService, ViewPager2 viewPager2PlayController) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageLayout = barrageLayout;
    this.ckAgreement = ckAgreement;
    this.emptyView = emptyView;
    this.gpLimitDiscount = gpLimitDiscount;
    this.includePayMode = includePayMode;
    this.ivClose = ivClose;
    this.recycleViewBuyOption = recycleViewBuyOption;
    this.recycleViewVideoCategory = recycleViewVideoCategory;
    this.rlVipService = rlVipService;
    this.submitBut = submitBut;
    this.tvLimitTimeDiscount = tvLimitTimeDiscount;
    this.tvService = tvService;
    this.tvVipService = tvVipService;
    this.viewPager2PlayController = viewPager2PlayController;
  }

  /**
   * The subclass decides whether a new value triggers a rebind; the getter below only reads the
   * field.
   */
  public abstract void setBean(@Nullable SubscribeBean.Broadcast bean);

  @Nullable
  public SubscribeBean.Broadcast getBean() {
    return mBean;
  }

  public abstract void setPayPrice(@Nullable Integer payPrice);

  @Nullable
  public Integer getPayPrice() {
    return mPayPrice;
  }

  public abstract void setShowCoupon(@Nullable Boolean showCoupon);

  @Nullable
  public Boolean getShowCoupon() {
    return mShowCoupon;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  public abstract void setUserNameStr(@Nullable String userNameStr);

  @Nullable
  public String getUserNameStr() {
    return mUserNameStr;
  }

  @NonNull
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses a non-null root only for layout
    // params.
    return ViewDataBinding.<ActivityChatSubscribeBinding>inflateInternal(inflater, R.layout.activity_chat_subscribe, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatSubscribeBinding>inflateInternal(inflater, R.layout.activity_chat_subscribe, null, false, component);
  }

  @Deprecated
  public static ActivityChatSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_chat_subscribe tree.
    return (ActivityChatSubscribeBinding)bind(component, view, R.layout.activity_chat_subscribe);
  }
}
