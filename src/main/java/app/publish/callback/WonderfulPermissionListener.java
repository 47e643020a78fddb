/*
 * Acts on the photo permission result for the review screen. On grant it opens the picker, and on
 * denial it shows a failure toast.
 */
package app.publish.callback;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import app.ui.widget.PermissionCallback;
import com.garrario.module_publish.activity.act.WonderfulPublishActivity;

public class WonderfulPermissionListener implements PermissionCallback {
    public final WonderfulPublishActivity activity;
    /**
     * Kept so that the picker opened on grant uses the same request code this listener was built
     * with.
     */
    public final int requestCode;

    public WonderfulPermissionListener (WonderfulPublishActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        this.activity.launchPicker(this.requestCode);
    }

    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.perm_hint_failed_photo);
    }
}
