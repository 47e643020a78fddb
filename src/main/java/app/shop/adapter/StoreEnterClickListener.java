/*
 * Opens a cart item's store when it is tapped, unless the store state is 1, in which case a short
 * toast is shown instead. The store and org ids come from the cart item. The private-domain
 * settings are copied from the CartPresenter's shopParam into a new ShopParam.
 */
package app.shop.adapter;

import android.view.View;

import app.attrs.AppUtils;
import app.shop.cart.CartPresenter;

import cn.rongcloud.im.R;

import com.blankj.utilcode.util.ToastUtils;
import com.garrario.module_base.entity.ShopParam;
import com.garrario.module_shop.entity.cart.CartBean;

public final
class StoreEnterClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        boolean forbidden = 1 == cartItem.getStoreState();
        if (forbidden) {
            ToastUtils.showShort(R.string.store_forbidden);
        } else {
            final CartAdapter.SelectionListener listener = adapter.listener;
            String storeId = cartItem.getStoreId();
            String orgId = cartItem.getOrgId();
            // The adapter's listener must be a CartPresenter; any other listener type throws
            // ClassCastException.
            final CartPresenter presenter = (CartPresenter) listener;
            ShopParam shopParam = new ShopParam();
            shopParam.setStoreId(storeId);
            shopParam.setPrivateDomainJson(presenter.shopParam.getPrivateDomainJson());
            shopParam.setShopPrivateDomain(presenter.shopParam.getShopPrivateDomain());
            shopParam.setOrgId(orgId);
            AppUtils.openShopMerge(shopParam);
        }
    }

    public final CartAdapter adapter;
    public final CartBean cartItem;

    public StoreEnterClickListener(CartAdapter adapter, CartBean cartItem) {
        this.adapter = adapter;
        this.cartItem = cartItem;
    }
}
