package com.pelrivia.zktimeszlp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of qr_code_dialog: the QR image and its cancel and save buttons.
 */
public abstract class QrCodeDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView generateQr;

  @NonNull
  public final TextView qrCancel;

  @NonNull
  public final TextView qrUp;

  public QrCodeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView generateQr, TextView qrCancel, TextView qrUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generateQr = generateQr;
    this.qrCancel = qrCancel;
    this.qrUp = qrUp;
  }
}
