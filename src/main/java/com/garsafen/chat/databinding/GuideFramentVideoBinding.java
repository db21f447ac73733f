/*
 * Gives callers typed access to the inflated guide_frament_video layout and to its one VideoView.
 * The non-deprecated inflate and bind overloads only add the default component from
 * DataBindingUtil and forward to the deprecated overloads. Those pass the layout id
 * R.layout.guide_frament_video to ViewDataBinding, which builds the concrete subclass; that
 * subclass fills videoView through the protected constructor. Callers hold the returned binding
 * and read videoView from it after inflation.
 */
package com.garsafen.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.chat.R;

/**
 * Views of guide_frament_video that code uses. The concrete class does the wiring.
 */
public abstract class GuideFramentVideoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped for id video_view; being final, it names the
   * same view for the life of the binding.
   */
  @NonNull
  public final VideoView videoView;

  protected GuideFramentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static GuideFramentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component may be null when no default was ever set; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideFramentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GuideFramentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuideFramentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new view is not added to root, and root only supplies layout
    // parameters, as LayoutInflater does.
    return ViewDataBinding.<GuideFramentVideoBinding>inflateInternal(inflater, R.layout.guide_frament_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GuideFramentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the new root view is returned detached and without parent
    // layout parameters.
    return ViewDataBinding.<GuideFramentVideoBinding>inflateInternal(inflater, R.layout.guide_frament_video, null, false, component);
  }

  @Deprecated
  public static GuideFramentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from guide_frament_video, because bind looks the
    // binding up by that layout id.
    return (GuideFramentVideoBinding)bind(component, view, R.layout.guide_frament_video);
  }
}
