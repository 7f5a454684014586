/*
 * A cancelable dialog that only inflates and binds dialog_use_privace. It sets no text or
 * listeners itself, so anything interactive in the layout must be wired by a caller through the
 * public binding field once initViews has run.
 */
package com.pelrivia.zktimeszlp.ui.dialog;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.DialogUsePrivaceBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class UsePrivaceDialog extends BaseDialogFragment {

    public DialogUsePrivaceBinding binding;


    @Override
    public boolean isNonCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_use_privace;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(rootView);
    }


}
