/*
 * Gives callers typed access to the inflated home_chat_adapter_header layout and its two views,
 * llItem and tvChange. The inflate and bind overloads that take no component add DataBindingUtil's
 * default one and forward to the deprecated overloads. Those pass
 * R.layout.home_chat_adapter_header to ViewDataBinding, which builds the concrete subclass. The
 * subclass supplies both views through the protected constructor in the order llItem, then
 * tvChange.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of home_chat_adapter_header that code uses. The concrete class does the wiring.
 */
public abstract class HomeChatAdapterHeaderBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor from the view with id ll_item.
   */
  @NonNull
  public final LinearLayoutCompat llItem;

  /**
   * Final and set only in the constructor from the view with id tv_change.
   */
  @NonNull
  public final TextView tvChange;

  /**
   * Parameter order is llItem then tvChange, and the concrete class must pass its mapped views in
   * exactly that order.
   */
  protected HomeChatAdapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat llItem, TextView tvChange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvChange = tvChange;
  }

  @NonNull
  public static HomeChatAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null and is passed on as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeChatAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HomeChatAdapterHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeChatAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false returns the view unattached, with root used only for layout parameters,
    // as LayoutInflater does.
    return ViewDataBinding.<HomeChatAdapterHeaderBinding>inflateInternal(inflater, R.layout.home_chat_adapter_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeChatAdapterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the view is detached and has no parent layout parameters.
    return ViewDataBinding.<HomeChatAdapterHeaderBinding>inflateInternal(inflater, R.layout.home_chat_adapter_header, null, false, component);
  }

  @Deprecated
  public static HomeChatAdapterHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.home_chat_adapter_header, so the cast holds only for
    // views inflated from that layout.
    return (HomeChatAdapterHeaderBinding)bind(component, view, R.layout.home_chat_adapter_header);
  }
}
