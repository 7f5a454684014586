/*
 * Declares the empty_view binding, with typed fields for its image and two text views, plus two
 * bindable strings, title and message. Title and message have plain getters but abstract setters,
 * so the subclass decides how a value reaches titleView and messageView. Static bind and inflate
 * overloads without a component forward to deprecated ones with DataBindingUtil's default
 * component. Those pass the empty_view layout id to ViewDataBinding and cast the result.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

/**
 * Binding for empty_view with a title and message; emptyImage is found by id and has no binding.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  /**
   * Assigning this public field directly skips setTitle, so the view is not marked for refresh.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mMessage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView titleView;

  /**
   * Arguments come in the order emptyImage, messageView, titleView, which a subclass must follow
   * when passing its located views.
   */
  public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, TextView messageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.messageView = messageView;
    this.titleView = titleView;
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view by the empty_view layout id instead of inflating a new one.
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root.
    return (EmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EmptyViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @Nullable
  public String getTitle() {
    // Returns the stored value, which can differ from the displayed text until the next rebind.
    return mTitle;
  }

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);
}
