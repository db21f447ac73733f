/*
 * Exposes ten views of dialog_version_update as final fields and holds one bindable property, an
 * AppUpdateBean, for layout expressions to read. Callers get a binding through the static inflate
 * and bind methods, which all end in the deprecated overloads that pass the layout id to the base
 * class. The subclass that the base class builds passes the views through the protected
 * constructor and implements setBean. getBean only reads back what that setter left in mBean.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.bean.AppUpdateBean;

/**
 * Views of dialog_version_update that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class DialogVersionUpdateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flUpdateProgress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBarH;

  @NonNull
  public final ScrollView scrollViewDeal;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvBtnNo;

  @NonNull
  public final TextView tvMainPeople;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpdateContent;

  /**
   * Null until a subclass assigns it; getBean returns it as is.
   */
  @Bindable
  protected AppUpdateBean mBean;

  /**
   * The views arrive in the alphabetical order of the field names, so callers must pass them in
   * exactly that sequence, and each view's type in the layout must match its parameter.
   */
  protected DialogVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flUpdateProgress, ImageView ivClose, ProgressBar progressBarH,
      ScrollView scrollViewDeal, TextView tvBtn, TextView tvBtnNo, TextView tvMainPeople,
      TextView tvNewVersion, TextView tvProgress, TextView tvUpdateContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flUpdateProgress = flUpdateProgress;
    this.ivClose = ivClose;
    this.progressBarH = progressBarH;
    this.scrollViewDeal = scrollViewDeal;
    this.tvBtn = tvBtn;
    this.tvBtnNo = tvBtnNo;
    this.tvMainPeople = tvMainPeople;
    this.tvNewVersion = tvNewVersion;
    this.tvProgress = tvProgress;
    this.tvUpdateContent = tvUpdateContent;
  }

  /**
   * Implementations must accept null, as the annotation allows.
   */
  public abstract void setBean(@Nullable AppUpdateBean bean);

  @Nullable
  public AppUpdateBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view stays
   * detached; with true, it becomes a child of root.
   */
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a tree inflated from dialog_version_update.
   */
  public static DialogVersionUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVersionUpdateBinding>inflateInternal(inflater, R.layout.dialog_version_update, null, false, component);
  }

  @Deprecated
  public static DialogVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVersionUpdateBinding)bind(component, view, R.layout.dialog_version_update);
  }
}
