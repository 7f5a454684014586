/*
 * Implements the fragment_skin binding for a layout with no binding expressions. The constructor
 * resolves the views into four slots, passes three to the base class, stores this binding on the
 * root and marks it dirty. mDirtyFlags, touched only inside blocks synchronized on the instance,
 * links invalidateAll, hasPendingBindings and executeBindings. A pass has nothing to write to the
 * views and simply resets that flag.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public class FragmentSkinBindingImpl extends FragmentSkinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids to bindings slots 1 to 3. Slot 0 is kept for the root LinearLayout that
        // mapBindings finds by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeHolder, 1);
        sViewsWithIds.put(R.id.solid_color, 2);
        sViewsWithIds.put(R.id.ful_color, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSkinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a four-slot array: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSkinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it is resolved; setRootTag then records this binding on root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here, and setting it marks the binding stale until the next
                // pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no bindable fields, so every variableId is answered with true and the
            // value is not stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass only resets the flag, leaving hasPendingBindings false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
