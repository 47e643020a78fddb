/*
 * Reaches the return-goods activity through a SubmitCallback. On each emission, whatever it holds,
 * it toasts the application success text and finishes that activity.
 */
package app.shop.afterSale;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;

public final class ApplySuccessObserver implements Observer {
  public final AfterSalesReturnGoodsActivity.SubmitCallback activity;

  @Override
  public final void onChanged(Object s) {
    // Looked up again on every change, so the callback decides which activity is closed.
    AfterSalesReturnGoodsActivity outer = activity.getActivity();
    // 提示信息
    ToastUtils.showShort(outer.getString(R.string.return_goods_apply_success));
    // 页面结束
    outer.finish();
  }

  public ApplySuccessObserver(AfterSalesReturnGoodsActivity.SubmitCallback activity) {
    this.activity = activity;
  }
}
