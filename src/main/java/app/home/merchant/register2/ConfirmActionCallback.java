/*
 * When the user confirms a dialog, requests the host page's permissions and hands the request a
 * DelayedPickerTask built from the same host and the remembered item position.
 */
package app.home.merchant.register2;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

public class ConfirmActionCallback implements ConfirmListener {
    public final MerAuthentFragment pageHost;
    public final int position;

    public ConfirmActionCallback(MerAuthentFragment pageHost, int position) {
        this.pageHost = pageHost;
        this.position = position;
    }

    @Override // app.dialog.ConfirmListener
    public void onConfirm() {
        AppUtils.requestPermissions(pageHost.mActivity, new DelayedPickerTask(pageHost, position), pageHost.permissions);
    }
}
