/*
 * Exposes typed references to the views of the dialog_make_video_paint layout and holds its one
 * bindable string, tips. Callers get an instance from the static inflate or bind methods. All of
 * them pass R.layout.dialog_make_video_paint to the ViewDataBinding helpers, and the concrete
 * subclass then hands the located views to the protected constructor. Changing tips goes through
 * the abstract setter: the subclass stores the value, marks it dirty and schedules the view
 * update, while getTips only reads the stored field.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of dialog_make_video_paint that code uses, and its variables. The concrete class does the
 * wiring.
 */
public abstract class DialogMakeVideoPaintBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivAddProductNum;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinusProductNum;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView rvBgm;

  @NonNull
  public final CheckBox subtitlesSwitch;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final VideoView videoView;

  /**
   * Holds the last value passed to setTips, which may be null. The subclass reads it when the
   * views are rebound, not at the moment it is set.
   */
  @Bindable
  protected String mTips;

  /**
   * Only a subclass calls this, once it has located the views. Each argument goes unchanged into
   * its final field, so the argument order here must match the order the subclass passes them in.
   */
  protected DialogMakeVideoPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBtn, ImageView ivAddProductNum, ImageView ivClose, ImageView ivMinusProductNum,
      RecyclerView recycleView, RecyclerView rvBgm, CheckBox subtitlesSwitch,
      SmartRefreshLayout swipeRefreshLayout, TextView tvProductNum, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBtn = flBtn;
    this.ivAddProductNum = ivAddProductNum;
    this.ivClose = ivClose;
    this.ivMinusProductNum = ivMinusProductNum;
    this.recycleView = recycleView;
    this.rvBgm = rvBgm;
    this.subtitlesSwitch = subtitlesSwitch;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvProductNum = tvProductNum;
    this.videoView = videoView;
  }

  /**
   * The subclass stores the value and requests a rebind. Assigning mTips directly would leave the
   * view showing the old text.
   */
  public abstract void setTips(@Nullable String tips);

  @Nullable
  public String getTips() {
    return mTips;
  }

  /**
   * Uses the default binding component; root and attachToRoot work as they do for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static DialogMakeVideoPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static DialogMakeVideoPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was already inflated from dialog_make_video_paint instead of inflating a new
   * one.
   */
  public static DialogMakeVideoPaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogMakeVideoPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogMakeVideoPaintBinding>inflateInternal(inflater, R.layout.dialog_make_video_paint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogMakeVideoPaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogMakeVideoPaintBinding>inflateInternal(inflater, R.layout.dialog_make_video_paint, null, false, component);
  }

  @Deprecated
  public static DialogMakeVideoPaintBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogMakeVideoPaintBinding)bind(component, view, R.layout.dialog_make_video_paint);
  }
}
