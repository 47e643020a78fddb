/*
 * Copies the observed Boolean into fromNetwork, picking the next loadCart branch; a null value
 * fails on unboxing.
 */
package app.shop.cart;

import androidx.lifecycle.Observer;

public final class EditModeObserver implements Observer {
    public final CartPresenter cart;

    public EditModeObserver(CartPresenter cart) {
        this.cart = cart;
    }

    @Override
    public final void onChanged(Object t) {
        cart.fromNetwork = (Boolean) t;
    }
}
