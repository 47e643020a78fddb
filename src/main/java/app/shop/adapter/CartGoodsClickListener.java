/*
 * Opens the product detail page for a cart line. The adapter's listener must be a CartPresenter,
 * because it is cast before anything else and supplies the org and private-domain values.
 */
package app.shop.adapter;

import android.view.View;

import app.shop.cart.CartPresenter;
import app.attrs.AppUtils;

import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.cart.CartBean;

//打开商品详情
public class CartGoodsClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartBean.Goods goods;
    public final CartBean cart;

    public CartGoodsClickListener(CartAdapter adapter, CartBean.Goods goods, CartBean cart) {
        this.adapter = adapter;
        this.goods = goods;
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
                                  CartPresenter presenter = (CartPresenter) adapter.listener;
                              // Goods of type 1 do not open a detail page.
                              if (1 != goods.getGoodsType()) {
                                  ShopParam shopParam = new ShopParam();
                                  shopParam.setStoreId(cart.getStoreId());
                                  // The product id becomes a string through concatenation, while
                                  // store and brand come from the cart rather than from the goods.
                                  shopParam.setId(goods.getProductId() + "");
                                  // These fields are copied from the presenter's own shopParam, so
                                  // the detail page gets the same org and domain values.
                                  shopParam.setOrgId(presenter.shopParam.getOrgId());
                                  shopParam.setBrandId(cart.getBrandId());
                                  shopParam.setPrivateDomainJson(presenter.shopParam.getPrivateDomainJson());
                                  shopParam.setShopPrivateDomain(presenter.shopParam.getShopPrivateDomain());
                                  AppUtils.navigateWithShopParam("/shop/details", shopParam);
                              }
    }
}
