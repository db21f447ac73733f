/*
 * Exposes six views of activity_ai_album_my_works: a TitleBar, a SwipeRefreshLayout, a
 * RecyclerView, a bottom LinearLayout and two TextViews. It supplies static inflate and bind
 * routes, each of which ends in a library call keyed on R.layout.activity_ai_album_my_works.
 * Overloads without a component argument pass DataBindingUtil's default component. The views
 * arrive through the protected constructor from a subclass that has already found them, and the
 * final fields keep them unchanged from then on.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garsafen.chat.R;
import com.garsafen.chat.view.TitleBar;

/**
 * Views of activity_ai_album_my_works that code uses. The concrete class does the wiring.
 */
public abstract class ActivityAiAlbumMyWorksBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike the root, this LinearLayout has its own id, so it is handed out as a field while the
   * root stays private to the subclass.
   */
  @NonNull
  public final LinearLayout delBottomLayout;

  @NonNull
  public final TextView tvAllSelect;

  @NonNull
  public final TextView tvBtnDel;

  /**
   * Keeps each view exactly as passed; order of parameters is what the subclass must follow when
   * calling it.
   */
  protected ActivityAiAlbumMyWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView, LinearLayout delBottomLayout, TextView tvAllSelect, TextView tvBtnDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.delBottomLayout = delBottomLayout;
    this.tvAllSelect = tvAllSelect;
    this.tvBtnDel = tvBtnDel;
  }

  @NonNull
  public static ActivityAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the layout to root at once; false leaves it detached but sized by
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is standalone, which suits callers that set it as a whole
    // content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAiAlbumMyWorksBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated activity_ai_album_my_works; the cast is done by
    // the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout resource id is what ties the call to this layout's concrete binding.
    return ViewDataBinding.<ActivityAiAlbumMyWorksBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiAlbumMyWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiAlbumMyWorksBinding>inflateInternal(inflater, R.layout.activity_ai_album_my_works, null, false, component);
  }

  @Deprecated
  public static ActivityAiAlbumMyWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the library returns a binding made for
    // activity_ai_album_my_works.
    return (ActivityAiAlbumMyWorksBinding)bind(component, view, R.layout.activity_ai_album_my_works);
  }
}
