/*
 * Declares the six views of activity_ai_paint_foue_in_one that callers use and the layout's three
 * bindable variables: createBtnText, spendText and vm. Getters here return the stored values. The
 * setters are abstract, so the concrete class decides whether a change marks views dirty and
 * schedules a rebind. The static inflate and bind forms pass the default component to the
 * deprecated forms, which work on this layout's id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.ui.aipaint.AiPaintViewModel;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_paint_foue_in_one that code uses, and its variables. The concrete class
 * does the wiring.
 */
public abstract class ActivityAiPaintFoueInOneBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aiCreateBtn;

  @NonNull
  public final ImageView ivFourInOne;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llFourInOneSelect;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvWorksHint;

  @Bindable
  protected String mCreateBtnText;

  @Bindable
  protected String mSpendText;

  /**
   * Kept here for getVm. The concrete setter stores it but does not mark anything dirty.
   */
  @Bindable
  protected AiPaintViewModel mVm;

  /**
   * The views arrive in this parameter order, which differs from their slot numbers in the
   * concrete class.
   */
  protected ActivityAiPaintFoueInOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout aiCreateBtn, ImageView ivFourInOne, ImageView ivLoading,
      LinearLayout llFourInOneSelect, TitleBar titleBar, TextView tvWorksHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCreateBtn = aiCreateBtn;
    this.ivFourInOne = ivFourInOne;
    this.ivLoading = ivLoading;
    this.llFourInOneSelect = llFourInOneSelect;
    this.titleBar = titleBar;
    this.tvWorksHint = tvWorksHint;
  }

  /**
   * In the concrete class this sets dirty flag 0x1, notifies listeners and requests a rebind.
   */
  public abstract void setCreateBtnText(@Nullable String createBtnText);

  @Nullable
  public String getCreateBtnText() {
    // Null until a value is set; this returns whatever the last setter call stored.
    return mCreateBtnText;
  }

  /**
   * In the concrete class this sets dirty flag 0x2, notifies listeners and requests a rebind.
   */
  public abstract void setSpendText(@Nullable String spendText);

  @Nullable
  public String getSpendText() {
    return mSpendText;
  }

  /**
   * The concrete class only stores the value here.
   */
  public abstract void setVm(@Nullable AiPaintViewModel vm);

  @Nullable
  public AiPaintViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAiPaintFoueInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiPaintFoueInOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiPaintFoueInOneBinding bind(@NonNull View view) {
    // Uses the default component to bind a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintFoueInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout by id and returns the binding built for it.
    return ViewDataBinding.<ActivityAiPaintFoueInOneBinding>inflateInternal(inflater, R.layout.activity_ai_paint_foue_in_one, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiPaintFoueInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiPaintFoueInOneBinding>inflateInternal(inflater, R.layout.activity_ai_paint_foue_in_one, null, false, component);
  }

  @Deprecated
  public static ActivityAiPaintFoueInOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the binding found for this layout id to be of this type.
    return (ActivityAiPaintFoueInOneBinding)bind(component, view, R.layout.activity_ai_paint_foue_in_one);
  }
}
