/*
 * Routes a photo-permission result to the evaluation publish screen: a grant opens the activity's
 * picture selector, while a denial only shows the photo-permission failure toast.
 */
package app.shop.evaluation;

import app.ui.widget.PermissionCallback;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.evaluation.EvaluationPublishActivity;

public class PublishPhotoPermissionCallback implements PermissionCallback {

  public final EvaluationPublishActivity activity;

  public PublishPhotoPermissionCallback(EvaluationPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.openPictureSelector();
  }

  @Override
  public void onDenied() {
    ToastUtils.showShort(R.string.perm_hint_failed_photo);
  }
}
