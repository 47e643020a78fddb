/*
 * Sends every item click in the picture list to the return-goods activity's picture chooser; the
 * clicked view and position are ignored, so each item behaves alike.
 */
package app.shop.afterSale;

import android.view.View;

import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;

public final class ReturnGoodsItemClickListener implements com.luck.picture.lib.listener.OnItemClickListener {
  public final AfterSalesReturnGoodsActivity activity;

  @Override
  public final void onItemClick(View v, int position) {
    activity.choosePictures();
  }

  public ReturnGoodsItemClickListener(AfterSalesReturnGoodsActivity activity) {
    this.activity = activity;
  }
}
