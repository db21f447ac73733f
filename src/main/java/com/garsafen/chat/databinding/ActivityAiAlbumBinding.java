/*
 * Exposes the activity_ai_album layout's title bar, ViewPager2 and two included tab layouts. Each
 * tab is wrapped in its own TabItemAiAlbumBinding, so code reaches a tab's inner views through
 * that nested binding rather than through this one. The static inflate and bind overloads all end
 * in library calls keyed on R.layout.activity_ai_album; the short ones only add the default
 * binding component. The fields are set once in the protected constructor.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_album that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiAlbumBinding extends ViewDataBinding {
  /**
   * Both tabs use the same nested binding type, so which tab a caller touches depends only on
   * whether it reads includeTab1 or includeTab2.
   */
  @NonNull
  public final TabItemAiAlbumBinding includeTab1;

  @NonNull
  public final TabItemAiAlbumBinding includeTab2;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the nested tab bindings already built by the subclass and simply keeps them; this class
   * never creates them itself.
   */
  protected ActivityAiAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabItemAiAlbumBinding includeTab1, TabItemAiAlbumBinding includeTab2, TitleBar titleBar,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTab1 = includeTab1;
    this.includeTab2 = includeTab2;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only measured against
    // it for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the overload that casts the library's result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete binding for R.layout.activity_ai_album and returns it typed as this
    // class.
    return ViewDataBinding.<ActivityAiAlbumBinding>inflateInternal(inflater, R.layout.activity_ai_album, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumBinding>inflateInternal(inflater, R.layout.activity_ai_album, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_ai_album; the cast assumes the library returned
    // a binding for that layout.
    return (ActivityAiAlbumBinding)bind(component, view, R.layout.activity_ai_album);
  }
}
