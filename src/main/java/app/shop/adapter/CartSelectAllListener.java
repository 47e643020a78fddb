/*
 * Toggles a whole shop in the cart: it flips the shop's flag, copies the same value onto every
 * goods item, then redraws that shop's row.
 */
package app.shop.adapter;

import android.view.View;

import com.garrario.module_shop.entity.cart.CartBean;

public final class CartSelectAllListener implements View.OnClickListener {

    public final CartAdapter adapter;
    public final CartBean cart;
    public final int position;

    public CartSelectAllListener(CartAdapter adapter, CartBean cart, int position) {
        this.adapter = adapter;
        this.cart = cart;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The new value is the inverse of the shop flag, so a partly checked shop, whose flag is
        // false, becomes fully checked. With no goods, only the shop flag flips.
        boolean checked = !cart.isChecked();
        cart.setChecked(checked);
        for (int i = 0; i < cart.getGoods().size(); i++) {
            cart.getGoods().get(i).setChecked(checked);
        }
        adapter.getRecyclerView().post(() -> adapter.notifyItemChanged(position));
    }
}
