/*
 * Holds typed references to thirty views of the fragment_time layout. They are a card, two frames,
 * six icons, five labels, six value texts, two hints, four SwitchButton toggles, a RelativeLayout,
 * start and end EditText inputs and a root ConstraintLayout. It also holds seven bindable values:
 * two time strings, four click listeners and a TimeViewModel. The static factories inflate
 * fragment_time, or bind a hierarchy that already exists, through ViewDataBinding and cast the
 * result to this type. Getters return the public fields as they stand, while all seven setters are
 * abstract, so a concrete subclass decides how each value reaches the views and when a rebind is
 * requested.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.viewmodel.TimeViewModel;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class FragmentTimeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardContainer;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  /**
   * A toggle from the com.kyleduo SwitchButton library, not a platform or androidx switch.
   */
  @NonNull
  public final SwitchButton switchOne;

  @NonNull
  public final SwitchButton switchTwo;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final SwitchButton switchThree;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  @NonNull
  public final TextView valueFive;

  @NonNull
  public final TextView valueSix;

  @NonNull
  public final SwitchButton switchFour;

  @NonNull
  public final TextView hintOne;

  @NonNull
  public final TextView hintTwo;

  @NonNull
  public final RelativeLayout rangeLayout;

  @NonNull
  public final EditText startInput;

  @NonNull
  public final EditText endInput;

  @NonNull
  public final ConstraintLayout rootConstraint;

  /**
   * Public and non-final: assigning it directly skips setStartTime, so any rebind the setter would
   * request does not happen.
   */
  @Bindable
  public String startTime;

  @Bindable
  public View.OnClickListener onStartClick;

  @Bindable
  public View.OnClickListener onDelayClick;

  @Bindable
  public View.OnClickListener onLeftClick;

  @Bindable
  public View.OnClickListener onRightClick;

  @Bindable
  public String endTime;

  /**
   * Stored as a whole object. The getter returns whatever was last stored, which is null before
   * any assignment.
   */
  @Bindable
  public TimeViewModel viewModel;

  /**
   * Views arrive in layout order, not grouped by type: valueOne sits between switchTwo and
   * switchThree, and switchFour comes after valueSix. Many parameters share a type, so a subclass
   * that passes two TextViews or two ImageViews in each other's slots still compiles but binds the
   * wrong views. The fields are final, so the mistake cannot be corrected after construction.
   */
  public FragmentTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardContainer, FrameLayout leftFrame, FrameLayout rightFrame, ImageView iconOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
      ImageView iconSix, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, SwitchButton switchOne, SwitchButton switchTwo,
      TextView valueOne, SwitchButton switchThree, TextView valueTwo, TextView valueThree,
      TextView valueFour, TextView valueFive, TextView valueSix, SwitchButton switchFour,
      TextView hintOne, TextView hintTwo, RelativeLayout rangeLayout, EditText startInput,
      EditText endInput, ConstraintLayout rootConstraint) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the view references are
    // then stored once each.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.valueOne = valueOne;
    this.switchThree = switchThree;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
    this.valueSix = valueSix;
    this.switchFour = switchFour;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.rangeLayout = rangeLayout;
    this.startInput = startInput;
    this.endInput = endInput;
    this.rootConstraint = rootConstraint;
  }

  /**
   * Binds an already inflated fragment_time hierarchy using the default component.
   */
  public static FragmentTimeBinding fromView(@NonNull View rootView) {
    return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeBinding fromViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    // bind looks up the binding for the given root and layout; the cast assumes it produced this
    // type.
    return (FragmentTimeBinding)bind(bindingComponent, rootView, R.layout.fragment_time);
  }

  @NonNull
  public static FragmentTimeBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeBinding fromInflaterAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only lends
    // layout parameters.
    return fromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTimeBinding fromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentTimeBinding)inflateInternal(inflater, R.layout.fragment_time, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentTimeBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the returned root has to be attached by the caller.
    return (FragmentTimeBinding)inflateInternal(inflater, R.layout.fragment_time, null, false, bindingComponent);
  }

  /**
   * The listener getters return the stored field, which is null until its setter or a direct
   * assignment stores a listener.
   */
  @Nullable
  public View.OnClickListener getOnStartClick() {
    return onStartClick;
  }

  @Nullable
  public View.OnClickListener getOnDelayClick() {
    return onDelayClick;
  }

  @Nullable
  public View.OnClickListener getOnLeftClick() {
    return onLeftClick;
  }

  @Nullable
  public View.OnClickListener getOnRightClick() {
    return onRightClick;
  }

  @Nullable
  public String getStartTime() {
    return startTime;
  }

  /**
   * Abstract: no format is checked here, and the subclass decides how the string is shown and when
   * the view is refreshed.
   */
  public abstract void setStartTime(@Nullable String startTime);

  @Nullable
  public String getEndTime() {
    return endTime;
  }

  public abstract void setEndTime(@Nullable String endTime);

  @Nullable
  public TimeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, like the other setters; a null model is permitted by the annotation.
   */
  public abstract void setViewModel(@Nullable TimeViewModel viewModel);

  /**
   * The four listener setters are abstract and accept null. Which views receive the listeners is
   * left to the concrete subclass.
   */
  public abstract void setOnDelayClick(@Nullable View.OnClickListener onDelayClick);

  public abstract void setOnLeftClick(@Nullable View.OnClickListener onLeftClick);

  public abstract void setOnRightClick(@Nullable View.OnClickListener onRightClick);

  public abstract void setOnStartClick(@Nullable View.OnClickListener onStartClick);
}
