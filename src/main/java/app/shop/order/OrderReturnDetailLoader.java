/*
 * On confirm, requests the after-sale detail for the stored returnDetail's sale id and observes it
 * with ReturnCancelObserver, which toasts and closes the activity.
 */
package app.shop.order;

import app.shop.sku.ReturnGoodsListener;

import com.garrario.module_shop.activity.order.OrderReturnDetailActivity;

public final class OrderReturnDetailLoader implements ReturnGoodsListener {
  public final OrderReturnDetailActivity activity;

  public OrderReturnDetailLoader(OrderReturnDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    // Needs returnDetail to have been set already by ReturnDetailObserver.
    activity.viewModel.getAfterSaleDetail(activity.returnDetail.getSaleId()).observe(activity, new ReturnCancelObserver(activity));
  }
}
