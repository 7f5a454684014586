/*
 * Concrete binding for the voice layout: seven views are found by id and handed to the superclass
 * constructor, with no variables or bound expressions. Construction tags the root and marks the
 * binding dirty; executeBindings only clears the flags.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ActivityVoiceDownBindingImpl extends ActivityVoiceDownBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 7 come from these ids and slot 0 is the root, so mapBindings is told 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.three_button, 1);
    sViewsWithIds.put(R.id.remind_button, 2);
    sViewsWithIds.put(R.id.voice_A, 3);
    sViewsWithIds.put(R.id.voice_B, 4);
    sViewsWithIds.put(R.id.voice_C, 5);
    sViewsWithIds.put(R.id.voice_D, 6);
    sViewsWithIds.put(R.id.voice_shi, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1 before any
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public ActivityVoiceDownBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityVoiceDownBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 (remind_button) goes first and slot 1 (three_button) second because the superclass
    // constructor takes remindButton before threeButton. Swapping them would put each toggle in
    // the other's field with no cast failure, since both are SwitchButton.
    super(bindingComponent, root, 0
        , (SwitchButton) bindings[2]
        , (SwitchButton) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        );
    // Only the root's binding tag is cleared; the other views were located by id.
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
