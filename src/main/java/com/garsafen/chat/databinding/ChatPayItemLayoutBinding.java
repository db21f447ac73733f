/*
 * Declares the typed view references and bindable variables for chat_pay_item_layout, plus its
 * inflate and bind entry points. The constructor receives every view the subclass located and
 * keeps each in a public final field, so callers use them directly after inflating. Each variable
 * pairs an abstract setter with a getter that returns its protected field, that is, whatever the
 * subclass last stored. Overloads without a component use DataBindingUtil's default one and
 * forward to the deprecated forms that pass R.layout.chat_pay_item_layout.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.PriceTagsBean;
import com.garsafen.chat.view.ObliqueStrikeTextView;

/**
 * Views of chat_pay_item_layout that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class ChatPayItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final ObliqueStrikeTextView tvOriginalPrice;

  @NonNull
  public final ObliqueStrikeTextView tvOriginalPrice2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit2;

  /**
   * vpStyle1 and vpStyle2 are ConstraintLayout Groups, so a visibility set on either applies to
   * every view it references.
   */
  @NonNull
  public final Group vpStyle1;

  @NonNull
  public final Group vpStyle2;

  /**
   * Every variable is a boxed or reference type, so each getter returns null until its setter has
   * stored a value.
   */
  @Bindable
  protected Boolean mIsShowMark;

  @Bindable
  protected Integer mIndex;

  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected String mTime;

  @Bindable
  protected Long mCountDown;

  @Bindable
  protected PriceTagsBean mBean;

  /**
   * Views are matched by position; swapping two TextView arguments still compiles but puts the
   * wrong view in a field.
   */
  protected ChatPayItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutView, TextView tvDesc, TextView tvDesc2,
      ObliqueStrikeTextView tvOriginalPrice, ObliqueStrikeTextView tvOriginalPrice2,
      TextView tvPrice, TextView tvPrice2, TextView tvPriceUnit, TextView tvTitle, TextView tvUnit2,
      Group vpStyle1, Group vpStyle2) {
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each view reference is fixed here for the life of the binding.
    this.layoutView = layoutView;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPrice2 = tvOriginalPrice2;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTitle = tvTitle;
    this.tvUnit2 = tvUnit2;
    this.vpStyle1 = vpStyle1;
    this.vpStyle2 = vpStyle2;
  }

  public abstract void setIsShowMark(@Nullable Boolean isShowMark);

  @Nullable
  public Boolean getIsShowMark() {
    // A null result unboxed into boolean throws NullPointerException, so check for null before
    // using it as a condition.
    return mIsShowMark;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    // May be null, and Integer values compared with == test identity, so use equals or unbox after
    // a null check.
    return mIndex;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    // Null until set, so a plain boolean test on it can throw NullPointerException.
    return mIsSelected;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    // Returns null when no time has been set.
    return mTime;
  }

  public abstract void setCountDown(@Nullable Long countDown);

  @Nullable
  public Long getCountDown() {
    // Null until set, and == between two Long objects compares identity, not value.
    return mCountDown;
  }

  public abstract void setBean(@Nullable PriceTagsBean bean);

  @Nullable
  public PriceTagsBean getBean() {
    // Returns the stored reference itself, so changes made through it affect the same object.
    return mBean;
  }

  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set; the four-argument form accepts that.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no layout params until added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ChatPayItemLayoutBinding bind(@NonNull View view) {
    // view must have been inflated from chat_pay_item_layout, since the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to a non-null root; false takes only layout params from it.
    return ViewDataBinding.<ChatPayItemLayoutBinding>inflateInternal(inflater, R.layout.chat_pay_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Matches the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ChatPayItemLayoutBinding>inflateInternal(inflater, R.layout.chat_pay_item_layout, null, false, component);
  }

  @Deprecated
  public static ChatPayItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view's layout is chat_pay_item_layout.
    return (ChatPayItemLayoutBinding)bind(component, view, R.layout.chat_pay_item_layout);
  }
}
