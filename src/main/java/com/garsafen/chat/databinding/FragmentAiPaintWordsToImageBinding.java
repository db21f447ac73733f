/*
 * Gives typed access to eight views of fragment_ai_paint_words_to_image, plus static ways to
 * inflate or bind it. The plain inflate and bind overloads add DataBindingUtil's default component
 * and forward to the deprecated overloads. Those pass R.layout.fragment_ai_paint_words_to_image to
 * ViewDataBinding, which builds the concrete binding. The constructor only stores views the
 * subclass has already found and cast, so each final field is assigned exactly once.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.StyleOptionHorizontalSDModelScrollView;

/**
 * Views of fragment_ai_paint_words_to_image that code uses. The concrete class does the wiring.
 */
public abstract class FragmentAiPaintWordsToImageBinding extends ViewDataBinding {
  @NonNull
  public final EditText etStyleDescription;

  @NonNull
  public final TextView tvRandomInput;

  @NonNull
  public final LinearLayout llTipWord;

  /**
   * The same custom scroll view type as in fragment_ai_paint_sd_model_style, placed directly in
   * this layout.
   */
  @NonNull
  public final StyleOptionHorizontalSDModelScrollView svStyleOption;

  @NonNull
  public final LinearLayout llPicSizeOptions;

  /**
   * Typed as a LinearLayout, not a Button, even though the name says button.
   */
  @NonNull
  public final LinearLayout aiCreateBtn;

  @NonNull
  public final TextView tvCreateBtn;

  @NonNull
  public final TextView tvSpend;

  /**
   * Parameter order must line up with the order of the casts in the subclass's slot array.
   */
  protected FragmentAiPaintWordsToImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etStyleDescription, TextView tvRandomInput, LinearLayout llTipWord, StyleOptionHorizontalSDModelScrollView svStyleOption, LinearLayout llPicSizeOptions, LinearLayout aiCreateBtn, TextView tvCreateBtn, TextView tvSpend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etStyleDescription = etStyleDescription;
    this.tvRandomInput = tvRandomInput;
    this.llTipWord = llTipWord;
    this.svStyleOption = svStyleOption;
    this.llPicSizeOptions = llPicSizeOptions;
    this.aiCreateBtn = aiCreateBtn;
    this.tvCreateBtn = tvCreateBtn;
    this.tvSpend = tvSpend;
  }

  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means root lends layout parameters only and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_ai_paint_words_to_image instead of inflating a new
   * one.
   */
  public static FragmentAiPaintWordsToImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWordsToImageBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_words_to_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAiPaintWordsToImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAiPaintWordsToImageBinding>inflateInternal(inflater, R.layout.fragment_ai_paint_words_to_image, null, false, component);
  }

  @Deprecated
  public static FragmentAiPaintWordsToImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the superclass bind.
    return (FragmentAiPaintWordsToImageBinding)bind(component, view, R.layout.fragment_ai_paint_words_to_image);
  }
}
