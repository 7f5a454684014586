/*
 * Carries the seven bindable values of the setting layout onto its views. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits and updates only the views whose field bit, or the full-refresh bit 0x80, is
 * set. The constructor maps thirteen views into slots, passes seven to the base class, clears the
 * tags of the views it resolved and ends with invalidateAll, so the first pass applies every
 * value. After construction, mDirtyFlags is only read or written inside blocks synchronized on the
 * instance.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 8 to 12. Slots 0 to 7 are filled from tags on the views
        // themselves, with the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeHolder, 8);
        sViewsWithIds.put(R.id.qqCode, 9);
        sViewsWithIds.put(R.id.bannerOnclick, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.line2, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: eight tagged views plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container comes from slot 3 and footerLayout from slot 4, so both are tagged views that
        // receive listeners in executeBindings; the other five base-class views are found by id
        // only.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Each tagged view has its tag cleared once it is resolved, so the tag mapBindings read is
        // no longer left on the view.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, because the pass it requests reads all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x80 alone matches every mask in
                // executeBindings, so the per-field bits add nothing.
                mDirtyFlags = 0x80L;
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
        // Routes each id to its setter and returns true. An unknown id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException at the cast. Example:
        // setVariable(BR.qqClick, l) calls setQqClick(l) and returns true.
        boolean variableSet = true;
        if (BR.version == variableId) {
            setText((String) variable);
        }
        else if (BR.pluginClick == variableId) {
            setPluginClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.qqClick == variableId) {
            setQqClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.pricyClick == variableId) {
            setPricyClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.questionClick == variableId) {
            setQuestionClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.xdjxcClick == variableId) {
            setXdjxcClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.userClick == variableId) {
            setUserClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        // Bit 0x1 makes the next pass rewrite mboundView7's text. The notification uses
        // BR.version, the same id that setVariable maps to this setter.
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.version);
        super.requestRebind();
    }
    @Override
    public void setPluginClick(@Nullable android.view.View.OnClickListener PluginClick) {
        // Bit 0x2 is checked by mask 0x82, which guards the listener on container.
        this.pluginClick = PluginClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pluginClick);
        super.requestRebind();
    }
    @Override
    public void setPricyClick(@Nullable android.view.View.OnClickListener PricyClick) {
        // pricyClick owns bit 0x8 and qqClick owns 0x4. The bits follow the flag mapping below,
        // not the order in which the setters are declared.
        this.pricyClick = PricyClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.pricyClick);
        super.requestRebind();
    }
    @Override
    public void setQqClick(@Nullable android.view.View.OnClickListener QqClick) {
        // Bit 0x4 is checked by mask 0x84 and moves the listener onto mboundView2.
        this.qqClick = QqClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.qqClick);
        super.requestRebind();
    }
    @Override
    public void setQuestionClick(@Nullable android.view.View.OnClickListener QuestionClick) {
        // Bit 0x10 is checked by mask 0x90 for mboundView1.
        this.questionClick = QuestionClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.questionClick);
        super.requestRebind();
    }
    @Override
    public void setUserClick(@Nullable android.view.View.OnClickListener UserClick) {
        // Bit 0x40 is checked by mask 0xc0 for mboundView6.
        this.userClick = UserClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.userClick);
        super.requestRebind();
    }
    @Override
    public void setXdjxcClick(@Nullable android.view.View.OnClickListener XdjxcClick) {
        // Bit 0x20 is checked by mask 0xa0 for footerLayout.
        this.xdjxcClick = XdjxcClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.xdjxcClick);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs after
        // this point sets its bit again and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals after the lock is released, and each view below
        // uses its value once.
        java.lang.String text = this.text;
        android.view.View.OnClickListener pluginClick = this.pluginClick;
        android.view.View.OnClickListener qqClick = this.qqClick;
        android.view.View.OnClickListener pricyClick = this.pricyClick;
        android.view.View.OnClickListener questionClick = this.questionClick;
        android.view.View.OnClickListener xdjxcClick = this.xdjxcClick;
        android.view.View.OnClickListener userClick = this.userClick;

        // Every mask is one field bit plus 0x80. Example: after only setQqClick, dirtyFlags is
        // 0x4. Then 0x4 & 0x84 is nonzero, so mboundView2 gets qqClick, while 0x4 & 0x82 is 0, so
        // container keeps its current listener. After invalidateAll, 0x80 passes all seven checks.
        if ((dirtyFlags & 0x82L) != 0) {
            this.container.setOnClickListener(pluginClick);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.mboundView1.setOnClickListener(questionClick);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mboundView2.setOnClickListener(qqClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mboundView5.setOnClickListener(pricyClick);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView6.setOnClickListener(userClick);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // Bit 0x1 or 0x80 sends text to mboundView7 through the androidx
            // TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, text);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.footerLayout.setOnClickListener(xdjxcClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): pluginClick
        flag 2 (0x4L): qqClick
        flag 3 (0x8L): pricyClick
        flag 4 (0x10L): questionClick
        flag 5 (0x20L): xdjxcClick
        flag 6 (0x40L): userClick
        flag 7 (0x80L): null
        flag mapping end*/
}
