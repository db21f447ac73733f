/*
 * Wraps an inflated history_item_novel_layout layout as a binding that holds nothing but its root
 * view. The inflate and bind overloads without a component add DataBindingUtil's default one and
 * call the deprecated overloads. Those pass R.layout.history_item_novel_layout to ViewDataBinding,
 * which makes the concrete subclass. The subclass calls this constructor with no view arguments.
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
 * Binding of history_item_novel_layout. No code reads a view of it or sets a variable yet, so it
 * holds only the root.
 */
public abstract class HistoryItemNovelLayoutBinding extends ViewDataBinding {
  /**
   * The concrete class passes 0 for _localFieldCount, so the base tracks no observed fields.
   */
  protected HistoryItemNovelLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If no default component was set, null is passed on as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HistoryItemNovelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the view unattached, with root only supplying layout parameters,
    // as LayoutInflater does.
    return ViewDataBinding.<HistoryItemNovelLayoutBinding>inflateInternal(inflater, R.layout.history_item_novel_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HistoryItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the view is returned on its own without parent layout
    // parameters.
    return ViewDataBinding.<HistoryItemNovelLayoutBinding>inflateInternal(inflater, R.layout.history_item_novel_layout, null, false, component);
  }

  @Deprecated
  public static HistoryItemNovelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.history_item_novel_layout, so the cast only works for views
    // inflated from that layout.
    return (HistoryItemNovelLayoutBinding)bind(component, view, R.layout.history_item_novel_layout);
  }
}
