/*
 * Base type for the item_hang_bao layout, holding its title TextView and its RecyclerView. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.item_hang_bao. The bind
 * overloads cast the base class's bind result for that layout, and the overloads without a
 * component use DataBindingUtil's default.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivia.zktimeszlp.R;

public abstract class ItemHangBaoBinding extends ViewDataBinding {
  @NonNull
  public final TextView baolistTitle;

  /**
   * Filled with items by ItemHangBaoBindingImpl during its binding pass.
   */
  @NonNull
  public final RecyclerView hangBaoList;

  public ItemHangBaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baolistTitle, RecyclerView hangBaoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baolistTitle = baolistTitle;
    this.hangBaoList = hangBaoList;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ItemHangBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHangBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHangBaoBinding>inflateInternal(inflater, R.layout.item_hang_bao, null, false, component);
  }

  /**
   * When root is given it provides layout parameters, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static ItemHangBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHangBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHangBaoBinding>inflateInternal(inflater, R.layout.item_hang_bao, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated view tree of this layout using the default component.
   */
  public static ItemHangBaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHangBaoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHangBaoBinding)bind(component, view, R.layout.item_hang_bao);
  }
}
