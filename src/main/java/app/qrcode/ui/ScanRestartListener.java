/*
 * Confirming the dialog this listener is attached to opens the scan activity's image picker.
 */
package app.qrcode.ui;

import app.dialog.ConfirmListener;

import com.pribevel.yunzhiniao.main.qrcode.ScanQRCodeActivity;

public class ScanRestartListener implements ConfirmListener {

  public final ScanQRCodeActivity activity;

  public ScanRestartListener(ScanQRCodeActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    activity.openImagePicker();
  }

}
