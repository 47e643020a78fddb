/*
 * Bundles the attribute data, cart goods, store, position and quantity that CartSkuDialog receives
 * as its cart info when SkuSelectObserver opens it.
 */
package app.shop.adapter;

import com.garrario.module_shop.entity.card.CartGoodsAttrBean;
import com.garrario.module_shop.entity.cart.CartBean;

public final class SkuSelection {
    /**
     * The observer that opened the dialog.
     */
    public final SkuSelectObserver observer;
    public final CartGoodsAttrBean attr;
    public final CartBean.Goods goods;
    public final CartBean cartBean;
    public final int position;
    public final int quantity;

    public SkuSelection(SkuSelectObserver observer, CartGoodsAttrBean attr, CartBean.Goods goods, CartBean cartBean, int position, int quantity) {
        this.observer = observer;
        this.attr = attr;
        this.goods = goods;
        this.cartBean = cartBean;
        this.position = position;
        this.quantity = quantity;
    }
}
