/*
 * Handles the plus button of a cart row: it raises the number in the quantity field by one, or
 * shows a toast once the goods' limit is reached.
 */
package app.shop.adapter;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.cart.CartBean;

public final class CartQuantityIncreaseListener implements View.OnClickListener {

    public final CartAdapter adapter;
    public final CartBean.Goods goods;
    public final EditText input;

    public CartQuantityIncreaseListener(CartAdapter adapter, CartBean.Goods goods, EditText input) {
        this.adapter = adapter;
        this.goods = goods;
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        int quantity = goods.getQuantity();
        // getSkuMun is the upper bound. With quantity 4 and a limit of 5 the field becomes 5; at 5
        // the toast reports 5. Only the field's text changes here, not the goods' quantity.
        if (quantity < goods.getSkuMun()) {
            input.setText(String.valueOf(quantity + 1));
        } else {
            ToastUtils.showShort(adapter.getContext().getString(R.string.shop_stack_max_formatter, Integer.valueOf(goods.getSkuMun())));
        }
    }
}
