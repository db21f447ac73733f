/*
 * Gives typed access to activity_chat: a title bar, a reset ImageView, a RecyclerView and the
 * bindings of two included layouts, plus one string variable, placeholder. The concrete subclass
 * supplies the views and implements setPlaceholder, which stores into mPlaceholder. getPlaceholder
 * only reads that field. The static inflate and bind overloads add the default component and reach
 * the deprecated ones, which name the layout id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_chat that code uses, and its variables. The concrete class does the wiring.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {
  /**
   * The binding of an included layout rather than a view; the views inside it are reached through
   * its own fields.
   */
  @NonNull
  public final ItemDelChatRecordBinding inDelLayout;

  @NonNull
  public final IncludeSendMsgEditBinding inSendEdit;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected String mPlaceholder;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemDelChatRecordBinding inDelLayout, IncludeSendMsgEditBinding inSendEdit, ImageView ivReset,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inDelLayout = inDelLayout;
    this.inSendEdit = inSendEdit;
    this.ivReset = ivReset;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implements this, and in the class shown it also sets a dirty flag so the new text
   * reaches the included edit layout.
   */
  public abstract void setPlaceholder(@Nullable String placeholder);

  @Nullable
  public String getPlaceholder() {
    // Returns the stored value even when a rebind has not yet written it to the views.
    return mPlaceholder;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
