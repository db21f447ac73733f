/*
 * Declares the typed binding for item_del_chat_record: three public views fixed at construction,
 * and static factories that inflate the layout or bind an existing tree. The short factories pass
 * DataBindingUtil's default component to the deprecated long ones, which call ViewDataBinding and
 * get back the concrete subclass. The view fields are final and set once in the constructor, so
 * they stay tied to the tree they were found in.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of item_del_chat_record that code uses. The concrete class does the wiring.
 */
public abstract class ItemDelChatRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDelLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDel;

  protected ItemDelChatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDelLayout, TextView tvCancel, TextView tvDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDelLayout = clDelLayout;
    this.tvCancel = tvCancel;
    this.tvDel = tvDel;
  }

  @NonNull
  public static ItemDelChatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is given and attachToRoot is false, the new tree takes its layout params from root
    // but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDelChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_del_chat_record tree, because the layout id passed on is
   * fixed to that resource.
   */
  public static ItemDelChatRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDelChatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDelChatRecordBinding>inflateInternal(inflater, R.layout.item_del_chat_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDelChatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDelChatRecordBinding>inflateInternal(inflater, R.layout.item_del_chat_record, null, false, component);
  }

  @Deprecated
  public static ItemDelChatRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDelChatRecordBinding)bind(component, view, R.layout.item_del_chat_record);
  }
}
