/*
 * Renders a string as a 200 dp square QR code and offers two actions: close, or save the image and
 * hand the saved file to FileShareHelper. The content travels in the fragment arguments under
 * "qrContent", so the one-argument constructor is how callers supply it. onActivityCreated reads
 * it back, generates the bitmap with BarcodeUtils, and hands that same bitmap to the save button's
 * handler.
 */
package com.pelrivia.zktimeszlp.ui.dialog;

import app.ads.util.ImageSaveUtils;
import app.ads.util.FileShareHelper;
import app.ads.util.BarcodeUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.pelrivia.zktimeszlp.R;
import com.pelrivia.zktimeszlp.databinding.QrCodeDialogBinding;

import shared.base.common.utils.DensityUtils;
import shared.base.common.utils.ToastUtils;

import java.io.File;
import java.util.Random;

import me.goldze.mvvmhabit.widget.BaseDialogFragment;

public class QRCodeDialog extends BaseDialogFragment {

    public QrCodeDialogBinding binding;
    public String qrContent;


    /** Used when the framework re-creates the dialog. */
    public QRCodeDialog() {
    }

    /**
     * Sets the field and the arguments both, so the content survives re-creation, which uses only
     * the arguments.
     */
    public QRCodeDialog(String code) {
        qrContent = code;
        Bundle arguments = new Bundle();
        arguments.putString("qrContent", code);
        setArguments(arguments);
    }

    private void onSaveClick(Bitmap bitmap, View view) {

        // The file name is "qr_" followed by a number from 0 to 49 drawn from Random, for example
        // qr_17.
        String name = "qr_" + new Random().nextInt(50);
        // hostActivity is passed as the context for saving and sharing.
        File file = ImageSaveUtils.saveBitmap(hostActivity, bitmap, name, "二维码");
        // A null file means the save did not produce a file. There is then no toast and no share,
        // but the dialog still dismisses.
        if (file != null) {
            ToastUtils.showShort("保存成功");
            new FileShareHelper(hostActivity, file.getAbsolutePath());
        }
        dismiss();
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
        return R.layout.qr_code_dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A dialog the framework re-created gets its content and host back here.
        qrContent = requireArguments().getString("qrContent");
        hostActivity = requireActivity();
        // The same pixel size, 200 dp converted for the host's density, is used for width and
        // height.
        Bitmap bitmap = BarcodeUtils.createQrCodeBitmap(qrContent,
                DensityUtils.dp2px(hostActivity, 200),
                DensityUtils.dp2px(hostActivity, 200));
        binding.generateQr.setImageBitmap(bitmap);

        binding.qrCancel.setOnClickListener(v -> onCloseClick(v));
        binding.qrUp.setOnClickListener(v -> onSaveClick(bitmap, v));

    }


    @Override
    public void initViews() {
        binding = DataBindingUtil.bind(rootView);
    }


}
