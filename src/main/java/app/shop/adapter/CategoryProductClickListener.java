/*
 * Reports a category's first product id to the adapter's click listener when the category view is
 * tapped; nothing happens if no listener is set.
 */
package app.shop.adapter;

import android.view.View;

import app.shop.home.binder.CategoryProductSelectListener;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

public class CategoryProductClickListener implements View.OnClickListener {
    public final CategoryBannerAdapter2 adapter;
    public final HomeGlsProductBean.CategoryProduct product;

    public CategoryProductClickListener(CategoryBannerAdapter2 adapte, HomeGlsProductBean.CategoryProduct product) {
        this.adapter = adapte;
        this.product = product;
    }

    @Override
    public void onClick(View view) {
        CategoryBannerAdapter2.CategoryClickListener listener = adapter.listener;
        if (listener != null) {
            // The listener must be a CategoryProductSelectListener and the product list must be
            // non-empty, or the cast or get(0) throws.
            String productId = ((HomeGlsProductBean.GlsProduct) product.getProductList().get(0)).getProductId();
            ((CategoryProductSelectListener) listener).onProductSelected(productId);
        }
    }
}
