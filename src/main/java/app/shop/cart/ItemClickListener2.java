package app.shop.cart;

import android.view.View;

import app.modules.base.AppUtils;
import com.garrario.module_shop.entity.DetailProductBean;

import a.a.a.a.a.a_2;
import a.a.a.a.a.l.b_2;

/**
 * A tap on a related-product row reopens the details screen for that product. It reuses the shared
 * param after replacing its id in place.
 */
public class ItemClickListener2 implements b_2 {
    public final ProductDetailPresenter presenter;

    public ItemClickListener2(ProductDetailPresenter productDetailPresenter) {
        this.presenter = productDetailPresenter;
    }

    @Override
    public void b(a_2<?, ?> adapter, View view, int position) {
        // Placeholder rows of a "-1" product are not clickable.
        if (presenter.isEmptyProduct) return;
        if (presenter.adapter.a_5.get(position) instanceof DetailProductBean) {
            String productId = ((DetailProductBean) presenter.adapter.a_5.get(position)).getProductId();
            presenter.param.setId(productId);
            AppUtils.navigateWithShopParam("/shop/details", presenter.param);
        }
    }
}
