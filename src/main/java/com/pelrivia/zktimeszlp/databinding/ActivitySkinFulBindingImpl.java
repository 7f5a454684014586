/*
 * Concrete binding for activity_skin_ful: the root LinearLayout and six buttons are found by
 * binding tag, and each onclck listener is routed to one button. Setters and setVariable record a
 * listener, set its dirty bit and request a rebind. executeBindings then takes and clears the bits
 * under the lock and calls setOnClickListener only on buttons whose own bit, or the full-rebind
 * bit, is set. Listener number and button number match, from onclck1 on mboundView1 to onclck6 on
 * mboundView6.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.BR;

public class ActivitySkinFulBindingImpl extends ActivitySkinFulBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final Button mboundView1;

  @NonNull
  private final Button mboundView2;

  @NonNull
  private final Button mboundView3;

  @NonNull
  private final Button mboundView4;

  @NonNull
  private final Button mboundView5;

  @NonNull
  private final Button mboundView6;

  // one dirty bit per listener; 0x40 forces a full rebind
  private long mDirtyFlags = -1L;

  public ActivitySkinFulBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at index 0 and the six buttons at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivitySkinFulBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are registered, so onFieldChange below has nothing to react to.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (Button) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (Button) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (Button) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (Button) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Sets only the full-rebind bit, so the first executeBindings installs all six listeners, null
    // ones included.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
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
    // Dispatches by BR id to the typed setter; an unknown id returns false and stores nothing. The
    // cast throws ClassCastException if the value for a known id is not an OnClickListener.
    if (BR.onclck4 == variableId) {
      setOnclck4((OnClickListener) variable);
    }
    else if (BR.onclck5 == variableId) {
      setOnclck5((OnClickListener) variable);
    }
    else if (BR.onclck6 == variableId) {
      setOnclck6((OnClickListener) variable);
    }
    else if (BR.onclck1 == variableId) {
      setOnclck1((OnClickListener) variable);
    }
    else if (BR.onclck2 == variableId) {
      setOnclck2((OnClickListener) variable);
    }
    else if (BR.onclck3 == variableId) {
      setOnclck3((OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnclck4(@Nullable OnClickListener Onclck4) {
    this.onclck4 = Onclck4;
    // Marks dirty under the same lock that executeBindings uses to snapshot and clear. A change
    // made during a rebind therefore sets its bit again and is applied on the following pass.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onclck4);
    super.requestRebind();
  }

  @Override
  public void setOnclck5(@Nullable OnClickListener Onclck5) {
    this.onclck5 = Onclck5;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onclck5);
    super.requestRebind();
  }

  @Override
  public void setOnclck6(@Nullable OnClickListener Onclck6) {
    this.onclck6 = Onclck6;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.onclck6);
    super.requestRebind();
  }

  @Override
  public void setOnclck1(@Nullable OnClickListener Onclck1) {
    this.onclck1 = Onclck1;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onclck1);
    super.requestRebind();
  }

  @Override
  public void setOnclck2(@Nullable OnClickListener Onclck2) {
    this.onclck2 = Onclck2;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.onclck2);
    super.requestRebind();
  }

  @Override
  public void setOnclck3(@Nullable OnClickListener Onclck3) {
    this.onclck3 = Onclck3;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.onclck3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing before reading the fields means a setter that runs after this point leaves its
        // bit set for the next rebind.
        mDirtyFlags = 0;
    }
    OnClickListener onclck4 = this.onclck4;
    OnClickListener onclck5 = this.onclck5;
    OnClickListener onclck6 = this.onclck6;
    OnClickListener onclck1 = this.onclck1;
    OnClickListener onclck2 = this.onclck2;
    OnClickListener onclck3 = this.onclck3;

    // Each mask is the full-rebind bit 0x40 plus one listener bit. For example, setOnclck2 alone
    // leaves 0x10, which only 0x50 matches, so only mboundView2 is updated.
    if ((0x48L & dirtyFlags) != 0) {
      this.mboundView1.setOnClickListener(onclck1);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.mboundView2.setOnClickListener(onclck2);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.mboundView3.setOnClickListener(onclck3);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      this.mboundView4.setOnClickListener(onclck4);
    }
    if ((dirtyFlags & 0x42L) != 0) {
      this.mboundView5.setOnClickListener(onclck5);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.mboundView6.setOnClickListener(onclck6);
    }
  }
}
