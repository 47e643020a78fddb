/*
 * On any emitted value, whatever it holds, toasts the cancel-return success text and finishes the
 * return detail activity; OrderReturnDetailLoader attaches it after requesting the after-sale
 * detail.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_shop.activity.order.OrderReturnDetailActivity;

public final class ReturnCancelObserver implements Observer {
  public final OrderReturnDetailActivity activity;

  @Override
  public final void onChanged(Object o) {
    ToastUtils.showShort(activity.getString(R.string.cancel_return_success));
    activity.finish();
  }

  public ReturnCancelObserver(OrderReturnDetailActivity activity) {
    this.activity = activity;
  }
}
