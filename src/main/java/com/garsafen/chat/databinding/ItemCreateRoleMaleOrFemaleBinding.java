/*
 * Declares typed handles for item_create_role_male_or_female, which are two TextViews, with no
 * variables, plus the static factories that create the binding. The public inflate and bind
 * overloads pass DataBindingUtil's default component to the deprecated overloads. Those give the
 * layout id to ViewDataBinding, and the library builds the concrete subclass, which passes the two
 * views to the protected constructor.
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
import android.widget.TextView;

/**
 * Binding of item_create_role_male_or_female. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class ItemCreateRoleMaleOrFemaleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMale;

  @NonNull
  public final TextView tvFemale;

  protected ItemCreateRoleMaleOrFemaleBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvMale,
      TextView tvFemale) {
    // The view fields are assigned only after the super constructor returns, so they are still
    // null while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMale = tvMale;
    this.tvFemale = tvFemale;
  }

  @NonNull
  public static ItemCreateRoleMaleOrFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreateRoleMaleOrFemaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCreateRoleMaleOrFemaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateRoleMaleOrFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreateRoleMaleOrFemaleBinding>inflateInternal(inflater, R.layout.item_create_role_male_or_female, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemCreateRoleMaleOrFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes have no parent to apply to. Set layout
    // params before adding the view to a container.
    return ViewDataBinding.<ItemCreateRoleMaleOrFemaleBinding>inflateInternal(inflater, R.layout.item_create_role_male_or_female, null, false, component);
  }

  @Deprecated
  public static ItemCreateRoleMaleOrFemaleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree of this layout instead of inflating a new one.
    return (ItemCreateRoleMaleOrFemaleBinding)bind(component, view, R.layout.item_create_role_male_or_female);
  }
}
