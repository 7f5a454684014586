/*
 * Connects the network-delay dialog's three strings and three listeners to its views through a
 * dirty-bit mask. Each setter stores its value, sets its own bit, notifies observers under the
 * matching BR id and requests a rebind. Later, executeBindings snapshots and clears the mask under
 * the lock, then updates only the views whose bits are set. Bit 0x40 is the invalidate-all bit and
 * every view's mask includes it, so the constructor's invalidateAll pushes all six values on the
 * first pass. setVariable routes layout-variable ids to the same setters.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.BR;

public class DialogNetworkDelayBindingImpl extends DialogNetworkDelayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * Bits: 0x1 delay, 0x2 detail, 0x4 subtitle, 0x8 reset, 0x10 title, 0x20 start, 0x40 all; -1
     * keeps everything pending until the constructor narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Without an id table, every one of the seven slots is located through its binding tag
        // rather than by view id.
        sViewsWithIds = null;
    }

    public DialogNetworkDelayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: rootLayout, detail, title, subtitle and the three clickable text views 4 to
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogNetworkDelayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 as title, 1 as detail, 0 as rootLayout and 3 as subtitleView, matching the
        // parameter order.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[0], (android.widget.TextView) bindings[3]
        );
        // Clears the tags that were used to locate each view, now that the view is held in a
        // field.
        this.title.setTag(null);
        this.detail.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so that binding the same view again returns this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 64 is 0x40, the bit included in all six view masks, so the next pass refreshes
                // every view.
                mDirtyFlags = 64L;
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
        // Variable ids map to setters under different names: centerTxt sets the detail text,
        // leftBottom the subtitle and leftTop the title, while delay, reset and start keep their
        // names. Any other id changes nothing and returns false, and a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.delay == variableId) {
            setDelay((android.view.View.OnClickListener) variable);
        }
        else if (BR.centerTxt == variableId) {
            setDetailText((java.lang.String) variable);
        }
        else if (BR.leftBottom == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (BR.reset == variableId) {
            setReset((android.view.View.OnClickListener) variable);
        }
        else if (BR.leftTop == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (BR.start == variableId) {
            setStart((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailText(@Nullable String DetailText) {
        this.mDetailText = DetailText;
        // The field is written before the bit is set under the lock, so a pass that sees the bit
        // also reads the new value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.centerTxt);
        super.requestRebind();
    }
    @Override
    public void setDelay(@Nullable View.OnClickListener Delay) {
        this.mDelay = Delay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, so they can react before the
        // views change.
        notifyPropertyChanged(BR.delay);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.mSubtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.leftBottom);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.leftTop);
        super.requestRebind();
    }
    @Override
    public void setReset(@Nullable View.OnClickListener Reset) {
        this.mReset = Reset;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.reset);
        super.requestRebind();
    }
    @Override
    public void setStart(@Nullable View.OnClickListener Start) {
        this.mStart = Start;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.start);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a setter that runs during this pass
        // leaves its bit set for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local so that every view in this pass sees one consistent
        // set of values.
        android.view.View.OnClickListener delay = mDelay;
        java.lang.String detailText = mDetailText;
        java.lang.String subtitleText = mSubtitleText;
        android.view.View.OnClickListener reset = mReset;
        java.lang.String titleText = mTitleText;
        android.view.View.OnClickListener start = mStart;
        // Example: after only setTitleText, the mask is 0x10; 0x10 & 0x50 is nonzero, so title
        // updates, while 0x10 & 0x42 is zero, so detail is skipped.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, detailText);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The clickable views are slot 4 for start, slot 6 for delay and slot 5 for reset.
            this.mboundView4.setOnClickListener(start);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView6.setOnClickListener(delay);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView5.setOnClickListener(reset);
        }
    }
}
