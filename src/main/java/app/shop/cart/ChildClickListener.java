/*
 * Handles taps on child views inside the product-detail list, and does nothing while the presenter
 * shows the "-1" placeholder product. The review entries open the evaluation route with the
 * current product id. The SKU row starts the attribute flow through addToCart with mode 0. A
 * related-product card reopens the details route for that item by writing its id into the
 * presenter's shared param.
 */
package app.shop.cart;

import android.view.View;

import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.DetailProductBean;

import app.attrs.AppUtils;

public class ChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    public final ProductDetailPresenter presenter;

    public ChildClickListener(ProductDetailPresenter productDetailPresenter) {
        this.presenter = productDetailPresenter;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if (presenter.isEmptyProduct) {
            return;
        }
        int id = view.getId();
        if (R.id.tv_discuss_all == id || R.id.layout_evaluation == id) {
            //start evaluate page
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/evaluation_type")
                    .withString("parameter", presenter.product.getProductId()).navigation();
        } else if (R.id.stv_sku == id) {
            presenter.addToCart(0);
        } else if (R.id.item_commodity_root_view == id) {
            String productId = ((DetailProductBean) adapter.getData().get(position)).getProductId();
            presenter.param.setId(productId);
            AppUtils.navigateWithShopParam("/shop/details", presenter.param);
        }
    }
}
