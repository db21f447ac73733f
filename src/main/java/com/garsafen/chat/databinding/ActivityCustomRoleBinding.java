/*
 * Declares the views of activity_custom_role that callers use and the static ways to obtain a
 * binding for it. The public inflate and bind overloads fill in DataBindingUtil's default
 * component and defer to the deprecated forms. Those forms pass the layout id to ViewDataBinding
 * to build the concrete class. Each view field is final and assigned once in the constructor.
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

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import android.widget.TextView;

/**
 * Views of activity_custom_role that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCustomRoleBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView createRoleBtn;

  @NonNull
  public final RecyclerView assistantRv;

  @NonNull
  public final LinearLayout roleView;

  /**
   * Parameter order differs from field order: the concrete class passes assistantRv, roleView,
   * titleBar, then createRoleBtn, so any change here must be mirrored in its casts. It passes 0
   * for _localFieldCount.
   */
  protected ActivityCustomRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assistantRv, LinearLayout roleView,
      TitleBar titleBar,
      TextView createRoleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.createRoleBtn = createRoleBtn;
    this.assistantRv = assistantRv;
    this.roleView = roleView;
  }

  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the inflated tree stays detached and root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCustomRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomRoleBinding>inflateInternal(inflater, R.layout.activity_custom_role, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomRoleBinding>inflateInternal(inflater, R.layout.activity_custom_role, null, false, component);
  }

  @Deprecated
  public static ActivityCustomRoleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_custom_role tree.
    return (ActivityCustomRoleBinding)bind(component, view, R.layout.activity_custom_role);
  }
}
