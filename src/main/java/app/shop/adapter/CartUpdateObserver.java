/*
 * One shared observer: any non-null goods value posts false to "SET_NEED_CACHE" and then an empty
 * string to "UPDATE_CART"; null values are ignored.
 */
package app.shop.adapter;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_shop.entity.cart.CartBean;

public final class CartUpdateObserver implements Observer {
    public static final CartUpdateObserver INSTANCE = new CartUpdateObserver();

    @Override
    public final void onChanged(Object value) {
        CartBean.Goods goods = (CartBean.Goods) value;
        if (goods != null) {
            LiveEventBus.get("SET_NEED_CACHE").post(false);
            LiveEventBus.get("UPDATE_CART").post("");
        }
    }
}
