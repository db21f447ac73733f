/*
 * Exposes, as final fields, the fifteen views of the activity_search layout that callers touch,
 * along with the static methods that produce a binding. The views are the search box with its
 * clear and search controls, four RecyclerViews with LinearLayouts named for the same history,
 * hot, creator and assistant sections, a result container and an empty-state text. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those hand R.layout.activity_search to the library, which builds the concrete
 * binding.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsafen.chat.R;

/**
 * Views of activity_search that code uses. The concrete class does the wiring.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView assistantRv;

  @NonNull
  public final LinearLayout assistantView;

  @NonNull
  public final RecyclerView creatorRv;

  @NonNull
  public final LinearLayout creatorView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView historyDeleteBtn;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final LinearLayout historyView;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final LinearLayout hotView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as a TextView, so code that treats it as an ImageView would fail the cast.
   */
  @NonNull
  public final TextView ivCleanSearch;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView rlEmpty;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters come in alphabetical order of field name, not layout order. Swapping two arguments
   * of the same type, such as historyRv and hotRv, would still compile but would mix up the
   * sections.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView assistantRv, LinearLayout assistantView, RecyclerView creatorRv,
      LinearLayout creatorView, EditText etSearch, TextView historyDeleteBtn,
      RecyclerView historyRv, LinearLayout historyView, RecyclerView hotRv, LinearLayout hotView,
      ImageView ivBack, TextView ivCleanSearch, LinearLayout resultLayout, TextView rlEmpty,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistantRv = assistantRv;
    this.assistantView = assistantView;
    this.creatorRv = creatorRv;
    this.creatorView = creatorView;
    this.etSearch = etSearch;
    this.historyDeleteBtn = historyDeleteBtn;
    this.historyRv = historyRv;
    this.historyView = historyView;
    this.hotRv = hotRv;
    this.hotView = hotView;
    this.ivBack = ivBack;
    this.ivCleanSearch = ivCleanSearch;
    this.resultLayout = resultLayout;
    this.rlEmpty = rlEmpty;
    this.tvSearch = tvSearch;
  }

  /**
   * With attachToRoot true, the inflated root is added to the given parent; with false, the parent
   * only supplies layout parameters and the caller attaches the view.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from activity_search. The deprecated overload casts whatever the
   * library's bind returns for that layout ID.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
