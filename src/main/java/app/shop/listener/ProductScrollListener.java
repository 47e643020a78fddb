/*
 * Toggles ShopProductActivity's back-to-top button from the view's vertical scroll offset on every
 * scroll change.
 */
package app.shop.listener;

import android.view.View;

import com.garrario.module_shop.activity.ShopProductActivity;

import app.ui.widget.DisplayUtils;

public final class ProductScrollListener implements View.OnScrollChangeListener {
  public final ShopProductActivity activity;

  public ProductScrollListener(ShopProductActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // Show the back-to-top view once scrolled past 300dp
    int showBackTop = scrollY > DisplayUtils.dpToPx(300.0F) ? 1 : 0;
    // 8 is View.GONE and 0 is View.VISIBLE; the comparison is strict, so at exactly 300dp the
    // button stays hidden.
    activity.scrollTopButton.setVisibility(showBackTop == 0 ? 8 : 0);
  }
}
