/*
 * Reacts to a single goods checkbox in the cart. It records the new state on the goods item and
 * recomputes the owning shop's checked flag from all of its goods. It then asks the adapter to
 * redraw that shop's row.
 */
package app.shop.adapter;

import android.widget.CompoundButton;

import com.garrario.module_shop.entity.cart.CartBean;

import java.util.Iterator;

public final class CartGoodsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final CartAdapter adapter;
    public final CartBean.Goods goods;
    /**
     * Index into adapter.shops of the shop that owns these goods.
     */
    public final int position;

    public CartGoodsCheckListener(CartAdapter adapter, CartBean.Goods goods, int position) {
        this.adapter = adapter;
        this.goods = goods;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        goods.setChecked(isChecked);
        if (isChecked) {
            // The shop is checked only when every one of its goods is checked
            boolean allChecked = true;
            Iterator<CartBean.Goods> iterator = adapter.shops.get(position).getGoods().iterator();
            while (iterator.hasNext()) {
                if (!iterator.next().isChecked()) {
                    allChecked = false;
                    break;
                }
            }
            adapter.shops.get(position).setChecked(allChecked);
        } else {
            // Unchecking any goods clears the shop flag without scanning: a shop with three
            // checked goods becomes unchecked as soon as one of them is cleared.
            adapter.shops.get(position).setChecked(false);
        }
        // The refresh is posted to run after this callback rather than called directly.
        // RecyclerView rejects change notifications made while it is computing a layout.
        adapter.getRecyclerView().post(() -> adapter.notifyItemChanged(position));
    }
}
