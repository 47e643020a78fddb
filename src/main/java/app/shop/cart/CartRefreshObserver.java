/*
 * Reloads the cart through CartPresenter.loadCart on every change, ignoring the observed value.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

public final class CartRefreshObserver implements Observer {
    public final CartPresenter cart;

    public CartRefreshObserver(CartPresenter cart) {
        this.cart = cart;
    }

    @Override
    public final void onChanged(Object refresh) {
        cart.loadCart();
    }
}
