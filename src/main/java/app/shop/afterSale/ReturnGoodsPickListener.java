package app.shop.afterSale;

import app.dialog.OnItemSelectListener;

import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;

/**
 * Puts the picked return reason into reasonText.
 */
public final class ReturnGoodsPickListener implements OnItemSelectListener {
  public final AfterSalesReturnGoodsActivity activity;

  @Override
  public final void onItemSelected(int position1, String s) {
    // Positions outside reasonList are ignored. The text comes from reasonList, not from the
    // passed string.
    if (position1 >= 0 && position1 < activity.rejectOptions.size()) {
      activity.reasonText.setText(activity.rejectOptions.get(position1));
    }
  }

  public ReturnGoodsPickListener(AfterSalesReturnGoodsActivity activity) {
    this.activity = activity;
  }
}
