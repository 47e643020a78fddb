package app.shop.home.binder;

import app.adapter.listener.ItemClickCallback;

/**
 * Item click callback that ignores every click.
 */
public class NoopItemClickListener implements ItemClickCallback {

    public NoopItemClickListener(HomeGlsProductBinder homeGlsProductBinder) {
    }

    @Override
    public void onItemClick(Object baseEntity, int position) {
    }
}
