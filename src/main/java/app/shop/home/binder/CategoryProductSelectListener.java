/*
 * Opens product details when a product in the category banner is chosen, logging the product id
 * first.
 */
package app.shop.home.binder;

import app.common.text.util.StringHelper;
import app.log.Logger2;
import app.shop.adapter.CategoryBannerAdapter2;

/**
 * 分类轮播中选中商品后打开商品详情
 */
public class CategoryProductSelectListener implements CategoryBannerAdapter2.CategoryClickListener {
    public final HomeGlsProductBinder binder;

    public CategoryProductSelectListener(HomeGlsProductBinder binder) {
        this.binder = binder;
    }

    public void onProductSelected(String productId) {
        Logger2.debug(StringHelper.concatTwoStrings("categoryProductAdapter::productId::", productId));
        // A null or empty id is dropped inside openShopDetails, so no navigation happens in that
        // case.
        HomeGlsProductBinder.openShopDetails(binder, productId);
    }
}
