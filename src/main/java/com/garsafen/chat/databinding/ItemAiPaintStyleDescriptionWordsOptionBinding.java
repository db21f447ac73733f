/*
 * Gives item_ai_paint_style_description_words_option a binding type with no view fields and no
 * variables, so a caller reaches the layout only through getRoot. The public inflate and bind
 * overloads add DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those pass the layout id to ViewDataBinding, and the library builds the concrete subclass from
 * it.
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
 * Binding of item_ai_paint_style_description_words_option. No code reads a view of it or sets a
 * variable yet, so it holds only the root.
 */
public abstract class ItemAiPaintStyleDescriptionWordsOptionBinding extends ViewDataBinding {
  protected ItemAiPaintStyleDescriptionWordsOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is of the observable fields the subclass listens to. The concrete class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAiPaintStyleDescriptionWordsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiPaintStyleDescriptionWordsOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAiPaintStyleDescriptionWordsOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiPaintStyleDescriptionWordsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAiPaintStyleDescriptionWordsOptionBinding>inflateInternal(inflater, R.layout.item_ai_paint_style_description_words_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiPaintStyleDescriptionWordsOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout_ attributes from XML are dropped, because no parent
    // exists to build layout params from.
    return ViewDataBinding.<ItemAiPaintStyleDescriptionWordsOptionBinding>inflateInternal(inflater, R.layout.item_ai_paint_style_description_words_option, null, false, component);
  }

  @Deprecated
  public static ItemAiPaintStyleDescriptionWordsOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a tree already inflated from this layout instead of inflating again.
    return (ItemAiPaintStyleDescriptionWordsOptionBinding)bind(component, view, R.layout.item_ai_paint_style_description_words_option);
  }
}
