/*
 * Typed data-binding base for the activity_main layout. It holds the two FrameLayouts and six
 * LinearLayouts the layout names, plus the MainViewModel variable. Callers get an instance through
 * the inflate or bind overloads, each of which ends in ViewDataBinding.inflateInternal or the bind
 * helper for this layout id. setViewModel is left abstract so the generated subclass can mark its
 * view-model bit dirty and schedule a rebind; getViewModel just returns the stored field.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.viewmodel.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout navLayout;

  @NonNull
  public final FrameLayout timeContainer;

  @Bindable
  public MainViewModel mViewModel;

  /**
   * The eight views arrive in the same order as the fields and are stored unchanged;
   * _localFieldCount is the number of observable slots the subclass registers.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, LinearLayout rootLayout, LinearLayout leftLayout,
      LinearLayout topLayout, LinearLayout bottomLayout, LinearLayout menuLayout,
      LinearLayout navLayout, FrameLayout timeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.rootLayout = rootLayout;
    this.leftLayout = leftLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.menuLayout = menuLayout;
    this.navLayout = navLayout;
    this.timeContainer = timeContainer;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
