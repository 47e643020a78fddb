package app.shop.cart;

import android.view.View;

public final class ItemClickListener implements a.a.a.a.a.l.a_2 {

    public final ShopHomePresenter adapter;

    public ItemClickListener(ShopHomePresenter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void h(a.a.a.a.a.a_2 adapter, View view, int position) {
        view.getId();
    }
}
