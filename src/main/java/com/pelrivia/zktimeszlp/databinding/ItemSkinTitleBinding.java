package com.pelrivia.zktimeszlp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one item_skin_title row: the colour card with its sample time and select mark, and the
 * title under it.
 */
public abstract class ItemSkinTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final TextView countTxt;

  @NonNull
  public final ImageView select;

  @NonNull
  public final CardView windowCard;

  /**
   * Views come in field-name order; the Impl takes each one from its slot in the bindings array.
   */
  public ItemSkinTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomTitle, TextView countTxt, ImageView select, CardView windowCard) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTitle = bottomTitle;
    this.countTxt = countTxt;
    this.select = select;
    this.windowCard = windowCard;
  }
}
