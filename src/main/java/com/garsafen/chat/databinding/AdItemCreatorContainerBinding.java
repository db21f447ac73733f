/*
 * Exposes the ad container FrameLayout and the bound placeholder include of
 * ad_item_creator_container, and gives static entry points that inflate or bind that layout. The
 * short inflate and bind overloads fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads. Those name R.layout.ad_item_creator_container and hand off to the
 * ViewDataBinding runtime, which builds the concrete subclass. That subclass's constructor fills
 * both fields once.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of ad_item_creator_container that code uses. The concrete class does the wiring.
 */
public abstract class AdItemCreatorContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * The subclass builds this with AdItemCreatorLayoutPlaceHolderBinding.bind on the include's root
   * view, and passes null if slot 1 of its bindings array is empty.
   */
  @NonNull
  public final AdItemCreatorLayoutPlaceHolderBinding inPlaceHolder;

  protected AdItemCreatorContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAdContainer,
      AdItemCreatorLayoutPlaceHolderBinding inPlaceHolder) {
    // _localFieldCount tells the runtime how many observable fields to track; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.inPlaceHolder = inPlaceHolder;
  }

  @NonNull
  public static AdItemCreatorContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdItemCreatorContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdItemCreatorContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdItemCreatorContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return ViewDataBinding.<AdItemCreatorContainerBinding>inflateInternal(inflater, R.layout.ad_item_creator_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdItemCreatorContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdItemCreatorContainerBinding>inflateInternal(inflater, R.layout.ad_item_creator_container, null, false, component);
  }

  @Deprecated
  public static AdItemCreatorContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an ad_item_creator_container layout.
    return (AdItemCreatorContainerBinding)bind(component, view, R.layout.ad_item_creator_container);
  }
}
