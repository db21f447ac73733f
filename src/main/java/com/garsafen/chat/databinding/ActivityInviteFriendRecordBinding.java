/*
 * Declares the invite-record screen's views that code reaches by id: title bar, a header row, a
 * swipe-to-refresh container and the list inside it. It also offers the static inflate and bind
 * entry points. The fields are final and set once, in the constructor, from the slots the concrete
 * class resolves. The short inflate and bind forms supply the default binding component and hand
 * off to the deprecated forms, which inflate or bind R.layout.activity_invite_friend_record. There
 * is no variable, so everything shown is filled by screen code through these fields.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_invite_friend_record that code uses. The concrete class does the wiring.
 */
public abstract class ActivityInviteFriendRecordBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The refresh container; the list below is the view it wraps for pull-to-refresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The list view, with its name kept as it stands.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Views arrive in slot order 1 to 4; reordering the parameters would mismatch the casts in the
   * concrete class.
   */
  protected ActivityInviteFriendRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, LinearLayout llTitle, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.llTitle = llTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleView = recycleView;
  }

  @NonNull
  public static ActivityInviteFriendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteFriendRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass for this layout, typed as this abstract class.
    return ViewDataBinding.<ActivityInviteFriendRecordBinding>inflateInternal(inflater, R.layout.activity_invite_friend_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteFriendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityInviteFriendRecordBinding>inflateInternal(inflater, R.layout.activity_invite_friend_record, null, false, component);
  }

  @Deprecated
  public static ActivityInviteFriendRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated instead of creating a new one.
    return (ActivityInviteFriendRecordBinding)bind(component, view, R.layout.activity_invite_friend_record);
  }
}
