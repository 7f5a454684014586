/*
 * Turns typed text into a QR code dialog. initData binds the layout again as ActivityQRCodeBinding
 * and makes a tap on resultText call showQrCodeDialog, which reads and trims inputField. Empty
 * input only shows a toast; otherwise a QRCodeDialog is built with the text and shown.
 */
package com.pelrivia.zktimeszlp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.ActivityQRCodeBinding;
import com.pelrivia.zktimeszlp.ui.dialog.QRCodeDialog;

import shared.base.common.utils.ToastUtils;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class QRCodeActivity extends BaseActivity {


    public ActivityQRCodeBinding binding;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_q_r_code;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.bg_grey;
    }

    public void initTitle(TextView textView) {
        textView.setText("二维码");
    }

    @Override
    public void initData() {
        super.initData();

        // The base class holds a general binding, so the root view is bound again to get the typed
        // fields inputField and resultText.
        binding = DataBindingUtil.bind(super.binding.getRoot());

        binding.resultText.setOnClickListener(view -> {
            showQrCodeDialog(view);
        });

    }

    private void showQrCodeDialog(View v) {
        String inputContent = binding.inputField.getText().toString().trim();
        // Trimming comes first, so input made only of spaces counts as empty: "  " becomes "" and
        // gets the toast.
        if (TextUtils.isEmpty(inputContent)) {
            ToastUtils.showShort("请输入内容");
        } else {
            BaseDialogFragment dialog = new QRCodeDialog(inputContent);
            // The dialog is given this activity through setHostActivity before it is shown under the
            // "QR" tag.
            dialog.setHostActivity(this);
            dialog.show(getSupportFragmentManager(), "QR");
        }
    }
}
