/*
 * Permission result handler for scanning: on grant it navigates to the scan-code route with the
 * direct flag set to true; on denial it shows a short camera-permission-failure toast.
 */
package app.me.ui;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.widget.PermissionCallback;

/**
 *
 * 用于扫码的权限检查
 */
public class ScanPermissionCallback implements PermissionCallback {

    public ScanPermissionCallback(MeFragment fragment) {

    }

    @Override
    public void onGranted() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/scan_code").withBoolean("direct", true).navigation();
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.perm_hint_failed_camera);
    }

}
