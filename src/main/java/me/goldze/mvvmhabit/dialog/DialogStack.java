package me.goldze.mvvmhabit.dialog;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

/**
 * The dialogs being shown, oldest first: BaseDialogFragment adds itself in show() and removes
 * itself when dismissed.
 */
public class DialogStack {

    private static final DialogStack INSTANCE = new DialogStack();

    /**
     * remove drops only the first equal entry, so a dialog added twice stays listed once after a
     * single remove.
     */
    private final List<BaseDialogFragment> dialogs = new ArrayList<>();

    public static DialogStack getInstance() {
        return INSTANCE;
    }

    public void add(BaseDialogFragment dialog) {
        dialogs.add(dialog);
    }

    public void remove(BaseDialogFragment dialog) {
        dialogs.remove(dialog);
    }
}
