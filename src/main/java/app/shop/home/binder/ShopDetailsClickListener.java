/*
 * Opens product details when a related product item is selected.
 */
package app.shop.home.binder;

import app.shop.adapter.RelatedProductAdapter;

/**
 * 点击相关商品后打开商品详情
 */
public class ShopDetailsClickListener implements RelatedProductAdapter.ItemClickListener {
    public final HomeGlsProductBinder binder;

    public ShopDetailsClickListener(HomeGlsProductBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onSelect(String itemId) {
        // A null or empty id is ignored by openShopDetails.
        HomeGlsProductBinder.openShopDetails(binder, itemId);
    }
}
