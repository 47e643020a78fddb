/*
 * Shared stateless handler that navigates to the /me/report route for any picked position or item.
 */
package app.shop.evaluation;

import app.attrs.AppUtils;
import app.dialog.OnItemSelectListener;

public final class ReportOptionHandler implements OnItemSelectListener {
  public static final ReportOptionHandler INSTANCE = new ReportOptionHandler();

  @Override
  public final void onItemSelected(int position, String item) {
    AppUtils.navigateTo("/me/report");
  }
}
