/*
 * Declares typed handles for include_send_msg_edit, the hintText variable and the static
 * factories. The handles are the message EditText, the LinearLayout around it and a RecyclerView.
 * The public inflate and bind overloads pass DataBindingUtil's default component to the deprecated
 * overloads, which give the layout id to ViewDataBinding so that the library builds the concrete
 * subclass. That subclass implements setHintText and writes the stored value into the EditText's
 * hint on its next binding pass.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Views of include_send_msg_edit that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class IncludeSendMsgEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etMsg;

  @NonNull
  public final LinearLayout llSendLayout;

  @NonNull
  public final RecyclerView subjoinRecycleView;

  /**
   * Read by getHintText and by the binding pass. It holds the last value given to setHintText.
   */
  @Bindable
  protected String mHintText;

  protected IncludeSendMsgEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etMsg, LinearLayout llSendLayout, RecyclerView subjoinRecycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMsg = etMsg;
    this.llSendLayout = llSendLayout;
    this.subjoinRecycleView = subjoinRecycleView;
  }

  /**
   * Set the hint through this method, not the field: only the setter marks the binding dirty and
   * schedules a pass, so a direct field write is not applied to the view.
   */
  public abstract void setHintText(@Nullable String hintText);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeSendMsgEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lets root supply layout params for the new
    // view.
    return ViewDataBinding.<IncludeSendMsgEditBinding>inflateInternal(inflater, R.layout.include_send_msg_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeSendMsgEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeSendMsgEditBinding>inflateInternal(inflater, R.layout.include_send_msg_edit, null, false, component);
  }

  @Deprecated
  public static IncludeSendMsgEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeSendMsgEditBinding)bind(component, view, R.layout.include_send_msg_edit);
  }
}
