/*
 * Gives a typed binding for ad_item_ai_works_square_container with no view fields. The static
 * inflate and bind methods chain to the forms that take a component. Those pass this layout id to
 * ViewDataBinding and cast the result to this class, and a subclass supplies the root through the
 * protected constructor. Callers work only with the root view and the ViewDataBinding API.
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
 * Binding of ad_item_ai_works_square_container. No code reads a view of it or sets a variable yet,
 * so it holds only the root.
 */
public abstract class AdItemAiWorksSquareContainerBinding extends ViewDataBinding {
  /**
   * Holds no views; _localFieldCount is the number of observables the base class tracks.
   */
  protected AdItemAiWorksSquareContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdItemAiWorksSquareContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdItemAiWorksSquareContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdItemAiWorksSquareContainerBinding bind(@NonNull View view) {
    // Binds to a view already inflated from ad_item_ai_works_square_container.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdItemAiWorksSquareContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding. With attachToRoot true, the
    // root is added to root straight away.
    return ViewDataBinding.<AdItemAiWorksSquareContainerBinding>inflateInternal(inflater, R.layout.ad_item_ai_works_square_container, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdItemAiWorksSquareContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot false.
    return ViewDataBinding.<AdItemAiWorksSquareContainerBinding>inflateInternal(inflater, R.layout.ad_item_ai_works_square_container, null, false, component);
  }

  @Deprecated
  public static AdItemAiWorksSquareContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id fixes which binding class comes back, and the cast relies on that.
    return (AdItemAiWorksSquareContainerBinding)bind(component, view, R.layout.ad_item_ai_works_square_container);
  }
}
