/*
 * Wraps the three views of activity_ai_album_my_works_status that carry ids: a TitleBar, a
 * RecyclerView and a TextView. Static inflate and bind methods produce an instance, every one of
 * them ending in a library call that carries R.layout.activity_ai_album_my_works_status. The
 * component-less overloads use DataBindingUtil's default component. A subclass resolves the views
 * and passes them to the protected constructor, which fixes them in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_album_my_works_status that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiAlbumMyWorksStatusBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgain;

  /**
   * Stores the three views in the order the subclass supplies them; the count of observed fields
   * is forwarded unchanged.
   */
  protected ActivityAiAlbumMyWorksStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, RecyclerView recyclerView, TextView tvAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.tvAgain = tvAgain;
  }

  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // As with LayoutInflater, root with attachToRoot false lends layout parameters only, while
    // true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller owns attaching the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumMyWorksStatusBinding bind(@NonNull View view) {
    // The argument must be the root of activity_ai_album_my_works_status, as the cast in the
    // overload below assumes.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id routes the call to this layout's concrete binding.
    return ViewDataBinding.<ActivityAiAlbumMyWorksStatusBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_works_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorksStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<ActivityAiAlbumMyWorksStatusBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_works_status, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumMyWorksStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiAlbumMyWorksStatusBinding)bind(component, view, R.layout.activity_ai_album_my_works_status);
  }
}
