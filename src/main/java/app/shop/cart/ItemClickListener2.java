/*
 * Opens the details route for a tapped related product, and ignores taps while the placeholder
 * product is shown. The row is read from the presenter's adapter, and the instanceof check lets
 * only DetailProductBean cards navigate. The shared param is changed in place before navigation.
 */
package app.shop.cart;

import android.view.View;

import app.attrs.AppUtils;
import com.garrario.module_shop.entity.DetailProductBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ItemClickListener2 implements OnItemClickListener {
    public final ProductDetailPresenter presenter;

    public ItemClickListener2(ProductDetailPresenter productDetailPresenter) {
        this.presenter = productDetailPresenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (presenter.isEmptyProduct) return;
        if (presenter.adapter.getData().get(position) instanceof DetailProductBean) {
            String productId = ((DetailProductBean) presenter.adapter.getData().get(position)).getProductId();
            presenter.param.setId(productId);
            AppUtils.navigateWithShopParam("/shop/details", presenter.param);
        }
    }
}
