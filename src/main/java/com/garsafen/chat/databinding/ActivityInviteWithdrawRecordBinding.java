/*
 * Declares the typed view fields of the activity_invite_withdraw_record layout, a title bar plus a
 * refresh container holding a list, and the static ways to build or attach its binding. The
 * overloads without a component resolve DataBindingUtil.getDefaultComponent() and delegate to the
 * overloads that take one. Those pass this layout's id to the ViewDataBinding helpers, which
 * create the concrete subclass. Its constructor supplies the found views to this constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_invite_withdraw_record that code uses. The concrete class does the wiring.
 */
public abstract class ActivityInviteWithdrawRecordBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Parameter order must match the concrete class, which passes slots 1, 2 and 3 in exactly this
   * order. Swapping two here would assign the wrong view or throw on the cast.
   */
  protected ActivityInviteWithdrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleView = recycleView;
  }

  @NonNull
  public static ActivityInviteWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteWithdrawRecordBinding bind(@NonNull View view) {
    // Works only on a view inflated from this layout; the result is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteWithdrawRecordBinding>inflateInternal(inflater, R.layout.activity_invite_withdraw_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not in any hierarchy
    // until the caller adds it.
    return ViewDataBinding.<ActivityInviteWithdrawRecordBinding>inflateInternal(inflater, R.layout.activity_invite_withdraw_record, null, false, component);
  }

  @Deprecated
  public static ActivityInviteWithdrawRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteWithdrawRecordBinding)bind(component, view, R.layout.activity_invite_withdraw_record);
  }
}
