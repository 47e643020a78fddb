/*
 * Continues a media pick after a permission request. Granting calls the publish activity's
 * pickMedia with the slot position captured at construction, and denial only shows a short toast
 * with the photo-permission failure text.
 */
package app.publish.address.listener;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_publish.activity.novelty.FashionPublishActivity;

import app.ui.widget.PermissionCallback;

public class PhotoPermissionCallback implements PermissionCallback {
    public final FashionPublishActivity activity;
    public final int position;
    public PhotoPermissionCallback(FashionPublishActivity activity, int position) {
        this.activity=activity;
        this.position=position;
    }
    @Override
    public void onGranted() {
        activity.pickMedia(position);
    }
    @Override
    public void onDenied() {
        ToastUtils.showShort(R.string.perm_hint_failed_photo);
    }
}
