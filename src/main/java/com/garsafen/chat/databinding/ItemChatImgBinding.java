/*
 * Gives item_chat_img a binding type with no view fields and no variables, reached only through
 * getRoot. The public inflate and bind overloads forward to the deprecated overloads with
 * DataBindingUtil's default component. Those pass the layout id to ViewDataBinding so that the
 * library builds the concrete subclass.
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

/**
 * Binding of item_chat_img. No code reads a view of it or sets a variable yet, so it holds only
 * the root.
 */
public abstract class ItemChatImgBinding extends ViewDataBinding {
  protected ItemChatImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChatImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params; attachToRoot then decides whether the new view is
    // also added to root.
    return ViewDataBinding.<ItemChatImgBinding>inflateInternal(inflater, R.layout.item_chat_img, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemChatImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChatImgBinding>inflateInternal(inflater, R.layout.item_chat_img, null, false, component);
  }

  @Deprecated
  public static ItemChatImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree already inflated from item_chat_img rather than inflating a new one.
    return (ItemChatImgBinding)bind(component, view, R.layout.item_chat_img);
  }
}
