/*
 * On confirmation, hands the string given to the constructor, unchanged, to PhoneUtils.dial.
 */
package app.shop.order;

import app.dialog.ConfirmListener;

public final class ReturnCancelReasonHandler implements ConfirmListener {
  public final String reason;

  @Override
  public final void onConfirm() {
    com.blankj.utilcode.util.PhoneUtils.dial(reason);
  }

  public ReturnCancelReasonHandler(String reason) {
    this.reason = reason;
  }
}
