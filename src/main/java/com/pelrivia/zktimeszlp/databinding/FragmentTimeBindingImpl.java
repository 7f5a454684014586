/*
 * Connects a layout's views to four click listeners and two strings, and uses a bit mask so each
 * pass redraws only what changed. The constructor maps the view tree into a 32-slot array, passes
 * the views to FragmentTimeBinding and calls invalidateAll, so the first pass binds everything.
 * Each setter stores its value, sets one bit in mDirtyFlags under the object lock and schedules a
 * rebind, and setVariable routes generic BR ids to those setters. executeBindings then takes and
 * clears the mask and applies only the listeners and texts whose bit, or the 0x80 bit, is set.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;

public class FragmentTimeBindingImpl extends FragmentTimeBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 6 to 31 are found by id, while
     * slots 0 to 5 have no entry here and are located by the tags those views carry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_rela, 6);
        sViewsWithIds.put(R.id.count_hour, 7);
        sViewsWithIds.put(R.id.count_min, 8);
        sViewsWithIds.put(R.id.count_second, 9);
        sViewsWithIds.put(R.id.count_point, 10);
        sViewsWithIds.put(R.id.count_hm, 11);
        sViewsWithIds.put(R.id.time_yuan, 12);
        sViewsWithIds.put(R.id.jiaozhun_time, 13);
        sViewsWithIds.put(R.id.network_txt, 14);
        sViewsWithIds.put(R.id.network_des, 15);
        sViewsWithIds.put(R.id.bannerCard, 16);
        sViewsWithIds.put(R.id.bannerContainer, 17);
        sViewsWithIds.put(R.id.bannerContainers, 18);
        sViewsWithIds.put(R.id.btn_jians, 19);
        sViewsWithIds.put(R.id.txt_adds, 20);
        sViewsWithIds.put(R.id.btn_adds, 21);
        sViewsWithIds.put(R.id.jiaozhuns, 22);
        sViewsWithIds.put(R.id.btn_jianms, 23);
        sViewsWithIds.put(R.id.txt_addms, 24);
        sViewsWithIds.put(R.id.btn_addms, 25);
        sViewsWithIds.put(R.id.jiaozhunms, 26);
        sViewsWithIds.put(R.id.hm_red_button, 27);
        sViewsWithIds.put(R.id.on_time_button, 28);
        sViewsWithIds.put(R.id.countdown_button, 29);
        sViewsWithIds.put(R.id.countdownms_button, 30);
        sViewsWithIds.put(R.id.voice_button, 31);
    }
    // views
    @NonNull
    private final RelativeLayout root_relative;
    /**
     * Slot 4 of the bindings array; executeBindings gives it the onDelayClick listener.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootConstraint2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an array of 32 slots, and the private constructor takes the
     * views from it.
     */
    public FragmentTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the layout, or construction throws
     * ClassCastException. The arguments follow the parameter order of FragmentTimeBinding's
     * constructor, and 0 means no observable fields are tracked.
     */
    private FragmentTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[29]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            );
        // Views that were found through tags have those tags reset to null once they are mapped.
        this.iconFive.setTag(null);
        this.iconSix.setTag(null);
        this.valueOne.setTag(null);
        this.root_relative = (android.widget.RelativeLayout) bindings[0];
        this.root_relative.setTag(null);
        this.rootConstraint2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.rootConstraint2.setTag(null);
        this.hintOne.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so any values set before that pass
        // are applied together.
        invalidateAll();
    }

    /**
     * Meaning of each bit in mDirtyFlags: 0x1 onDelayClick, 0x4 onLeftClick, 0x8 endTime, 0x10
     * onRightClick, 0x20 onStartClick, 0x40 startTime, 0x80 everything. Assigning 0x80 replaces
     * any bits that are pending, and nothing is lost because every mask tested in executeBindings
     * includes 0x80.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Returns true from a setter or invalidateAll until the next executeBindings clears the mask.
     */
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
     * Dispatches on the BR id: timeTxt goes to setEndTime and pressValue goes to setStartTime. A
     * value of the wrong type throws ClassCastException. An id that is not listed returns false
     * and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onDelayClick == variableId) {
            setOnDelayClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewMoedl == variableId) {
            setViewModel((com.pelrivia.zktimeszlp.viewmodel.TimeViewModel) variable);
        }
        else if (BR.onLeftClick == variableId) {
            setOnLeftClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.timeTxt == variableId) {
            setEndTime((java.lang.String) variable);
        }
        else if (BR.onRightClick == variableId) {
            setOnRightClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onStartClick == variableId) {
            setOnStartClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.pressValue == variableId) {
            setStartTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, notifies observers of BR.onDelayClick and schedules a
     * rebind. The listener and text setters below follow the same steps, each with its own bit and
     * id.
     */
    @Override
    public void setOnDelayClick(@Nullable android.view.View.OnClickListener OnDelayClick) {
        this.onDelayClick = OnDelayClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onDelayClick);
        super.requestRebind();
    }
    /**
     * Bit 0x40 and the pressValue id belong to this setter, and the text ends up on valueOne.
     */
    @Override
    public void setStartTime(@Nullable java.lang.String StartTime) {
        this.startTime = StartTime;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.pressValue);
        super.requestRebind();
    }
    /**
     * Bit 0x8 and the timeTxt id belong to this setter, and the text ends up on hintOne.
     */
    @Override
    public void setEndTime(@Nullable java.lang.String EndTime) {
        this.endTime = EndTime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.timeTxt);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelrivia.zktimeszlp.viewmodel.TimeViewModel viewModel) {
        this.viewModel = viewModel;
    }
    @Override
    public void setOnLeftClick(@Nullable android.view.View.OnClickListener OnLeftClick) {
        this.onLeftClick = OnLeftClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onLeftClick);
        super.requestRebind();
    }
    @Override
    public void setOnRightClick(@Nullable android.view.View.OnClickListener OnRightClick) {
        this.onRightClick = OnRightClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onRightClick);
        super.requestRebind();
    }
    @Override
    public void setOnStartClick(@Nullable android.view.View.OnClickListener OnStartClick) {
        this.onStartClick = OnStartClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onStartClick);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a setter that runs during this pass sets
     * its bit again for the next pass. The fields are read once into locals, so every branch uses
     * the same snapshot.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String startTime = this.startTime;
        java.lang.String endTime = this.endTime;
        android.view.View.OnClickListener OnLeftClick = onLeftClick;
        android.view.View.OnClickListener OnDelayClick = onDelayClick;
        android.view.View.OnClickListener OnRightClick = onRightClick;
        android.view.View.OnClickListener OnStartClick = onStartClick;
        // Example: after only setOnLeftClick the mask is 0x4. Then 0x4 & 0x84 is non-zero, so
        // iconFive gets the listener, while 0x81, 0x90, 0xa0, 0xc0 and 0x88 each give zero and
        // those views are left untouched.
        if ((dirtyFlags & 0x84L) != 0) {

            this.iconFive.setOnClickListener(OnLeftClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.rootConstraint2.setOnClickListener(OnDelayClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.iconSix.setOnClickListener(OnRightClick);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.valueOne.setOnClickListener(OnStartClick);
        }
        // 0xc0 = startTime (0x40) or all. A null startTime is passed straight through to setText.
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, startTime);
        }
        // Runs only for bit 0x8 or the 0x80 bit.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintOne, endTime);
        }
    }
}
