/*
 * Adapts an OnPermissionCallback to PermissionCallback. Every denial calls onDenied, whatever the
 * never flag says. onGranted runs only when all permissions were granted; a partial grant just
 * shows a toast.
 */
package app.ui.widget;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class PermissionResultHandler implements com.hjq.permissions.OnPermissionCallback {
    public final PermissionCallback callback;

    public PermissionResultHandler(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onDenied(List<String> list, boolean never) {
        if (never) callback.onDenied();
        else callback.onDenied();
    }

    @Override
    public void onGranted(List<String> list, boolean all) {
        if (all) callback.onGranted();
        else ToastUtils.showShort(R.string.lack_of_part_permission);
    }
}
