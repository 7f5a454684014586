/*
 * Binds the empty view's title and message strings to titleView and messageView. setTitle sets bit
 * 0x1 and setMessage sets 0x2; each then notifies observers and requests a rebind. invalidateAll
 * sets 0x4, which both view masks include. executeBindings snapshots and clears the mask under the
 * lock, checks each changed string for null and then updates only the views whose bits are set.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;

public class EmptyViewBindingImpl extends EmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the image is found by id, in slot 3; slots 1 and 2 are located through binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.img_empty, 3);
    }

    public EmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is emptyImage, 2 is messageView and 1 is titleView.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that were used to locate these views, now that they are held in fields.
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is 0x4, which both 0x5 and 0x6 match, so the next pass refreshes title and
                // message.
                mDirtyFlags = 4;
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
        // BR.describe sets the message and BR.content sets the title; any other id changes nothing
        // and returns false.
        if (BR.describe == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (BR.content == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.describe);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.content);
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
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        java.lang.String title = mTitle;
        // each text view is hidden while its value is null
        boolean messageNull = false;
        boolean titleNull = false;

        // 0x5 is the title bit plus invalidate-all. The bits 0x8 and 0x10 added below record the
        // null result only in the local copy and never reach mDirtyFlags.
        if ((dirtyFlags & 0x5L) != 0) {
            titleNull = title == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if(titleNull) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // 0x6 is the message bit plus invalidate-all, so a full invalidate evaluates both
        // branches.
        if ((dirtyFlags & 0x6L) != 0) {
            messageNull = message == null;
            if ((dirtyFlags & 0x6L) != 0) {
                if(messageNull) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: setMessage(null) leaves a mask of 0x2. Because 0x2 & 0x6 is nonzero,
        // messageView gets null text and becomes GONE; because 0x2 & 0x5 is zero, titleView is
        // left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
            this.messageView.setVisibility((messageNull) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility((titleNull) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
}
