/*
 * Typed data-binding base for the activity_q_r_code layout, exposing its EditText inputField and
 * TextView resultText to the code that inflates it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id and uses DataBindingUtil's default component
 * when none is given. bind wraps a view already inflated from the layout. No variables are
 * declared, so callers read and write the two views directly.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class ActivityQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView resultText;

  /**
   * Both views are stored unchanged in final fields, so a binding keeps pointing at the views of
   * the tree it was built from.
   */
  public ActivityQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputField, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputField = inputField;
    this.resultText = resultText;
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQRCodeBinding>inflateInternal(inflater, R.layout.activity_q_r_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the new root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityQRCodeBinding>inflateInternal(inflater, R.layout.activity_q_r_code, null, false, component);
  }

  public static ActivityQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQRCodeBinding)bind(component, view, R.layout.activity_q_r_code);
  }
}
