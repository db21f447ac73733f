/*
 * Gives creator_detail_item_edit a typed binding with one public view, the EditText editTextTv, so
 * callers reach it without a view lookup. Overloads without a component fetch DataBindingUtil's
 * default component and forward to deprecated overloads that pass this layout id to
 * ViewDataBinding. The library then returns the concrete subclass that fills the field.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of creator_detail_item_edit that code uses. The concrete class does the wiring.
 */
public abstract class CreatorDetailItemEditBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the layout gives the id edit_text_tv. Because
   * it is final, it refers to that same widget for the binding's whole life.
   */
  @NonNull
  public final EditText editTextTv;

  protected CreatorDetailItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTv = editTextTv;
  }

  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a null root no parent layout params apply. With attachToRoot true the new view is added
    // to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CreatorDetailItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_edit, null, false, component);
  }

  @Deprecated
  public static CreatorDetailItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout, since the library picks the binding
    // class by this layout id.
    return (CreatorDetailItemEditBinding)bind(component, view, R.layout.creator_detail_item_edit);
  }
}
