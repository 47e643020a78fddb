/*
 * Reports the id of a category's second product to the banner's listener, cast to
 * CategoryProductSelectListener; nothing happens when no listener is set.
 */
package app.shop.adapter;

import android.view.View;

import app.shop.home.binder.CategoryProductSelectListener;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

//商品点击事件
public class CategoryProductClick implements View.OnClickListener {
    public final CategoryBannerAdapter2 adapter;
    public final HomeGlsProductBean.CategoryProduct product;
    public CategoryProductClick(CategoryBannerAdapter2 adapter, HomeGlsProductBean.CategoryProduct product) {
        this.adapter = adapter;
        this.product = product;
    }
    @Override
    public void onClick(View v) {
        // get(1) needs at least two products; CategoryBannerAdapter2 attaches this handler only
        // after checking size() > 1.
        if (adapter.listener != null)
                                        ((CategoryProductSelectListener) adapter.listener).onProductSelected(product.getProductList().get(1).getProductId());
    }
}
