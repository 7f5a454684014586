/*
 * Base type for the item_hang_bao_list layout, holding its text view and its RecyclerView. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.item_hang_bao_list. The
 * bind overloads cast the base class's bind result for that layout, and the overloads without a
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

public abstract class ItemHangBaoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView baolistTxt;

  /**
   * Given its items by ItemHangBaoListBindingImpl when that binding runs.
   */
  @NonNull
  public final RecyclerView recycler;

  public ItemHangBaoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baolistTxt, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baolistTxt = baolistTxt;
    this.recycler = recycler;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ItemHangBaoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHangBaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHangBaoListBinding>inflateInternal(inflater, R.layout.item_hang_bao_list, null, false, component);
  }

  /**
   * When root is given it supplies layout parameters, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static ItemHangBaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHangBaoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHangBaoListBinding>inflateInternal(inflater, R.layout.item_hang_bao_list, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree of this layout with the default component.
   */
  public static ItemHangBaoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHangBaoListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHangBaoListBinding)bind(component, view, R.layout.item_hang_bao_list);
  }
}
