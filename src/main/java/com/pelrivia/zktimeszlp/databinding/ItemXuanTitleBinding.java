package com.pelrivia.zktimeszlp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of one item_xuan_title row: the card, the background panel inside it with its sample time,
 * and the select mark.
 */
public abstract class ItemXuanTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTxt;

  @NonNull
  public final CardView rootCard;

  @NonNull
  public final ImageView select;

  @NonNull
  public final LinearLayout xuancaiLiner;

  /**
   * Views come in field-name order; the Impl takes each one from its slot in the bindings array.
   */
  public ItemXuanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTxt, CardView rootCard, ImageView select, LinearLayout xuancaiLiner) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.countTxt = countTxt;
    this.rootCard = rootCard;
    this.select = select;
    this.xuancaiLiner = xuancaiLiner;
  }
}
