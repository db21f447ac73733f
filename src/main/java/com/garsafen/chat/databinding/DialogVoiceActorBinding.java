/*
 * Holds the three text views of dialog_voice_actor as final fields and offers static inflate and
 * bind entry points for them. The short overloads add the default binding component and pass
 * through to the deprecated ones, which give the layout id to the base class. The subclass the
 * base class creates fills the fields through the protected constructor.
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

/**
 * Views of dialog_voice_actor that code uses. The concrete class does the wiring.
 */
public abstract class DialogVoiceActorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  /**
   * The fields are final and set once here, and the caller must pass the views in the order
   * cancel, female, male, matching the parameter list.
   */
  protected DialogVoiceActorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and attachToRoot false, so the returned root gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogVoiceActorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceActorBinding>inflateInternal(inflater, R.layout.dialog_voice_actor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogVoiceActorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogVoiceActorBinding>inflateInternal(inflater, R.layout.dialog_voice_actor, null, false, component);
  }

  @Deprecated
  public static DialogVoiceActorBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVoiceActorBinding)bind(component, view, R.layout.dialog_voice_actor);
  }
}
