/*
 * Applies the result of a stock check for a typed cart quantity; the observed value must be a
 * non-null Boolean, since it is unboxed directly.
 */
package app.shop.adapter;

import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pribevel.yunzhiniao.R;
import com.garrario.module_shop.entity.cart.CartBean;

public class StockLimitObserver implements Observer {
    public final CartAdapter adapter;
    public final EditText input;
    public final CartBean.Goods goods;
    public final int position;
    public final int maxQuantity;
    public final int quantity;
    public final BaseViewHolder holder;
    public final CartBean bean;
    public final int goodsIndex;

    public StockLimitObserver(CartAdapter adapter, EditText input, CartBean.Goods goods, int position, int maxQuantity, int quantity, BaseViewHolder holder, CartBean bean, int goodsIndex) {
        this.adapter = adapter;
        this.input = input;
        this.goods = goods;
        this.position = position;
        this.maxQuantity = maxQuantity;
        this.quantity = quantity;
        this.holder = holder;
        this.bean = bean;
        this.goodsIndex = goodsIndex;
    }

    @Override
    public void onChanged(Object value) {
        // False rejects the quantity: it falls back to 1, the cursor moves to the end, the row is
        // redrawn after the current pass and a toast shows maxQuantity. True keeps the new
        // quantity and only recomputes the store's total.
        if (!((Boolean) value)) {
            input.setSelection(input.getText().length());
            goods.setQuantity(1);
            adapter.refreshItem(position);
            ToastUtils.showShort(adapter.getContext().getString(R.string.shop_stack_max_formatter, maxQuantity));
        } else {
            goods.setQuantity(quantity);
            adapter.updateSettlement(holder, adapter.getItemPosition(bean));
        }
        // Both paths write the goods back into its store's list at goodsIndex.
        bean.getGoods().set(goodsIndex, goods);
    }
}
