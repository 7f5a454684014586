/*
 * Gives typed access to the views of the fragment_skin layout that carry ids: two
 * ConstraintLayouts, fulColor and solidColor, and a placeholder View. Static factories inflate
 * fragment_skin, or bind a hierarchy that is already inflated, through ViewDataBinding's
 * inflateInternal and bind, then cast the result to this type. The class holds no bindable
 * variables, so after creation it only holds views.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public abstract class FragmentSkinBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fulColor;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final ConstraintLayout solidColor;

  /**
   * fulColor and solidColor share a type, so a subclass that swaps them still compiles but binds
   * the wrong views. _localFieldCount sizes ViewDataBinding's table of observed fields.
   */
  public FragmentSkinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fulColor, View placeHolder, ConstraintLayout solidColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fulColor = fulColor;
    this.placeHolder = placeHolder;
    this.solidColor = solidColor;
  }

  /**
   * Binds a hierarchy already inflated from fragment_skin, using the default component.
   */
  public static FragmentSkinBinding fromView(@NonNull View rootView) {
    return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSkinBinding fromViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (FragmentSkinBinding)bind(bindingComponent, rootView, R.layout.fragment_skin);
  }

  @NonNull
  public static FragmentSkinBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSkinBinding fromInflaterAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the inflated
    // view is also added to root.
    return fromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSkinBinding fromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentSkinBinding)inflateInternal(inflater, R.layout.fragment_skin, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentSkinBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return (FragmentSkinBinding)inflateInternal(inflater, R.layout.fragment_skin, null, false, bindingComponent);
  }
}
