/*
 * Gives typed access to activity_chat_main: a title bar, a RecyclerView and the bindings of three
 * included layouts, plus one variable, vm, of type HomeViewModel. The concrete subclass finds the
 * views, builds the included bindings and implements setVm. getVm returns whatever was last
 * stored. The static inflate and bind overloads fill in the default component and reach the
 * deprecated ones, which name the layout id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;
import com.garsafen.chat.viewmodel.HomeViewModel;

/**
 * Views of activity_chat_main that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ActivityChatMainBinding extends ViewDataBinding {
  /**
   * The subclass builds this with IncludeBubbleResetCatBinding.bind on the view it finds, instead
   * of receiving a ready child binding.
   */
  @NonNull
  public final IncludeBubbleResetCatBinding inBubble;

  @NonNull
  public final ItemDelChatRecordBinding inDelLayout;

  @NonNull
  public final IncludeSendMsgEditBinding inSendEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Null until setVm is called; setVariable routes BR.vm here.
   */
  @Bindable
  protected HomeViewModel mVm;

  /**
   * inBubble, inDelLayout and inSendEdit are bindings of included layouts, not views.
   */
  protected ActivityChatMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBubbleResetCatBinding inBubble, ItemDelChatRecordBinding inDelLayout,
      IncludeSendMsgEditBinding inSendEdit, RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inBubble = inBubble;
    this.inDelLayout = inDelLayout;
    this.inSendEdit = inSendEdit;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implements this, and the class shown only stores the value.
   */
  public abstract void setVm(@Nullable HomeViewModel vm);

  @Nullable
  public HomeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChatMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMainBinding>inflateInternal(inflater, R.layout.activity_chat_main, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatMainBinding>inflateInternal(inflater, R.layout.activity_chat_main, null, false, component);
  }

  @Deprecated
  public static ActivityChatMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatMainBinding)bind(component, view, R.layout.activity_chat_main);
  }
}
