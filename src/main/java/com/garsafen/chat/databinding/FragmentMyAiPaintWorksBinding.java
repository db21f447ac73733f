/*
 * Holds the fragment_my_ai_paint_works views that code reaches: a swipe layout, a list, a
 * LinearLayout and two TextViews. It also provides the static calls that produce a binding for
 * that layout. inflate builds R.layout.fragment_my_ai_paint_works through inflateInternal, and
 * bind wraps a view already inflated from it. Overloads without a component use DataBindingUtil's
 * default component and delegate to the deprecated forms.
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

/**
 * Views of fragment_my_ai_paint_works that code uses. The concrete class does the wiring.
 */
public abstract class FragmentMyAiPaintWorksBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * A LinearLayout, not a ConstraintLayout, despite the cl prefix.
   */
  @NonNull
  public final LinearLayout clDelLayout;

  @NonNull
  public final TextView tvBtnAll;

  @NonNull
  public final TextView tvBtnDel;

  /**
   * The five views come in the order the concrete class reads them from its slots 1 to 5. Each is
   * assigned once to a final field.
   */
  protected FragmentMyAiPaintWorksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recycleView, LinearLayout clDelLayout, TextView tvBtnAll, TextView tvBtnDel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.recycleView = recycleView;
    this.clDelLayout = clDelLayout;
    this.tvBtnAll = tvBtnAll;
    this.tvBtnDel = tvBtnDel;
  }

  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root may still supply layout params; with true, the view is added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyAiPaintWorksBinding bind(@NonNull View view) {
    // The view passed must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the fixed layout id.
    return ViewDataBinding.<FragmentMyAiPaintWorksBinding>inflateInternal(inflater, R.layout.fragment_my_ai_paint_works, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMyAiPaintWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as above with no parent and no attaching.
    return ViewDataBinding.<FragmentMyAiPaintWorksBinding>inflateInternal(inflater, R.layout.fragment_my_ai_paint_works, null, false, component);
  }

  @Deprecated
  public static FragmentMyAiPaintWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_my_ai_paint_works.
    return (FragmentMyAiPaintWorksBinding)bind(component, view, R.layout.fragment_my_ai_paint_works);
  }
}
