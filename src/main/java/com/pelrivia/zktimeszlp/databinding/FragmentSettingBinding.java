/*
 * Exposes the views of the fragment_setting layout and seven bindable values: six click listeners
 * and one text string, which the concrete subclass wires onto views. The factories inflate
 * fragment_setting, or bind a hierarchy that already exists, through ViewDataBinding's bind and
 * inflateInternal, optionally with an explicit binding component. Each value has a plain getter on
 * its public field and an abstract setter. Callers should use the setter, because writing the
 * public field directly skips whatever rebind scheduling the subclass's setter performs. The view
 * references are final and are set once by the constructor, in the order the subclass passes them.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView bannerOnclick;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final TextView qqCode;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * In the shown subclass this listener goes onto container. Null clears that view's click
   * listener on the next rebind.
   */
  @Bindable
  public View.OnClickListener pluginClick;

  @Bindable
  public View.OnClickListener pricyClick;

  @Bindable
  public View.OnClickListener qqClick;

  @Bindable
  public View.OnClickListener questionClick;

  @Bindable
  public View.OnClickListener userClick;

  /**
   * The subclass writes this string into a TextView. setVariable reaches its setter through the id
   * BR.version, not through an id named after this field.
   */
  @Bindable
  public String text;

  @Bindable
  public View.OnClickListener xdjxcClick;

  /**
   * Parameters arrive as container, bannerOnclick, line1, line2, placeHolder, qqCode,
   * footerLayout. line1 and line2 share a type, so swapping them still compiles but binds the
   * wrong image, and the final fields cannot be corrected afterwards.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView bannerOnclick, ImageView line1, ImageView line2,
      View placeHolder, TextView qqCode, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bannerOnclick = bannerOnclick;
    this.line1 = line1;
    this.line2 = line2;
    this.placeHolder = placeHolder;
    this.qqCode = qqCode;
    this.footerLayout = footerLayout;
  }

  public static FragmentSettingBinding fromView(@NonNull View rootView) {
    return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding fromViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // Binds an existing fragment_setting hierarchy; the cast assumes bind produced a binding of
    // this type.
    return (FragmentSettingBinding)bind(bindingComponent, rootView, R.layout.fragment_setting);
  }

  @NonNull
  public static FragmentSettingBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding fromInflaterAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the inflated view is added to root as
    // well.
    return fromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding fromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root must be added to a container by the caller.
    return (FragmentSettingBinding)inflateInternal(inflater, R.layout.fragment_setting, null, false, bindingComponent);
  }

  /**
   * The getters only return the public fields, and each is null until its setter or a direct
   * assignment stores a value.
   */
  @Nullable
  public View.OnClickListener getPluginClick() {
    return pluginClick;
  }

  @Nullable
  public View.OnClickListener getPricyClick() {
    return pricyClick;
  }

  @Nullable
  public View.OnClickListener getQqClick() {
    return qqClick;
  }

  @Nullable
  public View.OnClickListener getQuestionClick() {
    return questionClick;
  }

  @Nullable
  public View.OnClickListener getUserClick() {
    return userClick;
  }

  @Nullable
  public String getText() {
    return text;
  }

  /**
   * Abstract: the shown subclass stores the value, sets the field's dirty bit, notifies observers
   * and requests a rebind.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public View.OnClickListener getXdjxcClick() {
    return xdjxcClick;
  }

  public abstract void setPluginClick(@Nullable View.OnClickListener pluginClick);

  public abstract void setPricyClick(@Nullable View.OnClickListener pricyClick);

  public abstract void setQqClick(@Nullable View.OnClickListener qqClick);

  public abstract void setQuestionClick(@Nullable View.OnClickListener questionClick);

  public abstract void setUserClick(@Nullable View.OnClickListener userClick);

  public abstract void setXdjxcClick(@Nullable View.OnClickListener xdjxcClick);
}
