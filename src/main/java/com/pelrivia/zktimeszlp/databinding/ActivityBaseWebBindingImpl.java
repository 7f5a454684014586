/*
 * Concrete binding for activity_base_web with no variables or observable fields, so its binding
 * cycle only tracks whether a rebind is pending. The public constructor maps the two view slots
 * out of the inflated tree and hands container to the base class. It then invalidates, so the
 * first executeBindings clears the pending state.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public class ActivityBaseWebBindingImpl extends ActivityBaseWebBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is found by view id; slot 0, the root LinearLayout, is found through its binding tag.
    sViewsWithIds.put(R.id.container, 1);
  }

  /**
   * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout contentLayout;

  public ActivityBaseWebBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityBaseWebBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        );
    this.contentLayout = (android.widget.LinearLayout) bindings[0];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      // Any variable id is reported as set, and the value is not stored.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
