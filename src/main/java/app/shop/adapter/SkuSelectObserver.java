/*
 * Receives a product's attribute data, picks the sku stock whose id equals the cart goods' sku id,
 * and only then opens a CartSkuDialog in mode 3 preselected on that stock.
 */
package app.shop.adapter;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.shop.sku.CartSkuDialog;

import com.garrario.module_shop.entity.card.CartGoodsAttrBean;
import com.garrario.module_shop.entity.cart.CartBean;
import com.garrario.module_shop.entity.detail.SkuStockBean;

public class SkuSelectObserver implements Observer {
    public final CartAdapter adapter;
    public final CartBean.Goods goods;
    public final CartBean bean;
    public final int position;
    public final int quantity;

    public SkuSelectObserver(CartAdapter adapter, CartBean.Goods goods, CartBean bean, int position, int quantity) {
        this.adapter = adapter;
        this.goods = goods;
        this.bean = bean;
        this.position = position;
        this.quantity = quantity;
    }

    @Override
    public void onChanged(Object o) {
        CartGoodsAttrBean attr = (CartGoodsAttrBean) o;
        if (attr != null) {
            //设置默认规格
            for (SkuStockBean stock : attr.getSkuList()) {
                // Null entries and entries with empty ids are skipped; the id is compared as text,
                // and when several entries match the last one wins.
                if (stock != null && !TextUtils.isEmpty(stock.getId())
                        && stock.getId().equals(String.valueOf(goods.getProductSkuId()))) {
                    attr.selectedStock = stock;
                }
            }
            // Without a match no dialog opens; the dialog gets a SkuSelection carrying this
            // observer and the cart context so its result can be applied to the right row.
            if (attr.selectedStock != null) {
                SkuSelection selection = new SkuSelection(this, attr, goods, bean, position, quantity);
                CartSkuDialog dialog = new CartSkuDialog(adapter.activity);
                dialog.goodsAttr = attr;
                dialog.mode = 3;
                dialog.cartInfo = selection;
                dialog.refresh();
                dialog.show();
            }
        }
    }
}
