/*
 * Receives the settlement from a buy-now request, sets its type to 1 and its store to the current
 * param's store, then opens the order-submit route with it. Type 1 matches the type set on the
 * request in ProductDetailPresenter's onBuyNow.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import com.garrario.module_shop.entity.order.OrderSettlement;

import app.attrs.AppUtils;

public class SettlementObserver2 implements Observer {
    public final ProductDetailPresenter presenter;

    public SettlementObserver2(ProductDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onChanged(Object value) {
        OrderSettlement settlement = (OrderSettlement) value;
        settlement.setType(1);
        settlement.setStoreId(presenter.param.getStoreId());
        AppUtils.navigateWithParam("/shop/order_submit", settlement);
    }
}
