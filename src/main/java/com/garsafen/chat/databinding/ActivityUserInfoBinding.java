/*
 * Exposes the views of activity_user_info that callers touch and holds the layout's single
 * variable, a UserBean. The static inflate and bind methods fetch DataBindingUtil's default
 * component and forward to deprecated overloads that pass R.layout.activity_user_info to the
 * library, which builds the concrete binding and fills the fields. The bean is stored in a
 * protected Bindable field and changed only through the abstract setter, so the subclass can
 * register for its changes and mark itself dirty. getUserInfoBean reads it back.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.UserBean;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_user_info that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBindPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final LinearLayout userinfoId;

  @NonNull
  public final LinearLayout userinfoWx;

  /**
   * Written only by the subclass's setter. Writing the field directly would skip observer
   * registration and the dirty flag, so the views would keep their old text.
   */
  @Bindable
  protected UserBean mUserInfoBean;

  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBindPhone, TitleBar titleBar, TextView tvUserId, LinearLayout userinfoId,
      LinearLayout userinfoWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBindPhone = flBindPhone;
    this.titleBar = titleBar;
    this.tvUserId = tvUserId;
    this.userinfoId = userinfoId;
    this.userinfoWx = userinfoWx;
  }

  /**
   * Null is accepted; the subclass then passes null text to both text views on the next rebind.
   */
  public abstract void setUserInfoBean(@Nullable UserBean userInfoBean);

  @Nullable
  public UserBean getUserInfoBean() {
    return mUserInfoBean;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from activity_user_info. The deprecated overload casts the
   * library's result for that layout ID.
   */
  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
