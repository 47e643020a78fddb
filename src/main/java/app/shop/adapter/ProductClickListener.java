/*
 * Forwards a tap on a related product to RelatedProductAdapter's listener as onSelect with the
 * product id; nothing happens when the id is null or empty or no listener is set.
 */
package app.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import com.garrario.module_shop.entity.home.HomeGlsProductBean;

/**
 * 商品点击监听器
 */
public class ProductClickListener implements View.OnClickListener {
    public final RelatedProductAdapter adapter;
    public final HomeGlsProductBean.GlsProduct product;
    public ProductClickListener(RelatedProductAdapter adapter, HomeGlsProductBean.GlsProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(product.getProductId()) && adapter.listener != null) {
            adapter.listener.onSelect(product.getProductId());
        }
    }
}
