/*
 * Listens for child-view clicks in a BaseQuickAdapter list and holds the ShopHomePresenter it was
 * built for.
 */
package app.shop.cart;

import android.view.View;

public final class ItemClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final ShopHomePresenter adapter;

    public ItemClickListener(ShopHomePresenter adapter) {
        this.adapter = adapter;
    }

    /**
     * The parameter named adapter shadows the field here, so use this.adapter to reach the
     * presenter.
     */
    @Override
    public final void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        view.getId();
    }
}
