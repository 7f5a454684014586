/*
 * Gives typed access to the three text views of the dialog_go_praise layout, along with the static
 * entry points that produce this binding. Each bind or inflate overload without a component
 * argument forwards to its deprecated counterpart, passing DataBindingUtil's default component.
 * Those deprecated overloads hand the dialog_go_praise layout id to ViewDataBinding and cast the
 * result back to this type.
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

/**
 * Holds the content, go and next views as final, non-null fields. They are assigned once in the
 * constructor from views a subclass has already located.
 */
public abstract class DialogGoPraiseBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView next;

  public DialogGoPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content, TextView go, TextView next) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.go = go;
    this.next = next;
  }

  public static DialogGoPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGoPraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view using the dialog_go_praise layout id, so it gives a typed
    // binding without inflating anything new.
    return (DialogGoPraiseBinding)bind(component, view, R.layout.dialog_go_praise);
  }

  @NonNull
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the binding's root to
    // a container itself.
    return (DialogGoPraiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_go_praise, null, false, component);
  }

  @NonNull
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGoPraiseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root is only used
    // for layout parameters.
    return (DialogGoPraiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_go_praise, root, attachToRoot, component);
  }
}
