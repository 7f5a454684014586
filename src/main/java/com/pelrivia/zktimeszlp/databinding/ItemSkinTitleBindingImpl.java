/*
 * Binds item_skin_title by locating its root LinearLayout and four child views in one mapBindings
 * pass, then passing the children to the base class, which keeps them as public fields. No
 * variable or observable is held, so after construction the only state is the dirty flag:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings just reports it.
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

/**
 * Binding for item_skin_title; the layout declares no variables, so it only maps views.
 */
public class ItemSkinTitleBindingImpl extends ItemSkinTitleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array, with slot 0 the root; the constructor passes
    // slots 4, 2, 3 and 1 so the base class receives bottomTitle, countTxt, select and windowCard
    // in its own parameter order.
    sViewsWithIds.put(R.id.window_card, 1);
    sViewsWithIds.put(R.id.count_txt, 2);
    sViewsWithIds.put(R.id.select, 3);
    sViewsWithIds.put(R.id.bottom_title, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * the flag to one bit.
   */
  private long mDirtyFlags = -1L;

  public ItemSkinTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 5 slots are the root plus the four ids; a smaller count would leave no slot for
    // bottom_title at index 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemSkinTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
    // True for any id although no variable exists, so whatever is passed is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flag; there is nothing to write to the views, so a rebind changes no text or
    // image.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
