/*
 * Turns a settlement result into navigation to the order submission route. It tags the
 * OrderSettlement with type 2 and checkData's store id and sets fromNetwork false, so the next
 * cart load uses the network path with stored fallback. Then it passes the settlement as the route
 * parameter.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import app.attrs.AppUtils;

import com.garrario.module_shop.entity.cart.CheckData;
import com.garrario.module_shop.entity.order.OrderSettlement;

public class SettlementObserver implements Observer {
    public final CheckData checkData;
    public final CartPresenter cart;

    public SettlementObserver(CartPresenter cart, CheckData checkData) {
        this.cart = cart;
        this.checkData = checkData;
    }

    @Override
    public void onChanged(Object settlement) {
        OrderSettlement orderSettlement = (OrderSettlement) settlement;
        orderSettlement.setType(2);
        orderSettlement.setStoreId(checkData.getStoreId());
        cart.fromNetwork = false;
        AppUtils.navigateWithParam("/shop/order_submit", orderSettlement);
    }
}
