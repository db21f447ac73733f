/*
 * Declares the views of activity_collect that callers reach, including the binding of an included
 * layout. It also declares factory methods that create a binding from a layout inflater or from an
 * already inflated view. The short inflate and bind overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take a component. Those
 * overloads hand R.layout.activity_collect to the ViewDataBinding helpers, which build the
 * concrete class.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_collect that code uses. The concrete class does the wiring.
 */
public abstract class ActivityCollectBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the binding of the included item_del_chat_record layout, not a plain view, and the
   * concrete class drives its rebinds.
   */
  @NonNull
  public final ItemDelChatRecordBinding inDelLayout;

  /**
   * Parameters come in the order the concrete class passes its slots, which differs from the order
   * of the fields.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemDelChatRecordBinding inDelLayout,
      TitleBar titleBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.inDelLayout = inDelLayout;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_collect layout.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
