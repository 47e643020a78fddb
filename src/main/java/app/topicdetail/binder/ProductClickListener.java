/*
 * Handles a tap on the single product block's order button by opening the shop detail route for
 * that product. It uses the binder's ShopParam when one is set and otherwise loads one from
 * ShopParamHelper, overwriting its id before navigating.
 */
package app.topicdetail.binder;

import app.attrs.AppUtils;
import app.shop.web.ShopParamHelper;

import android.view.View;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.SubjectShopBean;

public final class ProductClickListener implements View.OnClickListener {
  public final TopicDetailBinder binder;
  public final SubjectShopBean productItem;

  public ProductClickListener(TopicDetailBinder binder, SubjectShopBean productItem) {
    this.binder = binder;
    this.productItem = productItem;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    ShopParam shopParam = binder.shopParam;
    if (shopParam == null) {
      shopParam = ShopParamHelper.loadShopParam();
    }

    // A null product sends an empty id instead of failing.
    shopParam.setId(productItem == null ? "" : productItem.getProductId());
    AppUtils.navigateWithShopParam("/shop/details", shopParam);
  }
}
