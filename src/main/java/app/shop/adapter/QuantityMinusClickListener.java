/*
 * Lowers a cart item's quantity by one in its input field when the minus button is tapped, and
 * never goes below 1.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.EditText;

import com.garrario.module_shop.entity.cart.CartBean;

public final
//购物车点击减少商品数量
class QuantityMinusClickListener
        implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        final CartBean.Goods goods = this.goods;
        final EditText quantityInput = this.quantityInput;
        // Only the field text is changed here; goods itself is not updated by this listener.
        int quantity = goods.getQuantity();
        if (quantity > 1) {
            quantity--;
            quantityInput.setText(String.valueOf(quantity));
        }
    }

    public final CartBean.Goods goods;
    public final EditText quantityInput;

    public QuantityMinusClickListener(CartBean.Goods goods,EditText quantityInput) {
        this.goods = goods;
        this.quantityInput = quantityInput;
    }
}
