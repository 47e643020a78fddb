/*
 * Toggles every shop and every item in the cart between checked and unchecked when the select-all
 * box is clicked.
 */
package app.nearby.shop;

import app.shop.adapter.CartAdapter;
import app.shop.cart.CartPresenter;

import android.view.View;

import com.garrario.module_shop.entity.cart.CartBean;

public final class CartSelectAllListener implements View.OnClickListener {
    
    public final CartFragment owner;
    
    public CartSelectAllListener(CartFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        CartPresenter presenter = owner.cartPresenter;
        // The new state is the negation of presenter.allSelected, not the box's own checked state.
        boolean checked = !presenter.allSelected;
        presenter.allSelected = checked;
        /*设置所有选中状态*/
        CartAdapter model = presenter.model;
        // Each shop and its goods are set together, so a shop's box and its items agree.
        // model.shops must not be null here.
        for (CartBean cartBean : model.shops) {
            cartBean.setChecked(checked);
            for (CartBean.Goods goods : cartBean.getGoods()) {
                goods.setChecked(checked);
            }
        }
        // The redraw is posted to the RecyclerView instead of running inside the click.
        model.getRecyclerView().post(() -> {
            model.notifyDataSetChanged();
        });
    }
}
