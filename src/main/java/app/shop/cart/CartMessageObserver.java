/*
 * Toasts the observed message and replaces the adapter list with checkData's cart beans. It then
 * recomputes the title count from that same list. Last, it posts an empty string on the shared
 * ShopConstants key so every subscriber of that key is told.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.cart.CheckData;

import app.shop.api.ShopConstants;

import java.util.List;

public class CartMessageObserver implements Observer {
    public final CheckData checkData;
    public final CartPresenter cart;

    public CartMessageObserver(CartPresenter mCartPresenter, CheckData checkData) {
        this.cart = mCartPresenter;
        this.checkData = checkData;
    }

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        ToastUtils.showShort(message);
        List<CartBean> list = checkData.getCartBeans();
        cart.model.setList(list);
        cart.updateCartCount(list);
        LiveEventBus.get(ShopConstants.sharedValue).post("");
    }
}
