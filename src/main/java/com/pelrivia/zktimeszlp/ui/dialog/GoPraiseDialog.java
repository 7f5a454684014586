/*
 * A cancelable dialog that shows a fixed prompt with two buttons. One button only dismisses. The
 * other calls the caller's OnPraiseListener and leaves any closing to that listener.
 */
package com.pelrivia.zktimeszlp.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.DialogGoPraiseBinding;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class GoPraiseDialog extends BaseDialogFragment {

    public DialogGoPraiseBinding binding;

    private OnPraiseListener listener;

    /**
     * Set this before the user can tap confirm. With no listener, confirm does nothing and the
     * dialog stays open.
     */
    public void setItemClickListener(OnPraiseListener listener) {
        this.listener = listener;
    }

    private void onConfirmClick(View view) {
        // onConfirm does not dismiss the dialog, so the listener must call dismiss itself if it
        // wants the dialog gone.
        if (listener != null) listener.onConfirm();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public boolean isNonCancelable() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_go_praise;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // binding is assigned in initViews(), so it must already be set when this runs.
        binding.content.setText(R.string.go_praise);

        // "next" only closes the dialog, and "go" only forwards to the listener. Swapping them
        // would change which button closes the dialog.
        binding.next.setOnClickListener(v -> onCloseClick(v));
        binding.go.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(rootView);
    }

    public interface OnPraiseListener {

        void onConfirm();
    }
}
