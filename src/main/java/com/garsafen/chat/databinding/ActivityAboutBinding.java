/*
 * Data binding base for the about screen's layout. The static inflate and bind methods hand
 * R.layout.activity_about to ViewDataBinding, which returns the concrete binding. The two final
 * fields give code the title bar and the version text view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so every path ends in the deprecated component-taking
 * methods.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_about that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvVersionName;

  /**
   * _localFieldCount is the number of observables the binding tracks; the concrete class passes 0,
   * as the layout has no variables.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar,
      TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this is not marked NonNull; it binds a view already inflated from
   * activity_about.
   */
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached, with no parent
    // layout params applied.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; nothing here checks that the view came from activity_about.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
