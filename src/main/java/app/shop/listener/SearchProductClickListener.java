/*
 * Opens the product detail route for a tapped search result, passing the activity's ShopParam with
 * its id set to the product's id.
 */
package app.shop.listener;

import android.view.View;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.activity.ShopSearchActivity;
import com.garrario.module_shop.entity.search.GoodSearchBean;

import app.attrs.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class SearchProductClickListener implements OnItemClickListener {
  public final ShopSearchActivity activity;

  public SearchProductClickListener(ShopSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    String productId = "" + ((GoodSearchBean) adapter.getData().get(position)).getProductId();
    ShopParam shopParam = activity.shopParam;
    // The activity's shared ShopParam is changed in place, so later uses of activity.shopParam
    // carry this product id.
    shopParam.setId(productId);
    AppUtils.navigateWithParam("/shop/details", shopParam);
  }
}
