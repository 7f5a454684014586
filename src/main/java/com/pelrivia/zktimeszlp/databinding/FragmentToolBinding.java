/*
 * Base type for the fragment_tool layout. It holds final references to the eleven views of that
 * layout and offers static inflate and bind helpers. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_tool. Both bind overloads cast the result
 * of the base class's bind for that layout, and the overloads without a component pass
 * DataBindingUtil's default component. A subclass such as FragmentToolBindingImpl supplies the
 * views through the constructor.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class FragmentToolBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout erweiRela;

  @NonNull
  public final TextView erweima;

  @NonNull
  public final RelativeLayout jdPlusRela;

  @NonNull
  public final RelativeLayout jdRela;

  @NonNull
  public final TextView jingdong;

  @NonNull
  public final TextView jingdongPlus;

  /**
   * Typed as a plain View, so any view type can occupy this position in the layout.
   */
  @NonNull
  public final View placeHolder;

  @NonNull
  public final TextView taobao;

  @NonNull
  public final RelativeLayout taobaoRela;

  @NonNull
  public final TextView tianmao;

  @NonNull
  public final RelativeLayout tmRela;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * are stored exactly as given.
   */
  public FragmentToolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout erweiRela, TextView erweima, RelativeLayout jdPlusRela, RelativeLayout jdRela,
      TextView jingdong, TextView jingdongPlus, View placeHolder, TextView taobao,
      RelativeLayout taobaoRela, TextView tianmao, RelativeLayout tmRela) {
    super(_bindingComponent, _root, _localFieldCount);
    this.erweiRela = erweiRela;
    this.erweima = erweima;
    this.jdPlusRela = jdPlusRela;
    this.jdRela = jdRela;
    this.jingdong = jingdong;
    this.jingdongPlus = jingdongPlus;
    this.placeHolder = placeHolder;
    this.taobao = taobao;
    this.taobaoRela = taobaoRela;
    this.tianmao = tianmao;
    this.tmRela = tmRela;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolBinding>inflateInternal(inflater, R.layout.fragment_tool, null, false, component);
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the
   * inflated view is added to it.
   */
  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolBinding>inflateInternal(inflater, R.layout.fragment_tool, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree of this layout using the default component.
   */
  public static FragmentToolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentToolBinding)bind(component, view, R.layout.fragment_tool);
  }
}
