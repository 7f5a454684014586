/*
 * Declares the binding type for the voice layout, exposing two SwitchButton toggles and five
 * TextViews as final fields set once by the generated subclass constructor. The static inflate and
 * bind overloads give R.layout.activity_voice_down to ViewDataBinding, using DataBindingUtil's
 * default component when none is passed. They return this type so callers can reach the views.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityVoiceDownBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton remindButton;

  @NonNull
  public final SwitchButton threeButton;

  @NonNull
  public final TextView voiceA;

  @NonNull
  public final TextView voiceB;

  @NonNull
  public final TextView voiceC;

  @NonNull
  public final TextView voiceD;

  @NonNull
  public final TextView voiceShi;

  /**
   * Parameter order is remindButton before threeButton; the subclass must pass views in this
   * order, not in the order of its id map.
   */
  public ActivityVoiceDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton remindButton, SwitchButton threeButton, TextView voiceA, TextView voiceB,
      TextView voiceC, TextView voiceD, TextView voiceShi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remindButton = remindButton;
    this.threeButton = threeButton;
    this.voiceA = voiceA;
    this.voiceB = voiceB;
    this.voiceC = voiceC;
    this.voiceD = voiceD;
    this.voiceShi = voiceShi;
  }

  @NonNull
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceDownBinding>inflateInternal(inflater, R.layout.activity_voice_down, null, false, component);
  }

  @NonNull
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVoiceDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, its layout params apply to the inflated root; attachToRoot decides
    // whether the view is also added to root.
    return ViewDataBinding.<ActivityVoiceDownBinding>inflateInternal(inflater, R.layout.activity_voice_down, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_voice_down layout.
   */
  public static ActivityVoiceDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceDownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoiceDownBinding)bind(component, view, R.layout.activity_voice_down);
  }
}
