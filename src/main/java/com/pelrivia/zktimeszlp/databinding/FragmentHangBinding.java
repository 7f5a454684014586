/*
 * Gives typed access to the views of the fragment_hang layout that carry ids: a ViewPager, a
 * TabLayout and a placeholder View. It also offers static factories that either inflate that
 * layout or attach to a hierarchy that is already inflated. Each factory ends in ViewDataBinding's
 * bind or inflateInternal with R.layout.fragment_hang and casts the result to this type. The class
 * declares no bindable variables, so after creation it only holds its views.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelrivia.zktimeszlp.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHangBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager hangViewpager;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final TabLayout tablayout;

  /**
   * The concrete subclass must pass views that were already resolved from the layout.
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  public FragmentHangBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager hangViewpager, View placeHolder, TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hangViewpager = hangViewpager;
    this.placeHolder = placeHolder;
    this.tablayout = tablayout;
  }

  /**
   * Binds a hierarchy that was inflated from fragment_hang without a binding, using the default
   * component.
   */
  public static FragmentHangBinding fromView(@NonNull View rootView) {
    return fromViewWithComponent(rootView, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHangBinding fromViewWithComponent(@NonNull View rootView,
      @Nullable Object bindingComponent) {
    return (FragmentHangBinding)bind(bindingComponent, rootView, R.layout.fragment_hang);
  }

  @NonNull
  public static FragmentHangBinding fromInflater(@NonNull LayoutInflater inflater) {
    return fromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the view is not added to
   * it; when true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentHangBinding fromInflaterAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return fromInflaterAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHangBinding fromInflaterAttachedWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (FragmentHangBinding)inflateInternal(inflater, R.layout.fragment_hang, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentHangBinding fromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return (FragmentHangBinding)inflateInternal(inflater, R.layout.fragment_hang, null, false, bindingComponent);
  }
}
