/*
 * Writes the picked rejectOptions entry into the activity's reason text view.
 */
package app.shop.afterSale;

import app.dialog.OnItemSelectListener;

import com.garrario.module_shop.activity.afterSale.AfterSalesReturnGoodsActivity;

public final class ReturnGoodsPickListener implements OnItemSelectListener {
  public final AfterSalesReturnGoodsActivity activity;

  @Override
  public final void onItemSelected(int position, String s) {
    // The passed string is ignored, and an out-of-range position leaves the text as it was; e.g.
    // with three options, position 3 changes nothing.
    if (position >= 0 && position < activity.rejectOptions.size()) {
      activity.reasonText.setText(activity.rejectOptions.get(position));
    }
  }

  public ReturnGoodsPickListener(AfterSalesReturnGoodsActivity activity) {
    this.activity = activity;
  }
}
