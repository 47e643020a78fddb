/*
 * Ignores the observed value, pushes the presenter's cartBeans back into the adapter, and
 * recomputes the title item count from them.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

public final class CartDataObserver implements Observer {
    public final CartPresenter cart;

    public CartDataObserver(CartPresenter cart) {
        this.cart = cart;
    }

    @Override
    public final void onChanged(Object refresh) {
        cart.model.setList(cart.cartBeans);
        cart.updateCartCount(cart.cartBeans);
    }
}
