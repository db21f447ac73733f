/*
 * Base binding type for dialog_voice_to_text that exposes the wave view as vwInit. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones. Those
 * either inflate the layout through ViewDataBinding.inflateInternal or bind an existing root view,
 * and the binding that comes back is cast to this type. The mapper creates
 * DialogVoiceToTextBindingImpl for this layout, and that class supplies the views.
 */
package com.garsafen.speech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsafen.speech.R;
import com.garsafen.speech.voicewaveview.VoiceWaveView;

/**
 * Views of the speech module's dialog_voice_to_text that code uses. The concrete class does the
 * wiring.
 */
public abstract class DialogVoiceToTextBinding extends ViewDataBinding {
  /**
   * Set once by the constructor, from the view the concrete class found under id vw_init.
   */
  @NonNull
  public final VoiceWaveView vwInit;

  protected DialogVoiceToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VoiceWaveView vwInit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vwInit = vwInit;
  }

  @NonNull
  public static DialogVoiceToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a parent, the view gets layout params from the parent but is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVoiceToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the layout's root and carry the data-binding tag. Otherwise the mapper
   * throws: RuntimeException for a missing tag, IllegalArgumentException for a wrong one.
   */
  public static DialogVoiceToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoiceToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceToTextBinding>inflateInternal(inflater, R.layout.dialog_voice_to_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVoiceToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceToTextBinding>inflateInternal(inflater, R.layout.dialog_voice_to_text, null, false, component);
  }

  @Deprecated
  public static DialogVoiceToTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because, for this layout id, the module mapper returns a
    // DialogVoiceToTextBindingImpl.
    return (DialogVoiceToTextBinding)bind(component, view, R.layout.dialog_voice_to_text);
  }
}
