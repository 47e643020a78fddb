/*
 * Receives add-to-cart and buy-now actions, called only after a valid selection.
 */
package app.shop.sku;

/**
 * 购物车选择规格尺回调
 */
public interface SkuCallback {

    void onAddCart();

    void onBuyNow();
}
