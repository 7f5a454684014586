/*
 * Declares the dialog_network_delay binding: four views located in the layout, three strings for
 * title, subtitle and detail text, and three click listeners named start, reset and delay. The
 * bindable values are public fields with plain getters, but every setter is abstract, so a
 * subclass decides how a new value reaches the views. Static bind and inflate overloads without a
 * component forward to their deprecated counterparts with DataBindingUtil's default component.
 * Those deprecated overloads pass the dialog_network_delay layout id to ViewDataBinding and cast
 * the result.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class DialogNetworkDelayBinding extends ViewDataBinding {
  /**
   * These fields are public, but assigning one directly skips its setter, so nothing marks the
   * views for refresh; go through the setters instead.
   */
  @Bindable
  public String mDetailText;

  /**
   * A null listener passed through the setter ends up removing the click listener from its view.
   */
  @Bindable
  public View.OnClickListener mDelay;

  @Bindable
  public String mSubtitleText;

  @Bindable
  public String mTitleText;

  @Bindable
  public View.OnClickListener mReset;

  @Bindable
  public View.OnClickListener mStart;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Parameters arrive in the order title, detail, rootLayout, subtitleView, which differs from the
   * field declaration order, so a subclass must pass its views in exactly this order.
   */
  public DialogNetworkDelayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView detail, LinearLayout rootLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.detail = detail;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }

  public abstract void setDetailText(@Nullable String detailText);

  @Nullable
  public String getDetailText() {
    // Returns the value as last stored, which can be newer than the text on screen until the next
    // rebind runs.
    return mDetailText;
  }

  public abstract void setDelay(@Nullable View.OnClickListener delay);

  @Nullable
  public View.OnClickListener getDelay() {
    return mDelay;
  }

  public abstract void setSubtitleText(@Nullable String subtitleText);

  @Nullable
  public String getSubtitleText() {
    return mSubtitleText;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  public abstract void setReset(@Nullable View.OnClickListener reset);

  @Nullable
  public View.OnClickListener getReset() {
    return mReset;
  }

  public abstract void setStart(@Nullable View.OnClickListener start);

  @Nullable
  public View.OnClickListener getStart() {
    return mStart;
  }

  public static DialogNetworkDelayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNetworkDelayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view by the dialog_network_delay layout id instead of inflating a new one.
    return (DialogNetworkDelayBinding)bind(component, view, R.layout.dialog_network_delay);
  }

  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root.
    return (DialogNetworkDelayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_network_delay, null, false, component);
  }

  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNetworkDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments pass straight to the inflater, so their usual meaning
    // applies.
    return (DialogNetworkDelayBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_network_delay, root, attachToRoot, component);
  }
}
