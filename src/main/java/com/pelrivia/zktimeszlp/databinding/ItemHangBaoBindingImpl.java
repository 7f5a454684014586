/*
 * Binds the item_hang_bao layout's list. The constructor maps the root into three slots, keeps the
 * LinearLayout root and calls invalidateAll. The layout has no variables or setters, so bit 0x1 is
 * set only by invalidateAll. executeBindings therefore fills hangBaoList through
 * HangBaoBinder.bindRecycler only after construction or after a later invalidateAll.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.R;

import binding.adapter.recycler.HangBaoBinder;
import binding.adapter.recycler.HangBaoItems;

public class ItemHangBaoBindingImpl extends ItemHangBaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // baolist_title is found by id in slot 2. The RecyclerView in slot 1 has no entry and is
        // found by its tag.
        sViewsWithIds.put(R.id.baolist_title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemHangBaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the RecyclerView and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemHangBaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that located the list once the list is mapped.
        this.hangBaoList.setTag(null);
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

    /**
     * Returns true for any id and stores nothing.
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
     * Each pass that sees bit 0x1 calls HangBaoItems.create() again and hands whatever it returns
     * to bindRecycler along with the list view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            HangBaoBinder.bindRecycler(this.hangBaoList, HangBaoItems.create());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
