/*
 * Exposes the five views of dialog_use_privace as final fields: an image used as a bottom line,
 * and text views for content, policy text, cancel and login. It also provides static bind and
 * inflate entry points. Overloads without a component pass DataBindingUtil's default component to
 * their deprecated counterparts, which hand the dialog_use_privace layout id to ViewDataBinding
 * and cast the result. No bindable variables are declared, so callers set text and listeners on
 * these views directly.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class DialogUsePrivaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomLine;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final TextView policyText;

  /**
   * Arguments come in the order bottomLine, cancelButton, contentView, loginButton, policyText; a
   * subclass must pass its located views in that order.
   */
  public DialogUsePrivaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomLine, TextView cancelButton, TextView contentView, TextView loginButton,
      TextView policyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.cancelButton = cancelButton;
    this.contentView = contentView;
    this.loginButton = loginButton;
    this.policyText = policyText;
  }

  public static DialogUsePrivaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUsePrivaceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by the dialog_use_privace layout id instead of inflating a new one.
    return (DialogUsePrivaceBinding)bind(component, view, R.layout.dialog_use_privace);
  }

  @NonNull
  public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
    return (DialogUsePrivaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_use_privace, null, false, component);
  }

  @NonNull
  public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUsePrivaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass straight to the inflater.
    return (DialogUsePrivaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_use_privace, root, attachToRoot, component);
  }
}
