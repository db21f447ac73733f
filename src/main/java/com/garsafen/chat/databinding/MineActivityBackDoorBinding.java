/*
 * Holds the views of mine_activity_back_door that code reads: a TitleBar, a RelativeLayout row and
 * seven TextViews, all as final fields. The layout declares no variables, so there is no setter or
 * getter, and callers fill the text views themselves after inflating or binding. The short inflate
 * and bind overloads add DataBindingUtil's default component and defer to the component-taking
 * forms, which pass the layout id to ViewDataBinding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of mine_activity_back_door that code uses. The concrete class does the wiring.
 */
public abstract class MineActivityBackDoorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlUserId;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAndroidId;

  @NonNull
  public final TextView tvChannelCodeValue;

  @NonNull
  public final TextView tvPackValue;

  @NonNull
  public final TextView tvSurroundingsValue;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvVersionCodeValue;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Takes the views in the order the concrete class resolves them; swapping two arguments of the
   * same type, such as two of the seven TextViews, still compiles but wires the wrong view to a
   * field.
   */
  protected MineActivityBackDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlUserId, TitleBar titleBar, TextView tvAndroidId, TextView tvChannelCodeValue,
      TextView tvPackValue, TextView tvSurroundingsValue, TextView tvUserIdValue,
      TextView tvVersionCodeValue, TextView tvVersionValue) {
    // The base constructor runs first so the root and field count are set before these final
    // fields are assigned; each field is assigned once and never changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlUserId = rlUserId;
    this.titleBar = titleBar;
    this.tvAndroidId = tvAndroidId;
    this.tvChannelCodeValue = tvChannelCodeValue;
    this.tvPackValue = tvPackValue;
    this.tvSurroundingsValue = tvSurroundingsValue;
    this.tvUserIdValue = tvUserIdValue;
    this.tvVersionCodeValue = tvVersionCodeValue;
    this.tvVersionValue = tvVersionValue;
  }

  @NonNull
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static MineActivityBackDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityBackDoorBinding>inflateInternal(inflater, R.layout.mine_activity_back_door, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached; the caller must add it to a
    // window or parent itself.
    return ViewDataBinding.<MineActivityBackDoorBinding>inflateInternal(inflater, R.layout.mine_activity_back_door, null, false, component);
  }

  @Deprecated
  public static MineActivityBackDoorBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivityBackDoorBinding)bind(component, view, R.layout.mine_activity_back_door);
  }
}
