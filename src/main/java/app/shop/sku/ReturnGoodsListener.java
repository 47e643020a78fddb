/*
 * The callback for the confirm button of ReturnGoodsDialog; cancel has no callback.
 */
package app.shop.sku;

public interface ReturnGoodsListener {
    void onConfirm();
}
