/*
 * On confirmation, requests the camera permission for the Me screen's activity and hands the
 * outcome to a ScanPermissionCallback for that fragment.
 */
package app.me.ui;

import android.Manifest;

import app.attrs.AppUtils;
import app.dialog.ConfirmListener;

public final class CameraPermissionRequester implements ConfirmListener {

    public final MeFragment fragment;

    public CameraPermissionRequester(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        String[] permissions = {Manifest.permission.CAMERA};
        AppUtils.requestPermissions(fragment.mActivity, new ScanPermissionCallback(fragment), permissions);
    }
}
