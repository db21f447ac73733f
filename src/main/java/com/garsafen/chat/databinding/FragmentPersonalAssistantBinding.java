/*
 * Exposes five views of fragment_personal_assistant: an EmptyView, a TabLayout, a ViewPager and
 * two TextViews. It also provides the static calls that make a binding for the layout. inflate
 * builds R.layout.fragment_personal_assistant through inflateInternal, and bind wraps an existing
 * view of that layout. The overloads without a component pass DataBindingUtil's default component
 * on to the deprecated forms.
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
import com.garsafen.chat.view.EmptyView;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.widget.TextView;

/**
 * Binding of fragment_personal_assistant. No code reads a view of it or sets a variable yet, so it
 * holds only the root.
 */
public abstract class FragmentPersonalAssistantBinding extends ViewDataBinding {
  /**
   * The app's own EmptyView class, held as found in the layout.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Kept next to tabLayout; this class does not link the two.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Typed as a TextView even though the fl prefix appears.
   */
  @NonNull
  public final TextView flSubscribe;

  @NonNull
  public final TextView tvCustomRole;

  /**
   * The five views arrive in the order of the concrete class's slots 1 to 5, and each is stored
   * once in a final field.
   */
  protected FragmentPersonalAssistantBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EmptyView emptyView,
      TabLayout tabLayout,
      ViewPager viewPager,
      TextView flSubscribe,
      TextView tvCustomRole) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.flSubscribe = flSubscribe;
    this.tvCustomRole = tvCustomRole;
  }

  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view joins root; otherwise root only shapes layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonalAssistantBinding bind(@NonNull View view) {
    // The view must be the root of fragment_personal_assistant.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in this call with the fixed layout id.
    return ViewDataBinding.<FragmentPersonalAssistantBinding>inflateInternal(inflater, R.layout.fragment_personal_assistant, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalAssistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent, nothing attached.
    return ViewDataBinding.<FragmentPersonalAssistantBinding>inflateInternal(inflater, R.layout.fragment_personal_assistant, null, false, component);
  }

  @Deprecated
  public static FragmentPersonalAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result; a view from another layout does not fit.
    return (FragmentPersonalAssistantBinding)bind(component, view, R.layout.fragment_personal_assistant);
  }
}
