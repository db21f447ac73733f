/*
 * Gives typed entry points to chat_item_chat_content_no_free_times. The inflate overloads create a
 * new view tree from that layout, and bind wraps a view already inflated from it. Overloads
 * without a component fetch DataBindingUtil's default one and forward to the deprecated forms.
 * Those forms pass R.layout.chat_item_chat_content_no_free_times to ViewDataBinding's static
 * helpers, so the object returned is always a concrete subclass.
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
 * Binding of chat_item_chat_content_no_free_times. No code reads a view of it or sets a variable
 * yet, so it holds only the root.
 */
public abstract class ChatItemChatContentNoFreeTimesBinding extends ViewDataBinding {
  /**
   * Subclasses pass the component, the root and their count of observed fields; the Impl passes
   * zero.
   */
  protected ChatItemChatContentNoFreeTimesBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatItemChatContentNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root, attachToRoot true adds the view to it, and false uses root only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatItemChatContentNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatItemChatContentNoFreeTimesBinding bind(@NonNull View view) {
    // The view has to come from chat_item_chat_content_no_free_times for the cast to this type to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatItemChatContentNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here binds this class to its layout; a null component is allowed, since
    // the default one is null unless it was set.
    return ViewDataBinding.<ChatItemChatContentNoFreeTimesBinding>inflateInternal(inflater, R.layout.chat_item_chat_content_no_free_times, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatItemChatContentNoFreeTimesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ChatItemChatContentNoFreeTimesBinding>inflateInternal(inflater, R.layout.chat_item_chat_content_no_free_times, null, false, component);
  }

  @Deprecated
  public static ChatItemChatContentNoFreeTimesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatItemChatContentNoFreeTimesBinding)bind(component, view, R.layout.chat_item_chat_content_no_free_times);
  }
}
