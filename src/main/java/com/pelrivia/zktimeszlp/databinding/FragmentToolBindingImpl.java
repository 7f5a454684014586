/*
 * Connects the fragment_tool layout's views to FragmentToolBinding. The layout has no variables or
 * expressions. The constructor maps the root into a 12-slot array using the id table, passes slots
 * 1 to 11 to the base constructor and keeps slot 0, the root LinearLayout, for itself.
 * invalidateAll and executeBindings only set and clear the dirty mask, so a rebind changes nothing
 * on screen.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

public class FragmentToolBindingImpl extends FragmentToolBinding  {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the id for each of slots 1 to 11. Slot 0 is the root and needs no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.placeHolder, 1);
        sViewsWithIds.put(R.id.erwei_rela, 2);
        sViewsWithIds.put(R.id.erweima, 3);
        sViewsWithIds.put(R.id.taobao_rela, 4);
        sViewsWithIds.put(R.id.taobao, 5);
        sViewsWithIds.put(R.id.jd_rela, 6);
        sViewsWithIds.put(R.id.jingdong, 7);
        sViewsWithIds.put(R.id.tm_rela, 8);
        sViewsWithIds.put(R.id.tianmao, 9);
        sViewsWithIds.put(R.id.jd_plus_rela, 10);
        sViewsWithIds.put(R.id.jingdongplus, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 12 slots hold the root plus the eleven views found by id.
     */
    public FragmentToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the root's tag after mapping, then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The field initializer runs before the constructor body, so the all-ones starting value of
     * mDirtyFlags is replaced by 0x1 here. hasPendingBindings stays true until executeBindings
     * clears it.
     */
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

    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the mask, because no expressions need applying.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
