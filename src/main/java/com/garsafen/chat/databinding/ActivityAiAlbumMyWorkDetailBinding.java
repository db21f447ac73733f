/*
 * Gives typed access to four views of activity_ai_album_my_work_detail: a TitleBar, a RecyclerView
 * and two TextViews. It also provides static inflate and bind entry points that all end in library
 * calls carrying R.layout.activity_ai_album_my_work_detail. The overloads without a component
 * argument supply DataBindingUtil's default one. A subclass looks the views up and passes them to
 * the protected constructor, after which the final fields hold them for good.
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
 * Views of activity_ai_album_my_work_detail that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiAlbumMyWorkDetailBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvSaveImage;

  /**
   * Only stores what it is given. The view lookup and the observed-field count both come from the
   * subclass.
   */
  protected ActivityAiAlbumMyWorkDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, RecyclerView recyclerView, TextView tvBtnAll, TextView tvSaveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.tvBtnAll = tvBtnAll;
    this.tvSaveImage = tvSaveImage;
  }

  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root may still be passed so the new layout picks up the parent's
    // layout parameters without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root view somewhere before it is shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumMyWorkDetailBinding bind(@NonNull View view) {
    // Needs a view that is the root of activity_ai_album_my_work_detail; the result is cast to
    // this type by the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what lets the library build the concrete binding that matches this layout.
    return ViewDataBinding.<ActivityAiAlbumMyWorkDetailBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_work_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorkDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumMyWorkDetailBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_work_detail, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumMyWorkDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiAlbumMyWorkDetailBinding)bind(component, view, R.layout.activity_ai_album_my_work_detail);
  }
}
