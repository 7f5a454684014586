/*
 * Finds the empty-state layout's views and hands them to XqxcEmptyLayoutBinding. With no variables
 * or observed fields, its dirty-flag cycle only records whether a rebind is pending, and
 * executeBindings has nothing to write.
 */
package me.goldze.mvvmhabit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.goldze.mvvmhabit.R;

/**
 * Binding for xqxc_empty_layout; the layout declares no variables, so it only maps views.
 */
public class XqxcEmptyLayoutBindingImpl extends XqxcEmptyLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the array that mapBindings fills, and slot 0 is the root, so the
    // view with empty_tv lands at index 2 and is passed as emptyTv.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_empty, 1);
    sViewsWithIds.put(R.id.empty_tv, 2);
    sViewsWithIds.put(R.id.second_tip, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1 (all bits set), so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows it to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public XqxcEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the slot count: the root plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private XqxcEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Drops the layout tag that mapBindings used to recognise the root; setRootTag then stores
    // this binding on the root view.
    this.mboundView0.setTag(null);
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
        // Clearing the flags marks the bindings as executed, so hasPendingBindings turns false.
        mDirtyFlags = 0;
    }
  }
}
