/*
 * Declares the six views of activity_create_role_new that callers reach, among them a TitleBar, an
 * EditText etName and the TextViews nameNumbTv, tvVoice and createRoleBtn. It also declares
 * factories that inflate the layout or bind an already inflated view. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which give
 * R.layout.activity_create_role_new to the ViewDataBinding helpers that build the concrete
 * binding. The constructor only stores the views it is handed.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding of activity_create_role_new. No code reads a view of it or sets a variable yet, so it
 * holds only the root.
 */
public abstract class ActivityCreateRoleNewBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView nameNumbTv;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView createRoleBtn;

  /**
   * Assigns each view to its field in the order given. Every field is final, so the set of views
   * is fixed once the binding exists.
   */
  protected ActivityCreateRoleNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TitleBar titleBar,
      ImageView ivHeader,
      EditText etName,
      TextView nameNumbTv,
      TextView tvVoice,
      TextView createRoleBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.ivHeader = ivHeader;
    this.etName = etName;
    this.nameNumbTv = nameNumbTv;
    this.tvVoice = tvVoice;
    this.createRoleBtn = createRoleBtn;
  }

  @NonNull
  public static ActivityCreateRoleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateRoleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root view wherever it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateRoleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRoleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root during inflation.
    return ViewDataBinding.<ActivityCreateRoleNewBinding>inflateInternal(inflater, R.layout.activity_create_role_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateRoleNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateRoleNewBinding>inflateInternal(inflater, R.layout.activity_create_role_new, null, false, component);
  }

  @Deprecated
  public static ActivityCreateRoleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view of this layout and casts it, so view should be the root of
    // activity_create_role_new.
    return (ActivityCreateRoleNewBinding)bind(component, view, R.layout.activity_create_role_new);
  }
}
