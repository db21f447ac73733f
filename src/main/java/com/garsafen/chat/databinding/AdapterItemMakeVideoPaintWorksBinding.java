/*
 * Exposes the ivImage and ivSelect ImageViews of adapter_item_make_video_paint_works and gives
 * ways to inflate the layout or wrap a view already inflated from it. The short factories add
 * DataBindingUtil's default component and call the deprecated ones, which end at ViewDataBinding
 * with this layout's id.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of adapter_item_make_video_paint_works that code uses. The concrete class does the wiring.
 */
public abstract class AdapterItemMakeVideoPaintWorksBinding extends ViewDataBinding {
  /**
   * Set from bindings[1], the view with id iv_image.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * Set from bindings[2], the view with id iv_select.
   */
  @NonNull
  public final ImageView ivSelect;

  /**
   * Both views are stored once here, in the order image then select in which the concrete
   * constructor passes them.
   */
  protected AdapterItemMakeVideoPaintWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, ImageView ivSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static AdapterItemMakeVideoPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemMakeVideoPaintWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterItemMakeVideoPaintWorksBinding bind(@NonNull View view) {
    // view should be a root inflated from adapter_item_make_video_paint_works.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemMakeVideoPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemMakeVideoPaintWorksBinding>inflateInternal(inflater, R.layout.adapter_item_make_video_paint_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterItemMakeVideoPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemMakeVideoPaintWorksBinding>inflateInternal(inflater, R.layout.adapter_item_make_video_paint_works, null, false, component);
  }

  @Deprecated
  public static AdapterItemMakeVideoPaintWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterItemMakeVideoPaintWorksBinding)bind(component, view, R.layout.adapter_item_make_video_paint_works);
  }
}
