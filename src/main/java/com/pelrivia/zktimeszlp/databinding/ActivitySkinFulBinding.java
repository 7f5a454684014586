/*
 * Declares the binding type for the activity_skin_ful layout, holding six nullable click listeners
 * named onclck1 to onclck6 that the generated subclass attaches to the layout's buttons. Each
 * listener has a getter that returns the field directly and an abstract setter. The subclass
 * setter records the value, marks it dirty and schedules a rebind. The static inflate and bind
 * overloads hand R.layout.activity_skin_ful to ViewDataBinding, using DataBindingUtil's default
 * component where none is given.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class ActivitySkinFulBinding extends ViewDataBinding {
  @Bindable
  public OnClickListener onclck4;

  @Bindable
  public OnClickListener onclck5;

  @Bindable
  public OnClickListener onclck6;

  @Bindable
  public OnClickListener onclck1;

  @Bindable
  public OnClickListener onclck2;

  @Bindable
  public OnClickListener onclck3;

  public ActivitySkinFulBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Passing null is allowed; after the next rebind the matching button has no click listener.
   */
  public abstract void setOnclck4(@Nullable OnClickListener onclck4);

  @Nullable
  public OnClickListener getOnclck4() {
    return onclck4;
  }

  public abstract void setOnclck5(@Nullable OnClickListener onclck5);

  @Nullable
  public OnClickListener getOnclck5() {
    return onclck5;
  }

  public abstract void setOnclck6(@Nullable OnClickListener onclck6);

  @Nullable
  public OnClickListener getOnclck6() {
    return onclck6;
  }

  public abstract void setOnclck1(@Nullable OnClickListener onclck1);

  @Nullable
  public OnClickListener getOnclck1() {
    return onclck1;
  }

  public abstract void setOnclck2(@Nullable OnClickListener onclck2);

  @Nullable
  public OnClickListener getOnclck2() {
    return onclck2;
  }

  public abstract void setOnclck3(@Nullable OnClickListener onclck3);

  @Nullable
  public OnClickListener getOnclck3() {
    return onclck3;
  }

  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<ActivitySkinFulBinding>inflateInternal(inflater, R.layout.activity_skin_ful, null, false, component);
  }

  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySkinFulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySkinFulBinding>inflateInternal(inflater, R.layout.activity_skin_ful, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated activity_skin_ful layout.
   */
  public static ActivitySkinFulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySkinFulBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySkinFulBinding)bind(component, view, R.layout.activity_skin_ful);
  }
}
