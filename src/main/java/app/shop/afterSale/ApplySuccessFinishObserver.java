/*
 * Reacts to each emitted value, ignoring its content, by toasting the return-goods application
 * success text and finishing the activity passed to the constructor.
 */
package app.shop.afterSale;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;

public final class ApplySuccessFinishObserver implements Observer {
  /**
   * Held for the observer's whole lifetime, so every emission finishes this same activity.
   */
  public final AfterSalesReturnGoodsActivity activity;

  @Override
  public final void onChanged(Object s) {
    // 提示信息
    ToastUtils.showShort(activity.getString(R.string.return_goods_apply_success));
    // 页面结束
    activity.finish();
  }

  public ApplySuccessFinishObserver(AfterSalesReturnGoodsActivity activity) {
    this.activity = activity;
  }
}
