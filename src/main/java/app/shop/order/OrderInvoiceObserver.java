/*
 * Refreshes the order-submit invoice label from the view model's billStatus, invoiceType and
 * billType fields on each emission; the emitted value itself is not read.
 */
package app.shop.order;

import androidx.lifecycle.Observer;

import cn.rongcloud.im.R;

import com.garrario.module_shop.activity.order.OrderSubmitActivity;

public final class OrderInvoiceObserver implements Observer {
  public final OrderSubmitActivity activity;

  @Override
  public final void onChanged(Object s) {
    // billStatus 0 clears the label. Otherwise, invoiceType 0 gives the electronic text with a
    // personal or company suffix chosen by billType, and any other invoiceType gives the upgrade
    // text.
    if (activity.orderViewModel.billStatus == 0) {
      activity.invoiceNameText.setText("");
    } else if (activity.orderViewModel.invoiceType == 0) {
      if (activity.orderViewModel.billType == 0) {
        activity.invoiceNameText.setText(activity.getString(R.string.choose_invoice_electronic) + " (" + activity.getString(com.pribevel.yunzhiniao.R.string.shop_type_personal) + ") ");
      } else {
        activity.invoiceNameText.setText(activity.getString(R.string.choose_invoice_electronic) + " (" + activity.getString(com.pribevel.yunzhiniao.R.string.shop_type_company) + ") ");
      }
    } else {
      activity.invoiceNameText.setText(activity.getString(R.string.choose_invoice_upgrade));
    }
  }

  public OrderInvoiceObserver(OrderSubmitActivity activity) {
    this.activity = activity;
  }
}
