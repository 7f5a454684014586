/*
 * Abstract binding that holds the three id-carrying views of the empty-state layout as final
 * fields; XqxcEmptyLayoutBindingImpl finds them and passes them up through this constructor.
 */
package me.goldze.mvvmhabit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of xqxc_empty_layout, the empty row of WithEmptyviewBindingRecyclerViewAdapter: picture,
 * text and an optional second-tip button.
 */
public abstract class XqxcEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView secondTip;

  /**
   * _localFieldCount is how many observable fields the binding watches; the implementation passes
   * 0.
   */
  public XqxcEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTv, ImageView imgEmpty, TextView secondTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTv = emptyTv;
    this.imgEmpty = imgEmpty;
    this.secondTip = secondTip;
  }
}
