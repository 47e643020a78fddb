/*
 * Passes the cart presenter's shopParam to AppUtils.openShopMerge, reading the value when the
 * click happens.
 */
package app.nearby.shop;

import app.attrs.AppUtils;

import android.view.View;

public final class CartEditClickListener implements View.OnClickListener {
    
    public final CartFragment owner;
    
    public CartEditClickListener(CartFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View v) {
        AppUtils.openShopMerge(owner.cartPresenter.shopParam);
    }
}
