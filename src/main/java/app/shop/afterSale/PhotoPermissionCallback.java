/*
 * Routes a photo-permission result to the return-goods screen: a grant opens the activity's
 * picture chooser, while a denial only shows the photo-permission failure toast and takes no
 * further step.
 */
package app.shop.afterSale;

import app.ui.widget.PermissionCallback;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;

public class PhotoPermissionCallback implements PermissionCallback {

  public final AfterSalesReturnGoodsActivity activity;

  public PhotoPermissionCallback(AfterSalesReturnGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onGranted() {
    activity.choosePictures();
  }

  @Override
  public void onDenied() {
    ToastUtils.showShort(R.string.perm_hint_failed_photo);
  }
}
