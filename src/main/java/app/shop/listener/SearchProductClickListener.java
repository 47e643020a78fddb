package app.shop.listener;

import android.view.View;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.activity.ShopSearchActivity;
import com.garrario.module_shop.entity.search.GoodSearchBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import lib.adapter.listener.RowClickListener;

/**
 * Opens product details for a tapped search result.
 */
public final class SearchProductClickListener implements RowClickListener {
  public final ShopSearchActivity activity;

  public SearchProductClickListener(ShopSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRowClick(BaseQuickAdapter adapter2, View view, int position) {
    String productId = "" + ((GoodSearchBean) adapter2.data.get(position)).getProductId();
    // This is the activity's own ShopParam object, so the product id set below stays on it.
    ShopParam shopParam = activity.shopParam;
    shopParam.setId(productId);
    AppUtils.navigateTo("/shop/details", shopParam);
  }
}
