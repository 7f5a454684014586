/*
 * Concrete binding for activity_main that colors five tab labels, shows or hides five tab icons
 * and wires five tab containers to click commands from a MainViewModel. A change arrives through
 * setViewModel or through one of five ObservableField<Boolean> values that onFieldChange maps to a
 * bit; either path only sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock, recomputes the tabs whose masks match, re-registers on the
 * current fields and writes the results. Bits 0x1 to 0x10 are the five fields, 0x20 the view model
 * and 0x40 a full invalidate.
 */
package com.pelrivia.zktimeszlp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.pelrivia.zktimeszlp.BR;
import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.viewmodel.MainViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 16 to 18 are looked up by view id; slots 0 to 15 are found through the binding tags
    // the layout gives them.
    sViewsWithIds.put(R.id.fl_container, 16);
    sViewsWithIds.put(R.id.root, 17);
    sViewsWithIds.put(R.id.time_container, 18);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows this to 0x40.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout rootRelativeLayout;

  @NonNull
  private final TextView firstLabel;

  @NonNull
  private final ImageView firstIcon;

  @NonNull
  private final TextView secondLabel;

  @NonNull
  private final ImageView secondIcon;

  @NonNull
  private final TextView thirdLabel;

  @NonNull
  private final ImageView thirdIcon;

  @NonNull
  private final TextView fourthLabel;

  @NonNull
  private final ImageView fourthIcon;

  @NonNull
  private final TextView fifthLabel;

  @NonNull
  private final ImageView fifthIcon;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the number of view slots in the layout, indices 0 to 18, which matches the highest id
    // slot, 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 5 is the number of observable slots that executeBindings registers through
    // updateRegistration, ids 0 to 4. The casts pick views by slot number, so the slots must match
    // the layout's binding tags and the ids mapped above.
    super(bindingComponent, root, 5
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.FrameLayout) bindings[18]
        );
    this.rootRelativeLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing the tag removes the binding tag that mapBindings used to find this view, which
    // leaves the view's tag free for other use.
    this.rootRelativeLayout.setTag(null);
    this.firstLabel = (android.widget.TextView) bindings[11];
    this.firstLabel.setTag(null);
    this.firstIcon = (android.widget.ImageView) bindings[12];
    this.firstIcon.setTag(null);
    this.secondLabel = (android.widget.TextView) bindings[14];
    this.secondLabel.setTag(null);
    this.secondIcon = (android.widget.ImageView) bindings[15];
    this.secondIcon.setTag(null);
    this.thirdLabel = (android.widget.TextView) bindings[2];
    this.thirdLabel.setTag(null);
    this.thirdIcon = (android.widget.ImageView) bindings[3];
    this.thirdIcon.setTag(null);
    this.fourthLabel = (android.widget.TextView) bindings[5];
    this.fourthLabel.setTag(null);
    this.fourthIcon = (android.widget.ImageView) bindings[6];
    this.fourthIcon.setTag(null);
    this.fifthLabel = (android.widget.TextView) bindings[8];
    this.fifthLabel.setTag(null);
    this.fifthIcon = (android.widget.ImageView) bindings[9];
    this.fifthIcon.setTag(null);
    this.leftLayout.setTag(null);
    this.topLayout.setTag(null);
    this.bottomLayout.setTag(null);
    this.menuLayout.setTag(null);
    this.navLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full bind of all five tabs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 falls inside every section mask in executeBindings, so the next pass recomputes and
        // rewrites all five tabs. Assigning instead of OR-ing loses nothing, because 0x40 already
        // covers every pending bit.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any change is waiting; sIncludes is null, so there are no child bindings
        // to check.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
    // variable is not part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((com.pelrivia.zktimeszlp.viewmodel.MainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.pelrivia.zktimeszlp.viewmodel.MainViewModel ViewModel) {
    // The field is written before the bit is set, so the rebind reads the new model. 0x20 lies in
    // every section mask, so a new model, or null, causes a full recompute that also re-registers
    // on its five fields.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // notifyPropertyChanged informs listeners of this binding's viewModel property; requestRebind
    // then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A true result means a bit was marked, and the data-binding runtime then requests a rebind;
    // false leaves the views alone.
    switch (localFieldId) {
      case 0 :
        // localFieldId is the slot from updateRegistration: 0 is settingTabSelected, 1 timeTab, 2
        // skinTab, 3 quotationTab, 4 toolTab.
        return markFlag1Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 1 :
        return markFlag2Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 2 :
        return markFlag4Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return markFlag8Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return markFlag16Dirty((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  /**
   * ObservableField.set reports through notifyChange with field id 0, so only a whole-value change
   * marks bit 0x1; any other id is ignored and returns false.
   */
  private boolean markFlag1Dirty(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  private boolean markFlag2Dirty(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  private boolean markFlag4Dirty(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }

  private boolean markFlag8Dirty(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }

  private boolean markFlag16Dirty(androidx.databinding.ObservableField<java.lang.Boolean> field, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing under the lock means a change that lands during this pass sets fresh
    // bits and schedules another pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MainViewModel viewModel = mViewModel;
    BindingCommand timeTabCommand = null;
    BindingCommand skinTabCommand = null;
    BindingCommand quotationTabCommand = null;
    BindingCommand settingTabCommand = null;
    BindingCommand toolTabCommand = null;
    // These zero defaults never reach a view, because each value is written below only under the
    // same mask that computed it.
    int firstLabelColor = 0;
    int firstIconVisibility = 0;
    int secondLabelColor = 0;
    int secondIconVisibility = 0;
    int thirdLabelColor = 0;
    int thirdIconVisibility = 0;
    int fourthLabelColor = 0;
    int fourthIconVisibility = 0;
    int fifthLabelColor = 0;
    int fifthIconVisibility = 0;

    // 0x7f covers all seven bits. Every write below also needs one of these bits, so a pass with
    // none of them set changes no view.
    if ((dirtyFlags & 0x7fL) != 0) {
        // Section mask 0x61 combines invalidate (0x40), viewModel (0x20) and the settingTabSelected
        // slot (0x1).
        if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<Boolean> settingTabSelected = null;
                if (viewModel != null) {
                    settingTabSelected = viewModel.settingTabSelected;
                }
                // updateRegistration moves the slot-0 listener to the current model's field, or
                // drops it when the field is null, so later set calls on that field come back as
                // bit 0x1.
                updateRegistration(0, settingTabSelected);

                // safeUnbox turns a null field or null value into false, so with no view model the
                // tab shows as unselected: grey label, icon GONE.
                boolean settingSelected = ViewDataBinding.safeUnbox(settingTabSelected != null ? settingTabSelected.get() : null);
            if((dirtyFlags & 0x61L) != 0) {
                if(settingSelected) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x4000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x2000000L;
                }
            }

                // Example: settingTabSelected set to true marks 0x1. This pass then gives VISIBLE
                // and text_green, and the 0x61 write below updates only the first label and icon.
                firstIconVisibility = settingSelected ? View.VISIBLE : View.GONE;
                firstLabelColor = settingSelected ? ViewDataBinding.getColorFromResource(firstLabel, R.color.text_green) : ViewDataBinding.getColorFromResource(firstLabel, R.color.text_grey);
        }
        // Commands are read only when the model changed or on a full invalidate, because a
        // selection change leaves them as they were; with a null model they stay null.
        if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                quotationTabCommand = viewModel.quotationTabCommand;
                skinTabCommand = viewModel.skinTabCommand;
                timeTabCommand = viewModel.timeTabCommand;
                settingTabCommand = viewModel.settingTabCommand;
                toolTabCommand = viewModel.toolTabCommand;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<Boolean> timeTabSelected = null;
                if (viewModel != null) {
                    timeTabSelected = viewModel.timeTabSelected;
                }
                // Slot 1 works like slot 0, but for timeTabSelected and bit 0x2; the result drives
                // the third label and icon.
                updateRegistration(1, timeTabSelected);

                boolean timeSelected = ViewDataBinding.safeUnbox(timeTabSelected != null ? timeTabSelected.get() : null);
            if((dirtyFlags & 0x62L) != 0) {
                if(timeSelected) {
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x800000L;
                }
            }

                thirdLabelColor = ViewDataBinding.getColorFromResource(thirdLabel, timeSelected ? R.color.text_green : R.color.text_grey);
                thirdIconVisibility = timeSelected ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<Boolean> skinTabSelected = null;
                if (viewModel != null) {
                    skinTabSelected = viewModel.skinTabSelected;
                }
                // Slot 2, bit 0x4, registers skinTabSelected; the result drives the fifth label
                // and icon.
                updateRegistration(2, skinTabSelected);

                boolean skinSelected = ViewDataBinding.safeUnbox(skinTabSelected != null ? skinTabSelected.get() : null);
            if((dirtyFlags & 0x64L) != 0) {
                if(skinSelected) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
            }

                fifthLabelColor = ViewDataBinding.getColorFromResource(fifthLabel, skinSelected ? R.color.text_green : R.color.text_grey);
                fifthIconVisibility = skinSelected ? View.VISIBLE : View.GONE;
        }
        // Mask 0x68 combines invalidate, viewModel and the quotationTabSelected slot (0x8). This
        // value drives the fourth label and icon.
        if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<Boolean> quotationTabSelected = null;
                if (viewModel != null) {
                    quotationTabSelected = viewModel.quotationTabSelected;
                }
                // Registering slot 3 routes later changes of quotationTabSelected back to bit 0x8
                // through onFieldChange.
                updateRegistration(3, quotationTabSelected);

                boolean quotationSelected = ViewDataBinding.safeUnbox(quotationTabSelected != null ? quotationTabSelected.get() : null);
            if((dirtyFlags & 0x68L) != 0) {
                if(quotationSelected) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                }
            }

                fourthIconVisibility = quotationSelected ? View.VISIBLE : View.GONE;
                fourthLabelColor = ViewDataBinding.getColorFromResource(fourthLabel, quotationSelected ? R.color.text_green : R.color.text_grey);
        }
        // Mask 0x70 combines invalidate, viewModel and the toolTabSelected slot (0x10). This
        // value drives the second label and icon.
        if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<Boolean> toolTabSelected = null;
                if (viewModel != null) {
                    toolTabSelected = viewModel.toolTabSelected;
                }
                updateRegistration(4, toolTabSelected);

                boolean toolSelected = ViewDataBinding.safeUnbox(toolTabSelected != null ? toolTabSelected.get() : null);
            if((dirtyFlags & 0x70L) != 0) {
                if(toolSelected) {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x80000L;
                }
            }

                // Example: toolTabSelected set to false gives dirty bits 0x10. Only this section
                // runs, giving text_grey and GONE, and only the second pair is rewritten below.
                secondLabelColor = ViewDataBinding.getColorFromResource(secondLabel, toolSelected ? R.color.text_green : R.color.text_grey);
                secondIconVisibility = toolSelected ? View.VISIBLE : View.GONE;
        }
    }
    // Each write uses the same mask as the section that computed its value, so a view is touched
    // only when its own field, the model, or a full invalidate changed.
    if ((dirtyFlags & 0x61L) != 0) {
        this.firstLabel.setTextColor(firstLabelColor);
        this.firstIcon.setVisibility(firstIconVisibility);
    }
    if ((dirtyFlags & 0x70L) != 0) {
        this.secondLabel.setTextColor(secondLabelColor);
        this.secondIcon.setVisibility(secondIconVisibility);
    }
    if ((dirtyFlags & 0x62L) != 0) {
        this.thirdLabel.setTextColor(thirdLabelColor);
        this.thirdIcon.setVisibility(thirdIconVisibility);
    }
    if ((dirtyFlags & 0x68L) != 0) {
        this.fourthLabel.setTextColor(fourthLabelColor);
        this.fourthIcon.setVisibility(fourthIconVisibility);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        this.fifthLabel.setTextColor(fifthLabelColor);
        this.fifthIcon.setVisibility(fifthIconVisibility);
    }
    if ((dirtyFlags & 0x60L) != 0) {
        // bind each tab container to its click command
        ViewAdapter.onClickCommand(this.leftLayout, skinTabCommand, false);
        // The remaining pairs are topLayout with quotationTabCommand, bottomLayout with
        // toolTabCommand, menuLayout with timeTabCommand and navLayout with settingTabCommand.
        ViewAdapter.onClickCommand(this.topLayout, quotationTabCommand, false);
        ViewAdapter.onClickCommand(this.bottomLayout, toolTabCommand, false);
        ViewAdapter.onClickCommand(this.menuLayout, timeTabCommand, false);
        ViewAdapter.onClickCommand(this.navLayout, settingTabCommand, false);
    }
  }
}
