/*
 * Base type for the item_hangbao_list_item layout, holding three TextViews. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.item_hangbao_list_item. The bind overloads
 * cast the base class's bind result for that layout, and the overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class ItemHangbaoListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * Stores the three views in the order given. _localFieldCount is the number of observable fields
   * a subclass watches.
   */
  public ItemHangbaoListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Inflates with no parent and no attachment, so the caller places getRoot() itself.
   */
  @NonNull
  public static ItemHangbaoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHangbaoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHangbaoListItemBinding>inflateInternal(inflater, R.layout.item_hangbao_list_item, null, false, component);
  }

  /**
   * When root is given it provides layout parameters, and attachToRoot decides whether the view is
   * added to it.
   */
  @NonNull
  public static ItemHangbaoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHangbaoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHangbaoListItemBinding>inflateInternal(inflater, R.layout.item_hangbao_list_item, root, attachToRoot, component);
  }

  /**
   * Binds an existing view tree of this layout using the default component.
   */
  public static ItemHangbaoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHangbaoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHangbaoListItemBinding)bind(component, view, R.layout.item_hangbao_list_item);
  }
}
